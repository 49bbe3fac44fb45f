// A stand-in for the GDT ad SDK's AdData (the SDK is not served).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
