package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Settles a bidding round when a chain shows a cached loader in place of its own: the loader shown is told it won,
 * the chain's own loader and the runner-up are told they lost to it.
 */
public final class AdLoaderMerger {
    private AdLoaderMerger() {
    }

    public static void merge(AdLoader shown, AdLoader replaced, AdLoader runnerUp) {
        if (shown == null) {
            return;
        }
        shown.notifyBidResult(shown);
        if (replaced != null && replaced != shown) {
            replaced.notifyBidResult(shown);
        }
        if (runnerUp != null && runnerUp != shown && runnerUp != replaced) {
            runnerUp.notifyBidResult(shown);
        }
    }
}
