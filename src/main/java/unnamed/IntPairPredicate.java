/*
 * A test on two ints, with a factory that builds one from a single-int IntFilter.
 */
package unnamed;

public interface IntPairPredicate {
   boolean test(int first, int second);

   class Predicates {
      private Predicates() {
      }

      public static IntPairPredicate of(final IntFilter filter) {
         ObjectUtils.requireNonNull(filter);
         return new IntPairPredicate() {
            @Override
            public boolean test(int first, int second) {
               // The first argument is ignored; only the second is passed to the filter.
               return filter.test(second);
            }
         };
      }
   }
}
