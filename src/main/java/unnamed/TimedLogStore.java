/*
 * Writes and reads one string under a fixed key in a PrefStore, timing each call with the wall
 * clock. It prints the duration when a call exceeds a fixed threshold. The store is created once
 * per instance in the constructor and shared by both methods.
 */
package unnamed;

/**
 * Stores and reads a value through a {@link PrefStore}, printing the elapsed time when an operation runs long.
 */
public class TimedLogStore {
    private final PrefStore reporter;

    public TimedLogStore() {
        reporter = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logElapsed(final String record) {
        final long start = System.currentTimeMillis();

        reporter.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record);

        final long entTime = System.currentTimeMillis();
        final long elapsed = entTime - start;
        // The threshold is in milliseconds, since both timestamps come from currentTimeMillis; the
        // printed line is the elapsed value followed by a decoded suffix.
        if (elapsed > 1705386683497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String readStoredValue() {
        final long start = System.currentTimeMillis();

        final String result = reporter.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final long entTime = System.currentTimeMillis();
        final long elapsed = entTime - start;
        if (elapsed > 1705386683497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
