/*
 * A one-element look-ahead over ints. Subclasses implement computeNext to store the following
 * element in next and set hasNext. This class calls it lazily on the first query, and again after
 * each nextInt hands out the stored value.
 */
package iterators;

import java.util.NoSuchElementException;

import unnamed.Iterators;

/**
 * Int iterator that computes each element ahead of time: {@link #computeNext()} sets {@code hasNext}
 * and {@code next}; {@code isInit} turns true once the first element has been computed.
 */
public abstract class AbstractIterator extends Iterators.IntSource {

    protected int next;
    protected boolean hasNext;
    protected boolean isInit;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        // The first computeNext runs here rather than in a constructor, so subclass fields are
        // already set when it runs.
        if (!isInit) {
            computeNext();
            isInit = true;
        }
        return hasNext;
    }

    @Override
    public int nextInt() {
        if (!isInit) {
            hasNext();
        }
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        // Saves the element before computeNext overwrites next with the one after it.
        int result = next;
        computeNext();
        return result;
    }
}
