/*
 * While done is false, computeNext skips source elements that pass the predicate and stages the
 * first one that fails it in next. While done is true, it stages the following source element
 * without testing it.
 */
package unnamed;

import java.util.Iterator;

public class FilterIterator<T> extends AbstractIterator<T> {
    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilterIterator(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!this.done) {
            // Skip leading elements while the predicate holds; stop at the first one that fails it
            while (this.hasNext = this.source.hasNext()) {
                T item = this.next = this.source.next();
                if (!this.predicate.test(item)) {
                    return;
                }
            }
        }
        // When done is true, a false hasNext stays false, so the source is not advanced again.
        boolean hasMore;
        if (this.hasNext && this.source.hasNext()) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        this.hasNext = hasMore;
        if (!hasMore) {
            return;
        }
        this.next = this.source.next();
    }
}
