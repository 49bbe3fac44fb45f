/*
 * Yields elements of a long iterator only while each one passes the predicate, ending the sequence
 * at the first failure. computeNext fills the hasNext and next fields inherited from the base
 * iterator.
 */
package unnamed;

public class FilteringIterator extends ExtIterators.AbstractIterator {

    private final Iterators.LongIterator iterator;

    private final LongPredicate predicate;

    public FilteringIterator(Iterators.LongIterator iterator, LongPredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    // Stops at the first element that fails the predicate
    @Override
    public void computeNext() {
        // Short-circuit: once the source is exhausted the predicate is not called. For the source
        // 2, 4, 5, 6 with an "is even" test, it yields 2 and 4; at 5 next holds 5 but hasNext
        // becomes false.
        hasNext = iterator.hasNext() && predicate.test(next = iterator.next());
    }

}
