/*
 * Groups a source iterator's elements into lists of up to pageSize, moving skipCount elements
 * ahead between lists. Windows overlap when skipCount is below pageSize, and elements are dropped
 * when it is above. A buffer queue carries the overlapping elements from one call to the next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * 以固定batch的方式遍历元素的 {@link Iterator}
 */
public class BatchIterator<T> extends AbstractSequenceIterator<List<T>> {
    private final Iterator<? extends T> source;
    private final int pageSize;
    private final int skipCount;
    private final Queue<T> buffer;

    public BatchIterator(Iterator<? extends T> source, int pageSize, int skipCount) {
        this.source = source;
        this.pageSize = pageSize;
        this.skipCount = skipCount;
        this.buffer = Preconditions2.newQueue();
    }

    @Override
    public boolean hasNext() {
        // Only the source is checked, so elements left in the buffer do not keep the iteration
        // going.
        return source.hasNext();
    }

    @Override
    public List<T> nextValue() {
        int bufferOffset = buffer.size();
        for (int index = bufferOffset; index < pageSize && source.hasNext(); ++index) {
            buffer.offer(source.next());
        }

        List<T> data = new ArrayList<>(buffer);
        // Example with pageSize 3, skipCount 1 and source 1..5: the calls yield [1,2,3], [2,3,4]
        // and [3,4,5], and each call removes only the head.
        int skips = Math.min(buffer.size(), skipCount);
        for (int i = 0; i < skips; ++i) {
            buffer.poll();
        }
        // With pageSize 2 and skipCount 3, one element after each window is consumed and
        // discarded.
        for (int i = pageSize; i < skipCount && source.hasNext(); ++i) {
            source.next();
        }
        return data;
    }
}
