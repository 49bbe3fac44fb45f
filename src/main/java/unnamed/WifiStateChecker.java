/*
 * An ad rule that reports blocked and restricted whenever its last check found no connected Wi-Fi
 * network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiStateChecker extends AdRule {
    /**
     * Starts false, so the rule restricts until the first handleEvent check.
     */
    private boolean isWifi;

    @Override
    public boolean isRestricted() {
        return !this.isWifi;
    }

    @Override
    public boolean isBlocked() {
        return !this.isWifi;
    }

    @Override
    public boolean handleEvent(AdEvent event) {
        // Each event refreshes the cached state; isRestricted and isBlocked read only that cache.
        this.isWifi = checkWifi();
        return !this.isWifi;
    }

    private boolean checkWifi() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ActivityTracker2.getInstance().getAppContext().getSystemService("connectivity")).getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI. No active network, or one that is not
        // connected, counts as not Wi-Fi.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1;
    }
}
