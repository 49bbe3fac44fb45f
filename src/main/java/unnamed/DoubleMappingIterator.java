/*
 * Wraps a DoubleIterator so each value it yields is passed through the Easing converter first;
 * mapping happens lazily, one value per nextDouble call.
 */
package unnamed;

public class DoubleMappingIterator extends Iterators.DoubleIterator {
    private final Iterators.DoubleIterator doubleIterator;
    private final Easing converter;

    public DoubleMappingIterator(Iterators.DoubleIterator doubleIterator, Easing converter) {
        this.doubleIterator = doubleIterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return doubleIterator.hasNext();
    }

    @Override
    public double nextDouble() {
        return converter.ease(doubleIterator.nextDouble());
    }
}
