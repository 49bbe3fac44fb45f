/*
 * Defines a test on an int and a long. A nested factory adapts a plain LongPredicate by throwing
 * away the int and testing only the long.
 */
package unnamed;

public interface LongIntPredicate {
    boolean test(int field, long v);

    public class Predicates {
        private Predicates() {
        }

        public static LongIntPredicate of(final LongPredicate predicate) {
            ObjectUtils.requireNonNull(predicate);
            return new LongIntPredicate() {
                @Override
                public boolean test(int i, long v) {
                    return predicate.test(v);
                }
            };
        }
    }
}
