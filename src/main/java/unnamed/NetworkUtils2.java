/*
 * Finds the device's IPv4 address as text for the active network, or null. getActiveIpAddress
 * checks the active connection: on mobile it hands off to getMobileIpAddress, which scans network
 * interfaces, and on Wi-Fi it formats WifiManager's integer address with ipToString. Both system
 * services come from the application held by AppHelper.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {
    /**
     * Reads the int lowest byte first, masking each shifted value with 0xFF so sign extension from
     * >> cannot leak in. Example: 0x0100A8C0 gives 192 (0xC0), 168 (0xA8), 0 and 1 in that order,
     * with the decoded separator between them.
     */
    public static String ipToString(int ipAddress) {
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (ipAddress >> 24 & 0xFF);
    }

    public static String getActiveIpAddress() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager)
                        AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ipToString(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        // Reached when there is no active network, it is not connected, or it is neither mobile
        // nor Wi-Fi.
        return null;
    }

    /**
     * Repeats the connectivity check so it can be called directly; returns null unless the active
     * network is connected mobile.
     */
    public static String getMobileIpAddress() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null
                && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // Returns the first non-loopback IPv4 address across all interfaces in enumeration
                // order, without checking which interface it belongs to; IPv6 addresses are
                // skipped.
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        if (!address.isLoopbackAddress()
                                && (address instanceof Inet4Address)) {
                            return address.getHostAddress();
                        }
                    }
                }
                return null;
            } catch (SocketException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
