/*
 * Flattens a source iterator lazily. Each source element is passed through mapper to an
 * ItemSequence, and that sequence's elements are produced one at a time before the next source
 * element is consumed. computeNext publishes each step through the inherited next and hasNext
 * fields.
 */
package unnamed;

import java.util.Iterator;

public class FlatMapIterator<T> extends ExtIterators.AbstractIterator{
    private final Iterator<? extends T> sourceIterator;
    private final Function<? super T, ? extends ItemSequence> mapper;
    /**
     * Iterator of the sequence being drained; it stays null until the first non-null mapping.
     */
    private Iterators.LongIterator currentIterator;

    /**
     * 构造函数
     * @param sourceIterator 原始迭代器
     * @param mapper 将原始元素转换为集合的函数
     */
    public FlatMapIterator(Iterator<? extends T> sourceIterator, Function<? super T, ? extends ItemSequence> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    /**
     * 计算并获取下一个元素
     */
    @Override
    public void computeNext() {
        // 尝试从当前集合中获取下一个元素
        if (currentIterator != null && currentIterator.hasNext()) {
            next = currentIterator.next();
            hasNext = true;
            return;
        }
        // 如果当前集合已遍历完毕，尝试获取下一个元素并转换为集合
        while (sourceIterator.hasNext()) {
            // A null mapping leaves the old, exhausted iterator in place, so the loop moves on to
            // the next source element; for example a→[1,2], b→null, c→[] yields 1 and 2, then
            // ends.
            if (currentIterator == null || !currentIterator.hasNext()) {
                // This local next is scoped to the if block, so the assignments to next below
                // still write the inherited field.
                T next = sourceIterator.next();
                ItemSequence optional = mapper.apply(next);
                if (optional != null) {
                    currentIterator = optional.iterator();
                }
            }
            if (currentIterator != null && currentIterator.hasNext()) {
                next = currentIterator.next();
                hasNext = true;
                return;
            }
        }
        // 如果所有集合都已遍历完毕，则结束迭代
        hasNext = false;
    }
}
