/*
 * Collects objects into one ArrayList created with a starting capacity. addAll takes an Object
 * and, by runtime type, adds the elements of an object array, a Collection, an Iterable or an
 * Iterator; toArray and size read the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> list;

    public ObjectCollector(int defaultCapacity) {
        this.list = new ArrayList<>(defaultCapacity);
    }

    public Object[] toArray(Object[] a) {
        return list.toArray(a);
    }

    public int size() {
        return list.size();
    }

    public void add(Object e) {
        list.add(e);
    }

    /**
     * A null argument is ignored rather than rejected.
     */
    public void addAll(Object collection) {
        if (collection == null) {
            return;
        }

        // Arrays are tested first. Primitive arrays such as int[] are not Object[] and match none
        // of the other cases either, so they reach the exception.
        if (collection instanceof Object[]) {
            Object[] a = (Object[]) collection;

            if (a.length > 0) {
                // Grows the list once to fit the whole array before copying, rather than growing
                // it step by step.
                list.ensureCapacity(list.size() + a.length);
                Collections.addAll(list, a);
            }
            return;
        }

        // Collection is tested before Iterable so that the list's bulk addAll is used instead of
        // element-by-element iteration.
        if (collection instanceof Collection<?>) {
            list.addAll((Collection<?>) collection);
            return;
        }

        if (collection instanceof Iterable<?>) {
            for (Object o : ((Iterable<?>) collection)) {
                list.add(o);
            }
            return;
        }

        // The iterator is drained, so the caller cannot walk it again afterwards.
        if (collection instanceof Iterator<?>) {
            Iterator<?> it = (Iterator<?>) collection;

            while (it.hasNext()) {
                list.add(it.next());
            }
            return;
        }

        throw new UnsupportedOperationException("" + String.valueOf(collection.getClass()));
    }

}
