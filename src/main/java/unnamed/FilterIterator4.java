package unnamed;

import java.util.Iterator;

/** An Iterator that ends after the first returned element matching a Predicate. */
public class FilterIterator4<T> extends AbstractIterator<T> {
    private final Iterator<? extends T> iterator;
    private final Predicate<? super T> predicate;

    /** Constructs a new iterator. */
    public FilterIterator4(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // The predicate is checked against the previously returned element.
        boolean hasMore;
        if (this.iterator.hasNext() && (!this.done || !this.predicate.test(this.next))) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        this.hasNext = hasMore;
        if (hasMore) {
            this.next = this.iterator.next();
        }
    }
}
