package unnamed;

import java.util.Iterator;

/**
 * An iterator that yields a running accumulation of the source elements: the first
 * element as is, then each previous result combined with the following element.
 */
public class AccumulatingIterator<T> extends AbstractIterator<T> {
	private final Iterator<? extends T> source;
	private final BiFunction<T, T, T> combiner;
	
	public AccumulatingIterator(Iterator<? extends T> source, BiFunction<T, T, T> combiner) {
		this.source = source;
		this.combiner = combiner;
	}

	// if hasValue is false, the `next` variable takes the first element in the source
	// if hasValue is true, the `next` variable takes the previous result combined with the following element
	@Override
	public void computeNext() {
		if (hasNext = source.hasNext()) {
			T nextValue = source.next();
			if (done)
				next = combiner.apply(next, nextValue);
			else
				next = nextValue;
		}
	}
}
