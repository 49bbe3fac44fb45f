package unnamed;

public class FilteringIterator extends BaseIterators.BaseIterator {

    private final Iterators.LongIterator iterator;

    private final LongPredicate predicate;

    public FilteringIterator(Iterators.LongIterator iterator, LongPredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    // Stops at the first element that fails the predicate
    @Override
    public void computeNext() {
        next = iterator.hasNext() && predicate.test(current = iterator.next());
    }

}
