/*
 * Yields every long from the first iterator, then every long from the second, switching once the
 * first reports no more elements.
 */
package unnamed;

/**
 * 两个迭代器按照前后顺序连接起来
 */
public class ConcatLongIterator extends Iterators.LongIterator {
    private final Iterators.LongIterator first;
    private final Iterators.LongIterator second;
    private boolean onFirst;

    public ConcatLongIterator(Iterators.LongIterator first, Iterators.LongIterator second) {
        this.first = first;
        this.second = second;
        this.onFirst = true;
    }

    @Override
    public boolean hasNext() {
        if (onFirst) {
            if (first.hasNext()) {
                return true;
            }
            onFirst = false;
        }
        return second.hasNext();
    }

    @Override
    public long nextLong() {
        // Relies on hasNext to flip onFirst. If nextLong is called after the first iterator runs
        // out, with no hasNext call in between, it still reads from first.
        return onFirst ? first.nextLong() : second.nextLong();
    }
}
