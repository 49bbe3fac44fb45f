package unnamed;

/**
 * 带有两个参数但一个返回的双参函数类型
 *
 * Kotlin 中对应：(T, U) -> R
 */
public interface BiFunction<T, U, R> {
    R apply(T a, U b);

    class BiFunctions {

        private BiFunctions() {
        }

        /**
         * 组合函数：先执行原函数，再把结果交给 before，每次使用都产生一次对象
         *
         * @param <T> 函数入参
         * @param <U> 函数入参
         * @param <R> 原函数返回值
         * @param <V> 组合后的返回值
         * @param new_fun 原函数
         * @param before 作用于原函数结果的函数
         * @return 新函数
         */
        public static <T, U, R, V> BiFunction<T, U, V> andThen(BiFunction<? super T, ? super U, ? extends R> new_fun, Function<? super R, ? extends V> before) {
            return new BiFunction<T, U, V>() {
                @Override
                public V apply(T a, U b) {
                    return before.apply(new_fun.apply(a, b));
                }
            };
        }

        /**
         * 交换双参函数中的两个入参顺序，每次使用都产生一次对象
         *
         * @param <T> 函数入参
         * @param <U> 函数入参
         * @param <R> 返回值
         * @param new_fun 原函数
         * @return 新函数
         */
        public static <T, U, R> BiFunction<U, T, R> swapArguments(BiFunction<? super T, ? super U, ? extends R> new_fun) {
            ObjectUtils.requireNonNull(new_fun);
            return new BiFunction<U, T, R>() {
                @Override
                public R apply(U b, T a) {
                    return new_fun.apply(a, b);
                }
            };
        }
    }
}
