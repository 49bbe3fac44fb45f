/*
 * Adapts an int source into a long iterator by passing each int through the converter lazily, one
 * element per nextLong call.
 */
package unnamed;

public class MappedLongIterator2 extends Iterators.LongIterator {
    private final Iterators.IntSource sourceIterator;
    private final IntMapper2 converter;
    public MappedLongIterator2(Iterators.IntSource sourceIterator, IntMapper2 converter) {
        this.sourceIterator = sourceIterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public long nextLong() {
        // Pulls exactly one int from the source per call, so exhaustion and errors come from the
        // source.
        return this.converter.apply(this.sourceIterator.nextInt());
    }
}
