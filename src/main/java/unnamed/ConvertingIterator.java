/*
 * Adapts a primitive long iterator into an object sequence by mapping each long through the mapper
 * when it is requested.
 */
package unnamed;

public class ConvertingIterator<R> extends AbstractSequenceIterator<R> {
   private final Iterators.LongIterator iterator;
   private final SafeLongFunction<? extends R> mapper;

   public ConvertingIterator(Iterators.LongIterator iterator, SafeLongFunction<? extends R> mapper) {
      this.iterator = iterator;
      this.mapper = mapper;
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public R nextValue() {
      // Each call takes exactly one long from the source, so it follows the source's own
      // exhaustion rules.
      return this.mapper.apply(this.iterator.nextLong());
   }
}
