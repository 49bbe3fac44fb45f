package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that skips elements not matching a predicate.
 *
 * @param <T> iterated element type
 */
public class FilteringIterator7<T> implements Iterator<T> {
	/** The source iterator. */
	private final CountingIterator<? extends T> source;

	/** Predicate that selects the elements to return. */
	private final IndexedPredicate<? super T> predicate;

	private boolean peeked;
	private boolean hasNextItem;
	private T nextItem;

	public FilteringIterator7(CountingIterator<? extends T> source,
	                          IndexedPredicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	/** Moves the source forward to the next element accepted by the predicate. */
	private void advance() {
		while (source.hasNext()) {
			final int index = source.getPosition();
			this.nextItem = source.next();
			if (predicate.test(index, nextItem)) {
				hasNextItem = true;
				return;
			}
		}
		this.hasNextItem = false;
	}

	@Override
	public boolean hasNext() {
		if (!peeked) {
			advance();
			this.peeked = true;
		}
		return hasNextItem;
	}

	@Override
	public T next() {
		if (!peeked) {
			this.hasNextItem = hasNext();
		}
		if (!hasNextItem) throw new NoSuchElementException();
		peeked = false;
		return nextItem;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("remove not supported");
	}
}
