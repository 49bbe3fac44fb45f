/*
 * Wraps primitive iterators of three kinds (double, long and int source) so that each element
 * handed out also advances a counter. Every wrapper forwards hasNext to the wrapped iterator. Its
 * typed next method pulls one element from that iterator and then adds step to index, and getIndex
 * reports the counter. The counter starts at start, so after n reads it holds start + n * step:
 * start 10 with step 5 gives 20 after two reads. The one-argument constructors count 0, 1, 2 and
 * so on.
 */
package unnamed;

public final class CountingIterators {
    private CountingIterators() {
    }

    public static class CountingDoubleIterator extends Iterators.DoubleIterator {
        private final Iterators.DoubleIterator iterator;
        private final int step;
        /**
         * Before the first read this equals start, and nothing here resets it.
         */
        private int index;

        public CountingDoubleIterator(int start, int step, Iterators.DoubleIterator iterator) {
            this.iterator = iterator;
            this.step = step;
            this.index = start;
        }

        public CountingDoubleIterator(Iterators.DoubleIterator doubleIterator) {
            this(0, 1, doubleIterator);
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public double nextDouble() {
            double next = this.iterator.next();
            // The counter moves only after the wrapped next call returns, so an exception from it
            // leaves index unchanged; int addition wraps silently on overflow.
            this.index += this.step;
            return next;
        }
    }

    public static class CountingLongIterator extends Iterators.LongIterator {
        private final Iterators.LongIterator iterator;
        private final int step;
        private int index;

        public CountingLongIterator(int start, int step, Iterators.LongIterator longIterator) {
            this.iterator = longIterator;
            this.step = step;
            this.index = start;
        }

        public CountingLongIterator(Iterators.LongIterator longIterator) {
            this(0, 1, longIterator);
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public long nextLong() {
            long next = this.iterator.next();
            this.index += this.step;
            return next;
        }
    }

    public static class SourceIterator extends Iterators.IntSource {
        private final Iterators.IntSource iterator;
        private final int step;
        private int index;

        public SourceIterator(int start, int step, Iterators.IntSource intSource) {
            this.iterator = intSource;
            this.step = step;
            this.index = start;
        }

        public SourceIterator(Iterators.IntSource intSource) {
            this(0, 1, intSource);
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public int nextInt() {
            int next = this.iterator.next();
            this.index += this.step;
            return next;
        }
    }
}
