/*
 * Helpers for page jumps: they copy protocol parameters into an Intent as string extras and hand a
 * protocol to a handler chain headed by UrlIntentLauncher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 页面跳转协议：把协议参数放入 Intent，按处理链（网页页面、deep link）打开协议或链接
 */
public class IntentExtras {

    public static void putParams(Intent intent, JSONObject params) {
        // Null parameters leave the Intent unchanged.
        if (params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores every value as text, so a number 5 arrives as the extra "5".
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putString(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }

    /**
     * 交给处理链：按 JSON 跳转协议打开网页页面
     */
    public static boolean openLink(Context context, String protocol) {
        AdChainHandler head = new UrlIntentLauncher();
        // The result is whatever the chain head's canShow returns.
        return head.canShow(context, protocol);
    }

    public static boolean open(Context context, String protocol) {
        return openLink(context, protocol);
    }
}
