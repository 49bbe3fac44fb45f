// A stand-in for UMeng's crash SDK callback (extra text attached to a crash report).
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
