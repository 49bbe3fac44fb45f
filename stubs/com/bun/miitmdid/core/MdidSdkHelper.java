// A stand-in for the MSA OAID SDK (MdidSdkHelper): the service is not served, so every device answers "unsupported" (the
// return code; the listener is not called).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The MSA SDK's code for a device that does not support the id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * The context and log flag are ignored and no device is queried.
     */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
