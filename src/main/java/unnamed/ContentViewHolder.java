/*
 * A single getter through which header and footer reach their enclosing layout, typed as AdInfo4.
 */
package unnamed;

/**
 * What a refresh layout hands to its header and footer: the layout that holds them.
 */
public interface ContentViewHolder {
    AdInfo4 getContentView();
}
