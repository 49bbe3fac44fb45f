package unnamed;

/**
 * A header of the refresh layout, as its listeners receive it.
 */
public interface LoadMoreFooter extends RefreshHeaderView {
}
