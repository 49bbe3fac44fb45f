/*
 * Yields an endless int sequence: each call returns the stored value, then replaces it with nextFn
 * applied to it, so start 1 with doubling gives 1, 2, 4, 8.
 */
package unnamed;

public class CounterIterator extends Iterators.IntSource {
    private final IntMapper nextFn;
    private int current;

    /**
     * @param start  初始值
     * @param nextFn 根据当前值推算下一个值
     */
    public CounterIterator(int start, IntMapper nextFn) {
        this.nextFn = nextFn;
        this.current = start;
    }

    @Override
    public int nextInt() {
        int cur = current;
        current = nextFn.apply(current);
        return cur;
    }

    @Override
    public boolean hasNext() {
        // Never reports exhaustion, so callers must stop the loop themselves.
        return true;
    }
}
