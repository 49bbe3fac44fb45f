package unnamed;

/**
 * Marks a mutable set among the {@link PlatformMarker} types.
 */
public interface SetMarker extends PlatformMarker {
}
