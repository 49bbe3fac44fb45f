/*
 * Reports a numeric permission status that depends on the device maker. checkPermissionStatus
 * tests the cached lowercase manufacturer name against a series of markers and runs the matching
 * vendor query in AutoStartUtils; a maker with no matching branch gets code 2. The two boolean
 * helpers call it with the application context and compare the code it returns.
 */
package com.syvetor.step.utils;

import android.content.Context;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AppHelper;
import unnamed.AutoStartUtils;
import unnamed.StringDecoder;

public class ShortcutPermission {
    private static final String vendorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read and lowercased once at class load, so every branch in checkPermissionStatus tests this
     * cached value.
     */
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    /**
     * Result codes for checkPermissionStatus; the boolean helpers below compare against the raw
     * numbers rather than these names.
     */
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_DENIED = 0;
    public static final int STATUS_ALLOWED = 1;
    public static final int STATUS_LIMITED = 2;

    /**
     * SOURCE retention means the marker exists only for tooling on int results and is gone from
     * compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {
    }

    public static boolean isPermissionGranted() {
        // Uses the application context, so it needs no Activity; true only when the code is
        // exactly 0.
        return checkPermissionStatus(AppHelper.getApplication()) == 0;
    }

    public static boolean isPermissionLimited() {
        // True for code 2, which is also the result on any manufacturer that no vendor branch
        // matches.
        return checkPermissionStatus(AppHelper.getApplication()) == 2;
    }

    @PermissionResult
    public static int checkPermissionStatus(Context context) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + manufacturer
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT;
        // Manufacturers without a dedicated check keep the limited status
        int vendorStatus = 2;
        // Branches are tried in order and the first contained marker wins, so a name that matches
        // several markers gets the earliest branch's query.
        if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            vendorStatus = AutoStartUtils.queryAutoStartState(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            vendorStatus = AutoStartUtils.queryProviderStatus(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            vendorStatus = AutoStartUtils.checkVendorWhitelist(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            vendorStatus = AutoStartUtils.checkAppOpsAutoStart(context);
        } else if (!manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vendorStatus;
    }
}
