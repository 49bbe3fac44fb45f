/*
 * Two-argument callback interface, with a helper that chains two callbacks into one.
 */
package unnamed;

/**
 * 接收两个参数的动作。
 */
public interface BiAction<T, U> {
    /**
     * 方法参数的含义取决于接口的用法。
     */
    void accept(T t, U u);

    /**
     * 组合 BiAction 的辅助类。
     */
    class Combiners {
        /**
         * 私有构造方法。
         */
        private Combiners() {
        }

        /**
         * 返回依次执行两个动作的组合动作。
         */
        public static <T, U> BiAction<T, U> andThen(final BiAction<? super T, ? super U> biAction, final BiAction<? super T, ? super U> biAction2) {
            return new BiAction<T, U>() {
                @Override
                public void accept(T t, U u) {
                    // Runs biAction first, then biAction2 with the same arguments. If the first
                    // throws, the second is skipped and the exception propagates.
                    biAction.accept(t, u);
                    biAction2.accept(t, u);
                }
            };
        }
    }
}
