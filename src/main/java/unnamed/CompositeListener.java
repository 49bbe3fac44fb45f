/*
 * Interface that combines ListenerBase and NamedNode without adding members.
 */
package unnamed;

public interface CompositeListener extends ListenerBase, NamedNode {
}
