package unnamed;

/**
 * Marks a mutable list among the {@link PlatformMarker} types.
 */
public interface ListMarker extends PlatformMarker {
}
