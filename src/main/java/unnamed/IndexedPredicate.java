/*
 * An index-aware predicate, with a factory that adapts a plain Predicate.
 */
package unnamed;

/**
 * {@link Predicate}带索引谓词
 */
public interface IndexedPredicate<T> {
    /**
     * 接收带索引参数,如果是符合谓词条件,则返回true,否则false
     */
    boolean test(int index, T something);

    class Factory {
        private Factory() {
        }

        /**
         * The returned wrapper ignores the index and passes only the element to the given
         * predicate.
         */
        public static <T> IndexedPredicate<T> of(final Predicate<? super T> predicate) {
            ObjectUtils.requireNonNull(predicate);
            return new IndexedPredicate<T>() {
                @Override
                public boolean test(int index, T something) {
                    return predicate.test(something);
                }
            };
        }
    }
}
