/*
 * Plain holder pairing an enabled flag with a long millisecond time.
 */
package unnamed;

public class AdInfo5 {
    public boolean enabled;
    public long timeMillis;
}
