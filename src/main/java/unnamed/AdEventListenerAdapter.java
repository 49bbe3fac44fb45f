package unnamed;

/**
 * 广告事件监听适配器
 */
public class AdEventListenerAdapter implements ResultListener {

    @Override
    public void onAdLoadStart() {

    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdRendered() {

    }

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
    public void onAdDismissed() {
    }

}
