package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Decorates an iterator such that it returns the elements of the underlying
 * iterator in fully-sorted order. Draws the elements in their entirety and sorts them.
 */
public class SortedIterator<T> extends AbstractIterator<T> {

  private Iterator<T> sortedIterator;
  private final Iterator<? extends T> source;
  private final Comparator<? super T> comparator;

  public SortedIterator(Iterator<? extends T> source, Comparator<? super T> comparator) {
    this.source = source;
    this.comparator = comparator;
  }

  @Override
  public void computeNext() {
    if (!done) {
      List<T> list = StreamUtils.toList(source);
      Collections.sort(list, comparator);
      sortedIterator = list.iterator();
    }

    hasNext = sortedIterator.hasNext();
    if (hasNext) {
      next = sortedIterator.next();
    }
  }
}
