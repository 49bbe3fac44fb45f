/*
 * A plain mutable holder; its fields start as false, null and 0 until the caller sets them.
 */
package unnamed;

/**
 * Log settings handed to {@link ConfigApplier}: on or off, the tag, the lowest priority written.
 */
public class ConfigParams {
    public boolean enabled;
    public String tag;
    public int level;
}
