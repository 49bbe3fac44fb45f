/*
 * Holds an abstract lookahead long iterator whose subclasses implement only computeNext.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ExtIterators {

    private ExtIterators() {
    }

    /**
     * Long iterator that computes each element ahead of time: {@link #computeNext()} sets {@code hasNext}
     * and {@code next}; {@code isInit} turns true once the first element has been computed.
     */
    public static abstract class AbstractIterator extends Iterators.LongIterator {

        protected long next;
        protected boolean hasNext;
        protected boolean isInit;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            // The first element is computed lazily on the first hasNext or nextLong call, not in
            // the constructor, so subclass fields are already set when computeNext first runs.
            if (!isInit) {
                computeNext();
                isInit = true;
            }
            return hasNext;
        }

        @Override
        public long nextLong() {
            if (!isInit) {
                hasNext();
            }
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // The current value is saved before computeNext overwrites next with the following
            // element.
            long result = next;
            computeNext();
            return result;
        }
    }
}
