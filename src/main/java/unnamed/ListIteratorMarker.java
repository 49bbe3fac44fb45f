package unnamed;

/**
 * Marks a mutable list iterator among the {@link PlatformMarker} types.
 */
public interface ListIteratorMarker extends PlatformMarker {
}
