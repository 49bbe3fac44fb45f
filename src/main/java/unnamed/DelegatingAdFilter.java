/*
 * Adapts a single-method callback into an AdFilter2, answering matches by asking the delegate.
 */
package unnamed;

public class DelegatingAdFilter extends AdFilter2 {

    private final AdFilterDelegate delegate;

    public DelegatingAdFilter(AdFilterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean matches(OrderTask task) {
        AdFilterDelegate current = delegate;
        // A null delegate makes every task fail to match instead of throwing.
        return current != null && current.accept(task);
    }

    public interface AdFilterDelegate {
        boolean accept(OrderTask task);
    }
}
