// A stand-in for the GDT ad SDK's multi-process flag (the SDK is not served).
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean value) { }
}
