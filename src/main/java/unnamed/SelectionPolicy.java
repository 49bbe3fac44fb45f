/*
 * Set-like contract: membership is tested by int, while add and remove take Candidate objects.
 */
package unnamed;

import java.util.List;

/**
 *
 * @see Candidate
 */
public interface SelectionPolicy {

    boolean contains(int element);

    boolean add (Candidate element);

    boolean remove (Candidate element);

    void clear ();

    int size ();

    void addAll(List<Integer> candidates);
}
