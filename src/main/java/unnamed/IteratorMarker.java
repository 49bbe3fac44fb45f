package unnamed;

/**
 * Marks a mutable iterator among the {@link PlatformMarker} types.
 */
public interface IteratorMarker extends PlatformMarker {
}
