/*
 * Loads one splash ad through the KsAdSDK load manager and, when asked to show it, puts the ad's
 * view into the ad slot's container. onLoadFinished hands requestAd to runWhenSdkReady, and a
 * successful load stores the ad in splashScreenAd and calls adListener.onAdLoaded. showAd reads
 * that field and the container held by nativeAdState, so it has no effect before a load succeeds.
 * Load errors and show errors both go to failLoad as "code-message" text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手开屏广告：加载快手开屏，展示时把开屏视图放进广告位容器，点击、展示、跳过与结束回调广告监听。
 */
public class KsSplashAdController extends KsBiddingAd {
    /**
     * Set only by a non-null load callback; showAd returns early while it is still null.
     */
    private KsSplashScreenAd splashScreenAd;

    public KsSplashAdController(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String str) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, str);
    }

    private void requestAd() {
        // The request's scene comes from createSceneBuilder(), and the result arrives later
        // through this listener rather than from the call itself.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a dash: code 40003 with "no ad" gives "40003-no
                // ad".
                failLoad(code + "-" + msg);
            }

            // The count of returned ads is ignored; only onSplashScreenAdLoad acts on a result.
            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A load callback without an ad counts as a failure, so onAdLoaded never fires
                // without an ad stored.
                if (ad == null) {
                    failLoad("no splash ad");
                    return;
                }
                splashScreenAd = ad;
                // applyExtras runs before onAdLoaded is sent.
                applyExtras(ad.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onLoadFinished() {
        runWhenSdkReady(this::requestAd);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container = nativeAdState != null ? nativeAdState.getContainer() : null;
        // Without a stored ad or a container, the method returns silently and no listener event
        // fires.
        if (splashScreenAd == null || container == null) {
            return;
        }
        View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                failLoad(code + "-" + msg);
            }

            @Override
            public void onAdShowEnd() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowStart() {
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onSkippedAd() {
                // A skip is sent as a skipped video and then a close, so a listener that waits
                // only for onAdClosed still ends the splash.
                if (adListener != null) {
                    adListener.onSkippedVideo();
                    adListener.onAdClosed();
                }
            }
        });
        // The container is cleared first, so the splash view is its only child and fills it in
        // both directions.
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
