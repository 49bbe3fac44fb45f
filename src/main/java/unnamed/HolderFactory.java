/*
 * Supplies a holder whose type is bounded by ItemViewFactory.
 */
package unnamed;

public interface HolderFactory<VH extends ItemViewFactory> {
    VH createHolder();
}
