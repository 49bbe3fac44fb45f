/*
 * An iterator that pulls elements from a CountingIterator and can stop early, based on a predicate
 * given the source position and the last element.
 */
package unnamed;

public class FilteringIterator6<T> extends AbstractIterator<T> {
    private final CountingIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public FilteringIterator6(CountingIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        boolean hasMore = false;
        if (this.source.hasNext()
                && (!this.done || !this.predicate.test(this.source.getPosition(), this.next))) {
            hasMore = true;
        }
        this.hasNext = hasMore;
        if (hasMore) {
            this.next = this.source.next();
        }
    }
}
