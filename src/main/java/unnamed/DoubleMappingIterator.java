package unnamed;

public class DoubleMappingIterator extends Iterators.DoubleIterator {
    private final Iterators.DoubleIterator doubleIterator;
    private final DoubleConverter converter;

    public DoubleMappingIterator(Iterators.DoubleIterator doubleIterator, DoubleConverter converter) {
        this.doubleIterator = doubleIterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return doubleIterator.hasNext();
    }

    @Override
    public double nextDouble() {
        return converter.convert(doubleIterator.nextDouble());
    }
}
