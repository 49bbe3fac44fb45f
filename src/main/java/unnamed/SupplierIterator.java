/*
 * An endless iterator: hasNext is always true, and each nextValue call returns whatever the
 * supplier gives next.
 */
package unnamed;

public class SupplierIterator<T> extends AbstractSequenceIterator<T> {

    private final Supplier<T> supplier;

    public SupplierIterator(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T nextValue() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
