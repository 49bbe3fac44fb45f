/*
 * Lets a class listen to loader events by overriding only the callbacks it needs: every AdListener
 * method gets an empty default, and several alternate event names funnel into one handler each.
 */
package unnamed;

/**
 * Ad event listener with the extra (error, reward, lifecycle) events; every method has a default so a listener
 * overrides only what it handles. The error and reward events the loaders post under other names are forwarded to
 * the ones listeners implement.
 */
public interface AdEventListener2 extends AdListener {

    @Override
    default void onAdFailed(String reason) {
    }

    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdRewarded() {
    }

    @Override
    default void onAdPaused() {
    }

    @Override
    default void onAdStarted() {
    }

    @Override
    default void onAdEnded() {
    }

    @Override
    default void onSkippedVideo() {
    }

    @Override
    default void onAdShown() {
    }

    @Override
    default void onAdClicked() {
    }

    @Override
    default void onAdClosed() {
    }

    default void onAdRequested() {
    }

    default void onAdPrepared() {
    }

    default void onAdResumed() {
    }

    default void onAdLoadError(ItemInfo errorInfo) {
    }

    default void onAdError(ItemInfo errorInfo) {
    }

    default void onAdExpired(ItemInfo errorInfo) {
    }

    default void onAdEvent(ItemInfo eventInfo) {
    }

    default void onEvent(ItemInfo eventInfo) {
    }

    default void onAdRewardInfo(AdRewardInfo rewardInfo) {
    }

    /**
     * Both reward names end in onAdRewardInfo, so overriding that one method catches either;
     * overriding onAdReward itself stops the forwarding for that name.
     */
    default void onAdReward(AdRewardInfo rewardInfo) {
        onAdRewardInfo(rewardInfo);
    }

    default void onRewardEarned(AdRewardInfo rewardInfo) {
        onAdRewardInfo(rewardInfo);
    }

    /**
     * The load-failure aliases route to onAdLoadError; general and verification errors route to
     * onAdError below.
     */
    default void onAdLoadFailed(ItemInfo errorInfo) {
        onAdLoadError(errorInfo);
    }

    default void onLoadError(ItemInfo errorInfo) {
        onAdLoadError(errorInfo);
    }

    /**
     * Converts the structured error to its label so that listeners implementing only the String
     * version still hear it; a null info passes null on.
     */
    default void onAdFailed(ItemInfo errorInfo) {
        onAdFailed(errorInfo != null ? errorInfo.getLabel() : null);
    }

    default void onError(ItemInfo errorInfo) {
        onAdError(errorInfo);
    }

    default void onVerifyError(ItemInfo errorInfo) {
        onAdError(errorInfo);
    }
}
