// Part of the stand-in for the Baidu ad SDK: what the listeners of its full-screen and reward videos share.
package com.baidu.mobads.sdk.api;

public interface ScreenVideoAdListener {
    void onAdLoaded();
    void onAdFailed(String message);
    void onAdShow();
    void onAdClick();
    void onAdClose(float playScale);
    void onAdSkip(float playScale);
    void playCompletion();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
}
