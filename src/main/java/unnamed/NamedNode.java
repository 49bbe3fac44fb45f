/*
 * Declares a named node whose dependencies are resolved against lists of nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {

    String getName();

    void resolveDependencies(List<NamedNode> nodes, List<NamedNode> forwardDeclaredDependencies);
}
