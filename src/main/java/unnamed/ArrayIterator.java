/*
 * Yields a fixed array's elements in order from index 0, and hasNext turns false once index
 * reaches the length.
 */
package unnamed;

public class ArrayIterator<T> extends AbstractSequenceIterator<T> {
    private final T[] items;
    private int index;

    public ArrayIterator(T[] array) {
        this.items = array;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public T nextValue() {
        return items[index++];
    }
}
