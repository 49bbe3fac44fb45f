/*
 * Wraps a boolean fixed at construction and never changed afterwards, so every isEnabled call on
 * one instance returns that same value.
 */
package unnamed;

public class TimedFlag {

    private final boolean enabled;

    public TimedFlag(boolean flag) {
        enabled = flag;
    }

    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean b = enabled;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1705386683139L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
