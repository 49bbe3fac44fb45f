// A stand-in for UMeng's crash SDK (UMCrash): UMeng is not served; it keeps the version and the callback it is given.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    /**
     * Keeps the callback without ever calling it; UMCrash calls it to add text to a crash report.
     */
    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
