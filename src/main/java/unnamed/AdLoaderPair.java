/*
 * Mutable pair with public fields; either may be null until the waterfall fills it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a waterfall has found so far: the best finished loader and the loader to try after it. */
public class AdLoaderPair {
    public AdLoader bestLoader;
    public AdLoader selectedLoader;
}
