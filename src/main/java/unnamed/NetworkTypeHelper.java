package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络类型
 */
public class NetworkTypeHelper {

    public static String getNetworkTypeName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String networkTypeName;
        switch (networkType) {
            case NETWORK_ETHERNET: {
                networkTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            case NETWORK_WIFI: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            case NETWORK_4G: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            case NETWORK_3G: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            case NETWORK_2G: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            case NETWORK_UNKNOWN: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            case NETWORK_NO: {
                String networkTypeName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return networkTypeName2;
            }
            default: {
                networkTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683498L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        return networkTypeName;
    }
}
