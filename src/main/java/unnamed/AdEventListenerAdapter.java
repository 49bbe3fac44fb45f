/*
 * Implements the ResultListener ad callbacks with empty bodies, so a subclass overrides only the
 * events it cares about and inherits no-ops for the rest.
 */
package unnamed;

/**
 * 广告事件监听适配器
 */
public class AdEventListenerAdapter implements ResultListener {

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onAdRewarded() {

    }

    @Override
    public void onAdPaused() {

    }

    /**
     * The ad result arrives untyped as Object and is dropped unless a subclass overrides this.
     */
    @Override
    public void onResult(Object adResult) {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed(String error) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdEnded() {
    }

}
