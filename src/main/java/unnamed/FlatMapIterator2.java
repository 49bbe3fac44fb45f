package unnamed;

import java.util.Iterator;

/**
 * 将每个元素映射为子序列，并依次展开其中的元素
 */
public class FlatMapIterator2<T> extends IteratorSupport.AbstractIterator {

    private final Iterator<? extends T> source;
    private final Function<? super T, ? extends ChildIterable> mapper;
    private Iterators.IntSource  currentIterator;

    public FlatMapIterator2(Iterator<? extends T> source, Function<? super T, ? extends ChildIterable> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void advance() {
        if (currentIterator != null && currentIterator.hasNext()) {
            nextValue = currentIterator.next();
            hasNextValue = true;
            return;
        }

        while (source.hasNext()) {
            if (currentIterator == null || !currentIterator.hasNext()) {
                T element = source.next();
                ChildIterable child = mapper.apply(element);
                if (child != null) {
                    currentIterator = child.iterator();
                }
            }
            if (currentIterator != null && currentIterator.hasNext()) {
                nextValue = currentIterator.next();
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
