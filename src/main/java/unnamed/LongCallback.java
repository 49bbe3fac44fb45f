package unnamed;

// long Consumer

public interface LongCallback {
    void accept(long value);

    class LongCallbacks {

        private LongCallbacks() {
        }

        public static LongCallback withErrorFallback(ThrowingLongConsumer<Throwable> firstInvoke,
                                                     LongCallback then) {
            return new LongCallback() {
                @Override
                public void accept(long value) {
                    try {
                        firstInvoke.accept(value);
                    } catch (Throwable throwable) {
                        if (then != null) {
                            then.accept(value);
                        }
                    }
                }
            };
        }

        /**
         * Chain two consumers into a single one.
         * <p>
         * The second consumer is only called if the first one did not throw.
         */
        public static LongCallback sequence(LongCallback firstInvoke, LongCallback then) {
            return new LongCallback() {
                @Override
                public void accept(long value) {
                    firstInvoke.accept(value);
                    then.accept(value);
                }
            };
        }

        /**
         * Swallows any {@link Throwable} thrown by the consumer.
         */
        public static LongCallback ignoreErrors(ThrowingLongConsumer<Throwable> firstInvoke) {
            return withErrorFallback(firstInvoke, null);
        }

    }
}
