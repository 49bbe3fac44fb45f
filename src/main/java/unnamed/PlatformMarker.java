package unnamed;

/**
 * Marks a read-only collection type seen from Java: a cast to its mutable form is refused.
 */
public interface PlatformMarker {
}
