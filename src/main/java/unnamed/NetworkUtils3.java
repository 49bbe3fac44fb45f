/*
 * Reports whether the device's active network carries VPN transport by reading
 * ConnectivityManager's capabilities for that network. A missing service, no active network, no
 * capabilities or any thrown exception all yield false instead of an error.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Network checks for the device-info upload (StatsReporter2). */
public class NetworkUtils3 {

    /** Whether the active network runs through a VPN. */
    public static boolean isVpnActive() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppSdk.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            return false;
        }
    }
}
