/*
 * onLoadFinished builds the ad object with a listener and starts its load. The load callback
 * reports the price and extra info, and the ad counts as loaded only once its video is cached.
 * showAd, the win notice and the loss notice all act on that stored object and do nothing before
 * it exists. Errors clear the loading state and report the failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * 广点通 激励视频广告: loads a RewardVideoAD for the position's ad id (with the bid token when it won a server bid,
 * built by {@link AbstractRewardVideoAd#createRewardVideoAd}), reports the load, show, reward and close to the
 * position's listener and shows the video on the activity. RewardVideoAd2 is this adapter counted as a reward video.
 */
public class RewardVideoAdapter extends AbstractRewardVideoAd {

    /**
     * Null until onLoadFinished runs; each later load replaces it.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAdapter(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionItem,
                              AdListener adListener, NativeAdState nativeAdState, String requestId) {
        super(context, initializer, positionItem, adListener, nativeAdState, requestId);
    }

    @Override
    public void onLoadFinished() {
        rewardVideoAD = createRewardVideoAd(context, placementId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Price and extra info are read on load, before caching, so they are set before
                // adListener hears onAdLoaded.
                reportPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyExtras(rewardVideoAD.getExtraInfo());
            }

            @Override
            public void onVideoCached() {
                // Load success is signalled here, after the video is cached, rather than in
                // onADLoad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            // Exposure is not forwarded; onADShow alone reports the show.
            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onAdEnded();
                }
            }

            @Override
            public void onADClose() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError error) {
                // The failure goes through requestUrl first, and then resetLoading runs before
                // reportFailure.
                requestUrl("", 0, 3);
                resetLoading();
                // The error text is the code and the message joined by a space, so code 5004 with
                // message "no ad" gives "5004 no ad".
                reportFailure(error.getErrorCode() + " " + error.getErrorMsg());
            }
        }, bidId);
        // Loading starts only after the field is assigned, so callbacks that read rewardVideoAD
        // see this new object.
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Before any load, or while the field is null, nothing is shown.
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public void onAdReady() {
        if (rewardVideoAD != null) {
            // The win notice carries the price held in winPriceCents.
            rewardVideoAD.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public void onPriceReady(String winner, int price) {
        if (rewardVideoAD != null) {
            // The loss notice carries the winner's price and name; the middle argument 1 is passed
            // on as written.
            rewardVideoAD.sendLossNotification(price, 1, winner);
        }
    }
}
