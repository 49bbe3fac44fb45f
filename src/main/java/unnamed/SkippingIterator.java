/*
 * Yields the first source element and then every skipCount-th one: nextLong returns a value and
 * discards the next skipCount - 1, so skipCount 3 over 1..7 gives 1, 4, 7; skipCount of 1 or less
 * skips nothing.
 */
package unnamed;

public class SkippingIterator extends Iterators.LongIterator {
    private final Iterators.LongIterator source;
    private final int skipCount;

    public SkippingIterator(Iterators.LongIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public long nextLong() {
        long value = source.nextLong();
        // 返回当前值后跳过随后的 skipCount - 1 个元素
        for (int i = 1; i < skipCount && source.hasNext(); i++) {
            source.nextLong();
        }
        return value;
    }
}
