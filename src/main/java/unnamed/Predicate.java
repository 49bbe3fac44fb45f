/*
 * Defines a one-method test interface and, nested inside it, a Predicates factory of combinators
 * that wrap other predicates in anonymous instances. The wrapped checks run only when test is
 * called on the combined predicate. and, or, allOf and anyOf stop as soon as the result is known,
 * while xor always evaluates both sides. safeTest turns a check that may throw into a plain
 * Predicate by returning a fixed value on failure.
 */
package unnamed;

import java.util.Arrays;

public interface Predicate<T> {

    boolean test(T t);

    class Predicates {
        /**
         * A class nested in an interface is implicitly public and static; the private constructor
         * keeps it a holder of static factories only.
         */
        private Predicates() {
        }

        public static <T> Predicate<T> isNotNull() {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    return t != null;
                }
            };
        }

        public static <T> Predicate<T> not(final Predicate<? super T> p) {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    return !p.test(t);
                }
            };
        }

        /**
         * Catches every Throwable, Errors included, and returns exceptionValue instead: with
         * exceptionValue true, a check that throws on some input makes the predicate report true
         * for it.
         */
        public static <T> Predicate<T> safeTest(final ThrowingPredicate<? super T, Throwable> p, final boolean exceptionValue) {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    try {
                        return p.test(t);
                    } catch (Throwable ingore) {
                        return exceptionValue;
                    }
                }
            };
        }

        /**
         * rt is not evaluated when lt returns false, so a side effect or exception in rt happens
         * only for inputs that pass lt.
         */
        public static <T> Predicate<T> and(final Predicate<? super T> lt, final Predicate<? super T> rt) {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    return lt.test(t) && rt.test(t);
                }
            };
        }

        /**
         * rt runs only when lt returns false.
         */
        public static <T> Predicate<T> or(final Predicate<? super T> lt, final Predicate<? super T> rt) {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    return lt.test(t) || rt.test(t);
                }
            };
        }

        /**
         * A check that throws is treated as failing.
         */
        public static <T> Predicate<T> safeTest(final ThrowingPredicate<? super T, Throwable> p) {
            return safeTest(p, false);
        }

        /**
         * Requiring first and second guarantees at least two predicates, and nulls among the
         * arguments are checked eagerly by ObjectUtils when the predicate is built. Evaluation
         * runs first, then second, then the varargs in order, and stops at the first false; with
         * no varargs the result is just first && second.
         */
        public static <T> Predicate<T> allOf(final Predicate<? super T> first,
                                             final Predicate<? super T> second,
                                             final Predicate<? super T>... predicates) {
            ObjectUtils.requireNonNull(first);
            ObjectUtils.requireNonNull(second);
            ObjectUtils.requireNonNull(predicates);
            ObjectUtils.requireNonNullElements(Arrays.asList(predicates));

            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    boolean firstResult = first.test(t) && second.test(t);
                    if (!firstResult) {
                        return false;
                    }
                    for (Predicate<? super T> p : predicates) {
                        if (!p.test(t)) {
                            return false;
                        }
                    }
                    return true;
                }
            };
        }

        /**
         * Mirror of allOf: the same eager null checks, the same order, stopping at the first true;
         * with no varargs it reduces to first || second.
         */
        public static <T> Predicate<T> anyOf(final Predicate<? super T> first,
                                             final Predicate<? super T> second,
                                             final Predicate<? super T>... predicates) {
            ObjectUtils.requireNonNull(first);
            ObjectUtils.requireNonNull(second);
            ObjectUtils.requireNonNull(predicates);
            ObjectUtils.requireNonNullElements(Arrays.asList(predicates));

            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    boolean firstResult = first.test(t) || second.test(t);
                    if (firstResult) {
                        return true;
                    }
                    for (Predicate<? super T> p : predicates) {
                        if (p.test(t)) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }

        /**
         * Both predicates are always evaluated, since the answer needs both results; it is true
         * only when exactly one of them holds.
         */
        public static <T> Predicate<T> xor(final Predicate<? super T> first, final Predicate<? super T> second) {
            return new Predicate<T>() {
                @Override
                public boolean test(T t) {
                    boolean firstResult = first.test(t);
                    boolean secondResult = second.test(t);
                    return firstResult ^ secondResult;
                }
            };
        }
    }
}
