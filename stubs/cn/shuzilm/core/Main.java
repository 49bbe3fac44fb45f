// A stand-in for the shuzilm device-id SDK (Main): the service is not served, so every query answers
// "unsupported" with an empty id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    /**
     * Ignores the context and key, whereas the SDK's init sets the SDK up.
     */
    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
