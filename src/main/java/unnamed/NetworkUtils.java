/*
 * Static helpers for HTTP and connectivity work: flattening multi-value headers into single
 * strings, reducing a URL to its origin, and checking whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils {

    /**
     * format request headers
     * @param headers    headers
     * @return
     */
    public static  Map<String,String> joinHeaders(Map<String, List<String>> headers) {
        StringBuilder sb = new StringBuilder();
        Map<String,String> headersMap = new HashMap<String,String>();
        for (Map.Entry<String, List<String>> stringListEntry : headers.entrySet()) {
            List<String> value = stringListEntry.getValue();
            //重置sb,复用sb
            sb.delete(0,sb.length());
            if (value != null && value.size() > 0) {
                for (String s : value) {
                    sb.append(s).append(";");
                }
            }
            // Values are joined with ';' and the trailing separator is removed, so ["a","b"]
            // becomes "a;b". A null or empty list maps to "", and a null element appears as the
            // text null.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length()-1);
            }
            headersMap.put(stringListEntry.getKey(), sb.toString());
        }
        return headersMap;
    }

    /**
     * get request origin  from URL
     * @param url        url
     * @return
     */
    public static String getOrigin(String url) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(url)){
            return "";
        }
        try {
            URL u = new URL(url);
            int port = u.getPort();
            url = u.getProtocol() + "://" + u.getHost() + (port != -1 ? (":" + port) : "");
        } catch (Exception ignore) {

        }
        // If URL parsing threw, url still holds the input, so it is returned unchanged.
        return url;
    }

    /**
     * get network connect status
     * @param context       AppContext
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // When there is no active network, the result is null, which is reported as
            // disconnected.
            return networkInfo != null && networkInfo.isConnected();
    }
}
