/*
 * Builds two-argument functions that return the larger or smaller of two inputs under a given
 * Comparator. Each function is a ComparatorBinaryOperator, which is a BiFunction whose arguments
 * and result share one type.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public interface ComparatorBinaryOperator<T> extends BiFunction<T, T, T> {
    public static class Operators {
        private Operators() {
        }

        public static <T> ComparatorBinaryOperator<T> maxOf(Comparator<? super T> comparator) {
            // A null comparator throws NullPointerException here, when the operator is built, not
            // on its first apply.
            Objects.requireNonNull(comparator);
            return new ComparatorBinaryOperator<T>() {
                @Override
                public T apply(T left, T right) {
                    // On a tie the compare result is 0, so left is returned; right wins only when
                    // left compares strictly below it.
                    return comparator.compare(left, right) < 0 ? right : left;
                }
            };
        }

        public static <T> ComparatorBinaryOperator<T> minOf(Comparator<? super T> comparator) {
            Objects.requireNonNull(comparator);
            return new ComparatorBinaryOperator<T>() {
                @Override
                public T apply(T left, T right) {
                    // Ties again return left, so minOf and maxOf both give the first of two equal
                    // values.
                    return comparator.compare(left, right) > 0 ? right : left;
                }
            };
        }
    }
}
