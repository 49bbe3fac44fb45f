// A stand-in for UMeng social's DeviceConfig: an id service that is not served, so it has no id to give.
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Both give null; UMeng's return the device's id and MAC address.
 */
public class DeviceConfig {
    public static String getDeviceId(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }
}
