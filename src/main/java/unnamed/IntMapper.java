/*
 * Declares a single int-to-int function, plus a holder that cannot be instantiated and whose
 * identity() builds a mapper that returns its input unchanged.
 */
package unnamed;

/**
 * IntMapper: int -> int
 */
public interface IntMapper {
    int apply(int value);

    class Identity {

        private Identity() {}

        public static IntMapper identity() {
            // Each call creates a new anonymous instance.
            return new IntMapper() {
                @Override
                public int apply(int value) {
                    return value;
                }
            };
        }
    }
}
