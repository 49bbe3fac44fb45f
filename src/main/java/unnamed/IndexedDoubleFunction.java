/*
 * Defines a function of an index and a double, plus a factory that adapts an Easing into one by
 * ignoring the index and easing only the value.
 */
package unnamed;

public interface IndexedDoubleFunction {
    double applyAt(int index, double value);

    class FunctionFactory {
        private FunctionFactory() {

        }

        public static IndexedDoubleFunction fromUnary(final Easing easing) {
            ObjectUtils.requireNonNull(easing);
            return new IndexedDoubleFunction() {
                @Override
                public double applyAt(int i, double d) {
                    return easing.ease(d);
                }
            };
        }
    }
}
