/*
 * Holds BaseCursor, a lazily started double iterator. Nothing is computed until hasNext or
 * nextDouble is first called. After that, each nextDouble returns the value computed earlier and
 * then computes the one after it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Cursors {

    private Cursors() {
    }

    /**
     * Double iterator that computes each element ahead of time: {@link #computeNext()} sets {@code hasNext}
     * and {@code next}; {@code isInit} turns true once the first element has been computed.
     */
    public static abstract class BaseCursor extends Iterators.DoubleIterator {

        protected double next;
        protected boolean hasNext;
        protected boolean isInit;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!isInit) {
                computeNext();
                isInit = true;
            }
            return hasNext;
        }

        @Override
        public double nextDouble() {
            if (!isInit) {
                hasNext();
            }
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            double result = next;
            // Advancing before returning keeps hasNext accurate for the following call.
            // computeNext must set hasNext to false once the values run out, or iteration never
            // stops.
            computeNext();
            return result;
        }
    }
}
