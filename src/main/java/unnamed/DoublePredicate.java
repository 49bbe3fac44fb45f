/*
 * A predicate over a double, with a nested static helper class whose methods combine predicates
 * (or, and, xor, not) or wrap a predicate that may throw so that it returns a fallback instead.
 * Each helper returns a new anonymous instance that keeps references to its operands and calls
 * them on every test.
 */
package unnamed;

public interface DoublePredicate {
    boolean test(double d);

    public static class DoublePredicates {
        /**
         * The private constructor keeps the helper class from being instantiated.
         */
        private DoublePredicates() {
        }

        public static DoublePredicate catching(final ThrowingDoublePredicate<Throwable> predicate) {
            // Falls back to false whenever the wrapped predicate throws.
            return catchingWithDefault(predicate, false);
        }

        public static DoublePredicate or(final DoublePredicate first, final DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double i) {
                    // Short-circuits: second is not called when first returns true.
                    return first.test(i) || second.test(i);
                }
            };
        }

        public static DoublePredicate and(final DoublePredicate first, final DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double i) {
                    // Short-circuits: second runs only when first returns true.
                    return first.test(i) && second.test(i);
                }
            };
        }

        /**
         * Catches Throwable, so errors as well as exceptions yield defaultValue instead of
         * propagating to the caller.
         */
        public static DoublePredicate catchingWithDefault(final ThrowingDoublePredicate<Throwable> predicate, final boolean defaultValue) {
            return new DoublePredicate() {
                @Override
                public boolean test(double i) {
                    try {
                        return predicate.test(i);
                    } catch (Throwable th) {
                        return defaultValue;
                    }
                }
            };
        }

        public static DoublePredicate not(final DoublePredicate predicate) {
            return new DoublePredicate() {
                @Override
                public boolean test(double i) {
                    return !predicate.test(i);
                }
            };
        }

        public static DoublePredicate xor(final DoublePredicate first, final DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double i) {
                    // Both operands always run, since ^ does not short-circuit; the result is true
                    // when exactly one of them is true.
                    return first.test(i) ^ second.test(i);
                }
            };
        }
    }
}
