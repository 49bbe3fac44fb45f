/*
 * Yields every value of the first double iterator and then those of the second. Once the first
 * runs out, hasNext switches to the second for good, and nextDouble reads from whichever is
 * current. Callers must therefore call hasNext before each nextDouble, or the switch never
 * happens.
 */
package unnamed;

public class ChainedDoubleIterator extends Iterators.DoubleIterator {

    private final Iterators.DoubleIterator first;
    private final Iterators.DoubleIterator second;
    private boolean firstActive;

    public ChainedDoubleIterator(Iterators.DoubleIterator first, Iterators.DoubleIterator second) {
        this.first = first;
        this.second = second;
        this.firstActive = true;
    }

    @Override
    public boolean hasNext() {
        if (firstActive) {
            if (first.hasNext()) {
                return true;
            }

            firstActive = false;
        }

        return second.hasNext();
    }

    @Override
    public double nextDouble() {
        return firstActive ? first.nextDouble() : second.nextDouble();
    }
}
