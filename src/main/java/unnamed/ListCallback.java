/*
 * Callback that receives the NamedNode items through a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

public interface ListCallback {
	public void onItems(ListIterator<NamedNode> list);
}
