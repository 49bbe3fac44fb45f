package unnamed;

public class AccumulatingTask extends llil.BaseCursor {
    private final Iterators.DoubleIterator source;
    private final DoubleCombiner combiner;

    public AccumulatingTask(Iterators.DoubleIterator source, DoubleCombiner combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void advance() {
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            double value = source.nextDouble();
            // 首个元素直接作为初值，之后与上一次结果合并
            if (initialized) {
                currentValue = combiner.apply(currentValue, value);
            } else {
                currentValue = value;
            }
        }
    }
}
