/*
 * Adapts a SourceIterator into an int source. Each nextInt pulls the next element and combines it
 * with the source's index through the IntCombiner.
 */
package unnamed;

public class MappingIterator2 extends Iterators.IntSource {
  private final CountingIterators.SourceIterator source;
  private final IntCombiner mapper;
  
  public MappingIterator2(CountingIterators.SourceIterator source, IntCombiner c) {
    this.source = source;
    this.mapper = c;
  }
  
  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public int nextInt() {
    // Arguments are evaluated left to right, so getIndex is read before next() advances the
    // source.
    return mapper.combine(source.getIndex(), source.next());
  }
}
