/*
 * Wraps a throwing long-to-R function so that apply returns a fixed default instead of propagating
 * failures.
 */
package unnamed;

/**
 * 不抛异常的函数：出现异常时返回默认值
 */
public interface SafeLongFunction<R> {

    R apply(long t);

    class Functions {

        private Functions() {

        }

        public static <R> SafeLongFunction<R> of(LongFunction<? extends R, Throwable> function) {
            // Same as ofOrDefault with a null default.
            return ofOrDefault(function, null);
        }

        public static <R> SafeLongFunction<R> ofOrDefault(LongFunction<? extends R, Throwable> function, R defaultValue) {
            return new SafeLongFunction<R>() {
                @Override
                public R apply(long t) {
                    try {
                        return function.apply(t);
                    } catch (Throwable throwable) {
                        return defaultValue;
                    }
                }
            };
        }

    }

}
