/*
 * Wraps a counting double iterator so each element is passed, together with an index, through an
 * indexed mapping function before it is returned.
 */
package unnamed;

public class DoubleMappingIterator2 extends Iterators.DoubleIterator {
  private final CountingIterators.CountingDoubleIterator iterator;
  private final IndexedDoubleFunction mapper;

  public DoubleMappingIterator2(CountingIterators.CountingDoubleIterator iterator, IndexedDoubleFunction mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public double nextDouble() {
    // Java evaluates arguments left to right, so the index given to the mapper is what getIndex
    // reports before next() advances the iterator.
    return mapper.applyAt(iterator.getIndex(), iterator.next());
  }

}
