package unnamed;

/**
 * Marks a mutable iterable among the {@link PlatformMarker} types.
 */
public interface IterableMarker extends PlatformMarker {
}
