/*
 * Yields every step-th int from a wrapped IntSource: nextInt returns the current element and then
 * discards up to step minus one more. With step 3 over 1..7 it returns 1, 4, 7.
 */
package unnamed;

public class SkipIterator extends Iterators.IntSource {
    private final Iterators.IntSource source;

    private final int step;


    public SkipIterator(Iterators.IntSource source, int step) {
        this.source = source;
        this.step = step;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        int current = source.next();
        // A step of 1 or less skips nothing, and the hasNext check stops the skipping early at the
        // end of the source.
        for (int i = 1; i < step && source.hasNext(); i++) {
            source.next();
        }
        return current;
    }
}
