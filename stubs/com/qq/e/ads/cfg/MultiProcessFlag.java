// A stand-in for the GDT ad SDK's multi-process flag (the SDK is not served).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) { multiProcess = value; }
    public static boolean isMultiProcess() { return multiProcess; }
}
