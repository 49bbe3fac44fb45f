/*
 * Wraps an int source and hands each value pulled through nextInt to a receiver before returning
 * it; hasNext only delegates.
 */
package unnamed;

/**
 * 监听型迭代器
 */
public class ListeningIterator extends Iterators.IntSource {

    /** 数据源 */
    private final Iterators.IntSource source;
    /** 接收数据 */
    private final IntReceiver listener;

    public ListeningIterator(Iterators.IntSource source, IntReceiver listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        // The receiver sees a value only when it is consumed, in consumption order.
        final int v = source.next();
        listener.accept(v);
        return v;
    }

}
