package unnamed;

/**
 * Marks a mutable map among the {@link PlatformMarker} types.
 */
public interface MapMarker extends PlatformMarker {

    /**
     * Marks a mutable map entry.
     */
    interface MapEntryMarker extends PlatformMarker {
    }
}
