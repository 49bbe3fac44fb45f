package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class UniqueIterator<T> extends AbstractIterator<T> {
    private final Iterator<? extends T> source;
    private final Set<T> seen;

    public UniqueIterator(Iterator<? extends T> it) {
        this.source = it;
        this.seen = new HashSet();
    }

    @Override
    public void computeNext() {
        // advance until an element not seen before is found or the source is exhausted
        while (hasNext = this.source.hasNext()) {
            T next = this.source.next();
            this.next = next;
            if (this.seen.add(next)) {
                break;
            }
        }
    }
}
