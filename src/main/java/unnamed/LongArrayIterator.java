/*
 * Walks a long array from index 0 upward, one element per nextLong call; hasNext stays true until
 * the index reaches the length.
 */
package unnamed;

public class LongArrayIterator extends Iterators.LongIterator{
    private final long[] array;
    private int index;

    public LongArrayIterator(long[] array) {
        this.array = array;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public long nextLong() {
        return array[index++];
    }
}
