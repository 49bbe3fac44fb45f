/*
 * Turns a stream of doubles into a running fold: each step pulls one value from the source and,
 * while isInit is set, combines it with the previous next through the combiner; otherwise the
 * value itself becomes next.
 */
package unnamed;

public class AccumulatingTask extends Cursors.BaseCursor {
    private final Iterators.DoubleIterator source;
    private final DoubleBinaryOperator combiner;

    public AccumulatingTask(Iterators.DoubleIterator source, DoubleBinaryOperator combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        hasNext = source.hasNext();
        if (hasNext) {
            double value = source.nextDouble();
            // 首个元素直接作为初值，之后与上一次结果合并
            if (isInit) {
                next = combiner.apply(next, value);
            } else {
                next = value;
            }
        }
    }
}
