/*
 * Static utility: merge first scans for the highest-priced non-null loader, then notifies each
 * distinct non-null loader of that winner exactly once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Settles a bidding round among loaders that competed for one show (a cached loader against a chain's own, or a
 * loader given up for the one selected): the highest price wins (on a tie the earlier one), and every loader of the
 * round is told the winner.
 */
public final class AdLoaderMerger {
    private AdLoaderMerger() {
    }

    public static void merge(AdLoader... loaders) {
        AdLoader winner = null;
        for (AdLoader loader : loaders) {
            // Strict greater-than keeps the earlier loader on a tie: prices 3, 5, 5 pick the first
            // 5.
            if (loader != null && (winner == null || loader.getPrice() > winner.getPrice())) {
                winner = loader;
            }
        }
        if (winner == null) {
            return;
        }
        for (int i = 0; i < loaders.length; i++) {
            AdLoader loader = loaders[i];
            // seenBefore skips a loader already notified under an earlier index, so passing the
            // same loader twice yields one notification.
            if (loader != null && !seenBefore(loaders, i)) {
                loader.notifyBidResult(winner);
            }
        }
    }

    private static boolean seenBefore(AdLoader[] loaders, int index) {
        for (int i = 0; i < index; i++) {
            if (loaders[i] == loaders[index]) {
                return true;
            }
        }
        return false;
    }
}
