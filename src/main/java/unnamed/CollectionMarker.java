package unnamed;

/**
 * Marks a mutable collection among the {@link PlatformMarker} types.
 */
public interface CollectionMarker extends PlatformMarker {
}
