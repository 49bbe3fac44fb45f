/*
 * Flattens doubles: each outer value is mapped to a DoubleSequence, and the elements of those
 * sequences are returned in order. hasNext does the advancing, skipping null or empty sequences
 * and closing each finished one, so callers must call hasNext before each nextDouble.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapIterator3 extends Iterators.DoubleIterator {
    // 外层迭代器
    private final Iterators.DoubleIterator outerIterator;
    // 映射函数，将元素映射为可迭代对象
    private final DoubleMapper3<? extends DoubleSequence> mapper;
    // 内层迭代器
    private Iterators.DoubleIterator innerIterator;
    // 当前内层可迭代对象
    private DoubleSequence currentInner;

    public FlatMapIterator3(Iterators.DoubleIterator outer, DoubleMapper3<? extends DoubleSequence> mapper) {
        this.outerIterator = outer;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        // 如果内层迭代器有下一个元素，直接返回 true
        if (innerIterator != null && innerIterator.hasNext()) {
            return true;
        }

        // 循环遍历外层迭代器，直到找到有非空内层且有元素的元素，或者外层迭代结束
        while (outerIterator.hasNext()) {
            // 关闭上一个内层可迭代对象
            if (currentInner != null) {
                // A sequence is closed only when hasNext moves past it or the outer iterator runs
                // out, so it stays open while its elements are read.
                currentInner.close();
                currentInner = null;
            }

            // 获取外层元素并映射为内层可迭代对象
            double outerElement = outerIterator.nextDouble();
            DoubleSequence innerIterable = mapper.apply(outerElement);

            // 映射结果为 null 时跳过
            if (innerIterable == null) {
                continue;
            }

            currentInner = innerIterable;
            if (innerIterable.iterator().hasNext()) {
                // 如果内层有元素，更新内层迭代器并返回 true
                innerIterator = innerIterable.iterator();
                return true;
            }
        }

        // 外层迭代结束，关闭当前内层可迭代对象
        if (currentInner != null) {
            currentInner.close();
            currentInner = null;
        }
        return false;
    }

    @Override
    public double nextDouble() {
        // 如果内层迭代器为 null，抛出异常
        if (innerIterator == null) {
            // Only hasNext sets innerIterator, so calling nextDouble first throws. After the end,
            // the exhausted inner iterator decides what happens.
            throw new NoSuchElementException();
        }
        // 调用内层迭代器的 nextDouble() 方法返回元素
        return innerIterator.nextDouble();
    }
}
