/*
 * Cursor that yields the source's doubles in ascending order. While isInit is false it drains the
 * source into an array and sorts it, and each call then emits the element at index through the
 * inherited next and hasNext fields. The whole source is read before the first value comes out.
 */
package unnamed;

import java.util.Arrays;

public class SortedDoubleIterator extends Cursors.BaseCursor {
    private final Iterators.DoubleIterator source;
    private double[] sortedValues;
    private int index;

    public SortedDoubleIterator(Iterators.DoubleIterator iterator) {
        this.source = iterator;
        this.index = 0;
    }

    @Override
    public void computeNext() {
        if (!this.isInit) {
            double[] values = StreamUtils.toDoubleArray(this.source);
            Arrays.sort(values);
            this.sortedValues = values;
        }
        int currentIndex = this.index;
        double[] values = this.sortedValues;
        // Once index reaches the length, hasNext becomes false and index stops moving; an empty
        // source gives false on the first call.
        boolean hasNext = currentIndex < values.length;
        this.hasNext = hasNext;
        if (hasNext) {
            this.index = currentIndex + 1;
            this.next = values[currentIndex];
        }
    }
}
