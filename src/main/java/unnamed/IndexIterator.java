/*
 * Turns a SafeIntSupplier into an endless int iterator: hasNext is always true and each nextInt
 * asks the supplier for a new value, so callers must stop the loop by their own limit.
 */
package unnamed;

/**
 * 整型迭代
 */
public class IndexIterator extends Iterators.IntSource {
    private final SafeIntSupplier provider;

    public IndexIterator(SafeIntSupplier provider) {
        this.provider = provider;
    }

    @Override
    public int nextInt() {
        return provider.getValue();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
