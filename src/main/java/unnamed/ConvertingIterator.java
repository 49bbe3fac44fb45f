package unnamed;

public class ConvertingIterator<R> extends AbstractSequenceIterator<R> {
   private final PrimitiveIterators.LongIterator iterator;
   private final SafeLongFunction<? extends R> mapper;

   public ConvertingIterator(PrimitiveIterators.LongIterator iterator, SafeLongFunction<? extends R> mapper) {
      this.iterator = iterator;
      this.mapper = mapper;
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public R nextValue() {
      return this.mapper.apply(this.iterator.nextLong());
   }
}
