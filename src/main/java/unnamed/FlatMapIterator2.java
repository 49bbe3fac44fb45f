/*
 * Iterates, in order, over the ints of each sub-sequence that mapper produces for the source
 * elements. Elements mapped to null or to an empty sequence are skipped. Results go into the
 * inherited next and hasNext fields on each computeNext call.
 */
package unnamed;

import java.util.Iterator;

/**
 * 将每个元素映射为子序列，并依次展开其中的元素
 */
public class FlatMapIterator2<T> extends iterators.AbstractIterator {

    private final Iterator<? extends T> source;
    private final Function<? super T, ? extends IntSequence> mapper;
    private Iterators.IntSource  currentIterator;

    public FlatMapIterator2(Iterator<? extends T> source, Function<? super T, ? extends IntSequence> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Finish the current child before pulling another source element.
        if (currentIterator != null && currentIterator.hasNext()) {
            next = currentIterator.next();
            hasNext = true;
            return;
        }

        while (source.hasNext()) {
            // The source advances only when there is no child or the child is used up.
            if (currentIterator == null || !currentIterator.hasNext()) {
                T element = source.next();
                IntSequence child = mapper.apply(element);
                // A null child leaves the old, exhausted iterator in place, so the loop moves on
                // to the next element.
                if (child != null) {
                    currentIterator = child.iterator();
                }
            }
            if (currentIterator != null && currentIterator.hasNext()) {
                next = currentIterator.next();
                hasNext = true;
                return;
            }
        }
        // Reached only when both the source and the last child are exhausted.
        hasNext = false;
    }
}
