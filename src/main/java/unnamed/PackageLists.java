/*
 * Plain holder for deny, allow and pending string lists; each starts null.
 */
package unnamed;

import java.util.List;

public class PackageLists {

    public List<String> denyList;
    public List<String> allowList;
    public List<String> pendingList;
}
