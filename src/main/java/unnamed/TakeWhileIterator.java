/*
 * Iterates over a CountingIterator. While the inherited done flag is false, it skips elements for
 * which the indexed predicate holds and yields the first one that fails it; otherwise it steps to
 * the source's next element.
 */
package unnamed;

public class TakeWhileIterator<T> extends AbstractIterator<T> {
    private final IndexedPredicate<? super T> predicate;
    private final CountingIterator<? extends T> source;

    public TakeWhileIterator(CountingIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        super();
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!done) {
            // Skip leading elements while the predicate holds; the first failing one becomes next
            while (hasNext = source.hasNext()) {
                // The position is read before next so the predicate sees the index of the element
                // being tested.
                int pos = source.getPosition();
                next = source.next();
                if (!predicate.test(pos, next)) {
                    return;
                }
            }
        }
        boolean stillHasNext = hasNext && source.hasNext();
        hasNext = stillHasNext;
        if (!stillHasNext) {
            return;
        }
        next = source.next();
    }
}
