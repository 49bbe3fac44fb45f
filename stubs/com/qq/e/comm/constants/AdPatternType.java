// A stand-in for the GDT ad SDK's ad pattern constants (the SDK is not served).
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
}
