package unnamed;

public class DoubleMappingIterator2 extends Iterators.DoubleIterator {
  private final DoubleSequence.Cursor2 iterator;
  private final IndexedDoubleMapper mapper;

  public DoubleMappingIterator2(DoubleSequence.Cursor2 iterator, IndexedDoubleMapper mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public double nextDouble() {
    return mapper.applyAsDouble(iterator.nextIndex(), iterator.next());
  }

}
