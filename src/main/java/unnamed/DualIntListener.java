/*
 * Defines a callback that takes an index and a value. A nested helper builds one from two
 * single-int receivers or chains two such callbacks.
 */
package unnamed;

public interface DualIntListener {
    void accept(int index, int value);

    class DualIntListeners {
        private DualIntListeners() {}

        /**
         * Splits each call so the index goes to indexReceiver and the value to valueReceiver. A
         * null receiver is skipped, so either receiver may be left out.
         */
        public static DualIntListener of(final IntReceiver indexReceiver, final IntReceiver valueReceiver) {
            return new DualIntListener() {
                @Override
                public void accept(int index, int value) {
                    if (indexReceiver != null) {
                        indexReceiver.accept(index);
                    }
                    if (valueReceiver != null) {
                        valueReceiver.accept(value);
                    }

                }
            };
        }

        /**
         * Calls first and then second with the same arguments. Neither is null-checked, so a null
         * argument only throws when accept is called.
         */
        public static DualIntListener andThen(final DualIntListener first, final DualIntListener second) {
            return new DualIntListener() {
                @Override
                public void accept(int index, int value) {
                    first.accept(index, value);
                    second.accept(index, value);
                }
            };
        }
    }
}
