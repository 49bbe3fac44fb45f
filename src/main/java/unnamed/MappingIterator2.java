package unnamed;

public class MappingIterator2 extends Iterators.IntSource {
  private final DoubleSequence.SourceIterator source;
  private final IntCombiner mapper;
  
  public MappingIterator2(DoubleSequence.SourceIterator source, IntCombiner c) {
    this.source = source;
    this.mapper = c;
  }
  
  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public int nextInt() {
    return mapper.combine(source.current(), source.next());
  }
}
