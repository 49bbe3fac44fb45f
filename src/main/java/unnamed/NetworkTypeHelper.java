/*
 * Turns the network type reported by NetworkUtils into a name string for callers. Each known enum
 * constant has its own branch, which decodes that branch's string through StringDecoder. Most
 * branches return at once. The ethernet branch and the default branch store the name and reach the
 * shared return after the switch.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络类型
 */
public class NetworkTypeHelper {

    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // Queries NetworkUtils on every call, so the result reflects the connection at that
        // moment; the Context argument plays no part in the lookup.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String networkTypeName;
        // A null type would make this switch on an enum throw NullPointerException, and no case
        // would run.
        switch (networkType) {
            // Ethernet stores its name and breaks to the return below instead of returning from
            // inside the case; the caller sees the same kind of result either way.
            case NETWORK_ETHERNET: {
                networkTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            case NETWORK_WIFI: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            case NETWORK_4G: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            case NETWORK_3G: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            case NETWORK_2G: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            // Unknown and no network each get their own case with their own string, separate from
            // the default branch below.
            case NETWORK_UNKNOWN: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            case NETWORK_NO: {
                String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return typeName;
            }
            // Any NetworkType constant without its own case ends up here and gets this branch's
            // string.
            default: {
                networkTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        // Reached only from the ethernet and default branches, because every other case has
        // already returned.
        return networkTypeName;
    }
}
