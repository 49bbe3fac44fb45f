/*
 * Flattens a source of long ids into one long sequence: each id is mapped to an ItemSequence, and
 * that sequence's own iterator supplies the values. hasNext does all the advancing, skips null or
 * empty sequences and closes each sequence once it is left behind. Callers must call hasNext
 * before each nextLong, because nextLong only delegates to whatever iterator hasNext last
 * selected.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapLongIterator extends Iterators.LongIterator {
    private final Iterators.LongIterator sourceIterator;
    private final SafeLongFunction<? extends ItemSequence> mapper;
    private Iterators.LongIterator currentIterator;
    /**
     * Holds the sequence that is currently being drained, so it can be closed when iteration moves
     * on or when the source runs out.
     */
    private ItemSequence currentItem;

    public FlatMapLongIterator(Iterators.LongIterator source, SafeLongFunction<? extends ItemSequence> map) {
        this.sourceIterator = source;
        this.mapper = map;
    }

    @Override
    public boolean hasNext() {
        if (this.currentIterator == null || !this.currentIterator.hasNext()) {
            while (this.sourceIterator.hasNext()) {
                // Closes the previous sequence before the next id is fetched, so at most one
                // mapped sequence is open at a time.
                if (this.currentItem != null) {
                    this.currentItem.close();
                    this.currentItem = null;
                }

                long id = this.sourceIterator.nextLong();
                ItemSequence item = this.mapper.apply(id);
                // A null mapping result is skipped. An empty sequence is still kept as
                // currentItem, so the next loop pass or the code after the loop closes it.
                if (item != null) {
                    this.currentItem = item;
                    if (item.iterator().hasNext()) {
                        this.currentIterator = item.iterator();
                        return true;
                    }
                }
            }

            // When the source is exhausted, the last sequence is closed here. Later calls keep
            // returning false, because currentItem is then null and the source has no more ids.
            if (this.currentItem != null) {
                this.currentItem.close();
                this.currentItem = null;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public long nextLong() {
        // currentIterator is null only until the first non-empty sequence is found. After that the
        // call delegates, so it is valid only after hasNext has returned true.
        if (this.currentIterator == null) {
            throw new NoSuchElementException();
        } else {
            return this.currentIterator.nextLong();
        }
    }
}
