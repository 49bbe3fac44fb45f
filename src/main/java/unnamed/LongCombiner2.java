/*
 * Defines a function from an index and a long to a long. Factory.of adapts an index-free
 * LongMapper2 to it by ignoring the index.
 */
package unnamed;

public interface LongCombiner2 {

    long apply(int index, long value);

    class Factory {
        private Factory() {
        }

        public static LongCombiner2 of(LongMapper2 mapper) {
            ObjectUtils.requireNonNull(mapper);
            return new LongCombiner2() {
                @Override
                public long apply(int index, long value) {
                    return mapper.apply(value);
                }
            };
        }
    }

}
