/*
 * Abstract iterators for int, double and long values. Each one implements the boxed next() by
 * calling an abstract primitive method, so a subclass supplies only hasNext and nextInt,
 * nextDouble or nextLong. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class Iterators {

    /**
     * The private constructor means Iterators is only a namespace for the nested classes and is
     * never instantiated.
     */
    private Iterators() {
    }

    public static abstract class IntSource implements Iterator<Integer> {

        public abstract int nextInt();

        @Override
        public Integer next() {
            // Each call boxes the value. Callers that want the primitive should call nextInt
            // directly.
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class DoubleIterator implements Iterator<Double> {

        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class LongIterator implements Iterator<Long> {

        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
