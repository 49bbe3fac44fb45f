/*
 * Lets one loader store read another's cached loaders by key and get a printable summary of them.
 */
package unnamed;

import java.util.Set;

/**
 * A loader store another store can take loaders from: the cached loaders it holds for a key.
 */
public interface AdLoadDelegate {

    Set<CachedAd> getLoaderSet(String key);

    /** The loaders held for the key, as a line for the strategy record. */
    String describeLoaders(String key);
}
