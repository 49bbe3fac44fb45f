// A stand-in for the GDT ad SDK's app-download dialog listener (the SDK is not served).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int choice);
}
