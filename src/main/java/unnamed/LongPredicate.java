/*
 * Defines a predicate over primitive long values, plus static combinators that wrap one or two
 * predicates in anonymous instances so tests can be composed without boxing. Each returned
 * predicate calls its delegates again on every test.
 */
package unnamed;

public interface LongPredicate {

    /**
     * 对给定的 long 值进行判断
     *
     * @param value 要判断的值
     * @return 判断结果
     */
    boolean test(long value);

    /**
     * Holds only static factories, and the private constructor keeps it from being instantiated.
     */
    class LongPredicates {

        private LongPredicates() {
        }

        /**
         * 执行 {@link ThrowingLongPredicate} , 并捕获在执行过程中可能出现的
         * 任何 {@link Throwable} , 出现异常时返回 false
         *
         * @param predicate predicate
         * @return predicate
         */
        public static LongPredicate safe(ThrowingLongPredicate<Throwable> predicate) {
            // Same as catching with a default of false, so any Throwable makes the value fail the
            // test.
            return catching(predicate, false);
        }

        /**
         * Short-circuits, so second is not called when first returns true. Null arguments are
         * accepted here and fail with a NullPointerException only when test runs.
         */
        public static LongPredicate or(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return first.test(value) || second.test(value);
                }
            };
        }

        /**
         * Short-circuits, so second is not called when first returns false.
         */
        public static LongPredicate and(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return first.test(value) && second.test(value);
                }
            };
        }

        /**
         * 执行 {@link ThrowingLongPredicate}
         * @param predicate predicate
         * @param defValue  defaultValue 执行函数过程中出现任何异常则返回该值
         * @return predicate
         */
        public static LongPredicate catching(ThrowingLongPredicate<Throwable> predicate, boolean defValue) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    // Catches Throwable, so Errors as well as exceptions from the wrapped test
                    // become defValue.
                    try {
                        return predicate.test(value);
                    } catch (Throwable throwable) {
                        return defValue;
                    }
                }
            };
        }

        public static LongPredicate not(LongPredicate predicate) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return !predicate.test(value);
                }
            };
        }

        /**
         * Both predicates always run, since xor cannot be decided from one side alone.
         */
        public static LongPredicate xor(LongPredicate first, LongPredicate second) {
            return new LongPredicate() {
                @Override
                public boolean test(long value) {
                    return first.test(value) ^ second.test(value);
                }
            };
        }
    }

}
