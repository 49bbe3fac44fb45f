/*
 * Callbacks reporting an ad's lifecycle: loading or failure with a reason, start, pause, end,
 * skip, reward, shown, click and close.
 */
package unnamed;

public interface AdListener {
    void onAdFailed(String reason);
    void onAdLoaded();
    void onAdRewarded();
    void onAdPaused();
    void onAdStarted();
    void onAdEnded();
    void onSkippedVideo();
    void onAdShown();
    void onAdClicked();
    void onAdClosed();
}
