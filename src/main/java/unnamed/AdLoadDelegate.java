package unnamed;

import java.util.Set;

/**
 * A loader store another store can take loaders from: the cached loaders it holds for a key.
 */
public interface AdLoadDelegate {

    Set<CachedAd> getLoaderSet(String key);
}
