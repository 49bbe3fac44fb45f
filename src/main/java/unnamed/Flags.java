/*
 * Holds a compile-time debug switch that is on, and the status codes 0, 5, 6 and 7.
 */
package unnamed;

public class Flags {
    public static final boolean DEBUG_ENABLED = true;

    /** 0，5，6，7 */
    public interface StatusCode {
        public static final int FIVE = 5;
        public static final int SIX = 6;
        public static final int SEVEN = 7;

        public static final int ZERO = 0;
    }
}
