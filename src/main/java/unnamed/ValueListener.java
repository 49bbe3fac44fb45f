/*
 * Callback for an int paired with a double, plus factory helpers: fromReceivers splits the pair
 * across two optional receivers, and combine sends one call on to two listeners.
 */
package unnamed;

public interface ValueListener {
    void onValue(int n, double p);

    class Listeners {
        private Listeners() {}

        public static ValueListener fromReceivers(final IntReceiver intReceiver, final DoubleReceiver doubleReceiver) {
            return new ValueListener() {
                @Override
                public void onValue(int n, double p) {
                    // Null receivers are skipped, so either half of the pair can be left unused.
                    if (intReceiver != null) {
                        intReceiver.accept(n);
                    }
                    if (doubleReceiver != null) {
                        doubleReceiver.accept(p);
                    }
                }
            };
        }

        public static ValueListener combine(final ValueListener first, final ValueListener second) {
            return new ValueListener() {
                @Override
                public void onValue(int n, double p) {
                    // first always runs before second; both must be non-null, or onValue throws
                    // NullPointerException when called.
                    first.onValue(n, p);
                    second.onValue(n, p);
                }
            };
        }

    }
}
