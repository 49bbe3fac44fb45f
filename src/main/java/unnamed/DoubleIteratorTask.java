/*
 * Lazily yields a double iterator's elements after dropping the leading run that satisfies the
 * predicate.
 */
package unnamed;

/**
 * Skips the leading elements of a double iterator while the predicate holds.
 */
public class DoubleIteratorTask extends Cursors.BaseCursor {
    private final Iterators.DoubleIterator source;
    private final DoublePredicate predicate;

    public DoubleIteratorTask(Iterators.DoubleIterator source,
                               DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // While not initialised, consumes elements until one fails the predicate and keeps it as
        // next. For example, 1, 2, 5, 1 with x < 3 yields 5, then 1.
        if (!isInit) {
            while (hasNext = source.hasNext()) {
                double item = next = source.next();
                if (!predicate.test(item)) {
                    return;
                }
            }
        }
        // If every element matched, hasNext is already false and stays so.
        hasNext = hasNext && source.hasNext();
        if (!hasNext) {
            return;
        }
        next = source.next();
    }
}
