/*
 * Defines a test on a single boolean plus a static helper class that builds composite tests from
 * existing ones, so conditions can be combined without new classes.
 */
package unnamed;

public interface BoolPredicate {

    boolean test(boolean flag);

    /**
     * Uninstantiable holder of factory methods; each returned predicate passes the same flag to
     * its operands on every call.
     */
    public static class BoolPredicates {

        private BoolPredicates() {
        }

        /**
         * Short-circuits: rhs is not evaluated when lhs already returns true.
         */
        public static BoolPredicate or(final BoolPredicate lhs, final BoolPredicate rhs) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean flag) {
                    return lhs.test(flag) || rhs.test(flag);
                }
            };
        }

        public static BoolPredicate not(final BoolPredicate negated) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean flag) {
                    return !negated.test(flag);
                }
            };
        }

        /**
         * Short-circuits: rhs is not evaluated when lhs already returns false.
         */
        public static BoolPredicate and(final BoolPredicate lhs, final BoolPredicate rhs) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean flag) {
                    return lhs.test(flag) && rhs.test(flag);
                }
            };
        }

        /**
         * Unlike or and and, both operands are always evaluated.
         */
        public static BoolPredicate xor(final BoolPredicate lhs, final BoolPredicate rhs) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean flag) {
                    return lhs.test(flag) ^ rhs.test(flag);
                }
            };
        }

        /**
         * Returns the input unchanged, so not(identity()) negates the flag itself.
         */
        public static BoolPredicate identity() {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean flag) {
                    return flag;
                }
            };
        }
    }
}
