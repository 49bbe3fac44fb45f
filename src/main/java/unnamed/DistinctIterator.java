package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Iterator used to iterate only through distinct values that are selected using a {@link Function} passed as a parameter
 * @param <T> type of object being iterated through
 * @param <K> type of element selected by provided {@link Function}
 */
public class DistinctIterator<T, K> extends AbstractIterator<T> {

    /** base iterator that contains the values */
    private final Iterator<? extends T> source;
    /** function applied to each object, result of which is used to distinguish the objects */
    private final Function<? super T, ? extends K> keyExtractor;
    /** set containing all seen keys */
    private final Set<K> seenKeys;

    /**
     * @param source base iterator containing values
     * @param keyExtractor function used to select the distinct identifier for object from iterated objects
     */
    public DistinctIterator(Iterator<? extends T> source, Function<? super T, ? extends K> keyExtractor) {
        this.source = source;
        this.keyExtractor = keyExtractor;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        while (hasNext = source.hasNext()) {
            T next = this.next = source.next();
            K key = keyExtractor.apply(next);
            //looks for the first distinct element in the base iterator
            if (seenKeys.add(key)) {
                break;
            }
        }
    }
}
