/*
 * Yields a running reduction of an int source: each computeNext pulls one value and either
 * combines it with the previous result through the reducer or, while isInit is false, takes it as
 * is.
 */
package unnamed;

public class ReducingIteratorTask extends iterators.AbstractIterator {

    private final Iterators.IntSource iterator;
    private final IntCombiner reducer;

    public ReducingIteratorTask(Iterators.IntSource iterator, IntCombiner reducer) {
        this.iterator = iterator;
        this.reducer = reducer;
    }

    @Override
    public void computeNext() {
        if (hasNext = iterator.hasNext()) {
            final int nextValue = iterator.next();
            // 首个元素直接作为初始值，之后与累积结果合并
            if (isInit) {
                next = reducer.combine(next, nextValue);
            } else {
                next = nextValue;
            }
        }
    }
}
