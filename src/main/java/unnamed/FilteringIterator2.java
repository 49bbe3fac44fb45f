/*
 * Wraps a SourceIterator and yields only the values whose pair (the index read before next, the
 * value) passes the predicate. It looks ahead one element. hasNext runs advance at most once per
 * element, and nextInt hands out the buffered value and clears the flag so the next hasNext
 * fetches again.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteringIterator2 extends Iterators.IntSource {
    
    private final CountingIterators.SourceIterator source;
    
    private final IntPairPredicate predicate;
    
    /**
     * True while pendingValue and hasNextValue describe the element to return next. Cleared by
     * nextInt.
     */
    private boolean nextFetched;
    
    private int pendingValue;
    
    private boolean hasNextValue;
    
    public FilteringIterator2(CountingIterators.SourceIterator source, IntPairPredicate p) {
        this.source = source;
        this.predicate = p;
    }
    
    private void advance() {
        while (this.source.hasNext()) {
        	// The index is read before next() is called, so the predicate sees the index from just
        	// before that element was taken.
        	int pre = this.source.getIndex();
            int cur = this.source.next();
            
            this.pendingValue = cur;
            
            if (this.predicate.test(pre, cur)) {
                this.hasNextValue = true;
                return;
            }
        }
        
        // Reached when the source runs out with no passing element. pendingValue then holds the
        // last rejected value, but nextInt throws instead of returning it.
        this.hasNextValue = false;
    }
    
    @Override
    public boolean hasNext() {
        // Repeated hasNext calls without nextInt do not consume further source elements.
        if (!this.nextFetched) {
            this.advance();
            this.nextFetched = true;
        }
        
        return this.hasNextValue;
    }
    
    @Override
    public int nextInt() {
        if (!this.nextFetched) {
        	this.hasNextValue = this.hasNext();
        }
        
        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        }
        
        this.nextFetched = false;
        return this.pendingValue;
    }
    
}
