/*
 * Adapts a reward video ad from the com.baidu.mobads SDK to the shared BaseAdLoader flow. loadAd
 * creates the SDK ad with a listener, configures it and starts loading; the SDK then calls that
 * listener. The listener passes events on to adListener, records failures and moves on through
 * loadNext, and sets the bidding price when the ad loads. The rewardVideoAd field is the shared
 * state: loadAd creates it, and showAd, loadRawAdObject and reportBiddingFail read it later, so
 * loadAd must run first. Bidding results go back to the SDK through biddingSuccess when the ad is
 * shown and through biddingFail when it loses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdSource extends BaseAdLoader {
    /**
     * Holds the SDK ad built in loadAd and stays null until then. onAdShow and reportBiddingFail
     * check it for null, while showAd and loadRawAdObject do not.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader; adCode is later used as the SDK slot code
     * when loadAd builds the ad.
     */
    public RewardVideoAdSource(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem item, AdListener listener, NativeAdState loadingState, String adCode) {
        super(context, initializer, item, listener, loadingState, adCode);
    }

    @Override
    public void loadAd() {
        // Each method here times itself with the wall clock and prints the elapsed milliseconds
        // only when they exceed a fixed constant; the real work happens between the two
        // timestamps.
        long startTime = System.currentTimeMillis();
        (this.rewardVideoAd = new RewardVideoAd(this.context, this.adCode, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null adListener only skips forwarding the event; the log line above still
                // runs.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                // The playScale the SDK passes is not used; only the close event is passed on.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logErrorSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // A load failure is recorded with the SDK reason, and then loadNext moves on to
                // the next source; adListener is not told about the failure here.
                recordLoadFailure(reason);
                loadNext();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed from the SDK eCPM level only while isAdReady holds, so a
                // loaded ad the base class does not count as ready keeps its earlier bidding
                // price. adListener is told about the load either way.
                if (RewardVideoAdSource.this.isAdReady()) {
                    RewardVideoAdSource.this.setBiddingPrice(RewardVideoAdSource.this.parsePrice(rewardVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                // When the ad is shown, its own eCPM level is logged with the app id and ad code.
                // The same level is then sent back to the SDK as the winning bid.
                if (rewardVideoAd != null) {
                    AppLogger.logDebug(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource.this.getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip reaches the listener as onSkippedVideo; playScale is ignored, as in
                // onAdClose.
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                if (adListener != null) {
                    // A verified reward goes to onAdRewarded. An unverified one becomes an
                    // ItemInfo error with code -500, sent through onError. That path needs
                    // adListener to also be an AdEventListener2, or the cast fails.
                    if (verified) {
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onAdRewarded();
                    } else {
                        AdEventListener2 listener2 = (AdEventListener2) adListener;
                        listener2.onError(new ItemInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                // A failed video download is handled exactly like onAdFailed: recorded as a load
                // failure, then loadNext.
                AppLogger.logErrorSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                // A successful download is only logged; adListener learns that the ad is ready
                // only through onAdLoaded.
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Play completion reaches the listener as onAdEnded; it is separate from the
                // reward, which arrives through onRewardVerify.
                if (adListener != null) {
                    adListener.onAdEnded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // The chained setAppSid above acts on the same instance just stored in rewardVideoAd,
        // using the AppSdk config id or its default. The setters that follow configure that one
        // object.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        // User id, extra info built with true and request parameters are all set before load, so
        // the request that load starts uses them.
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a nested internal object of the SDK ad via reflection
        Object requestBean = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBean;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used; show is called on the SDK ad built by loadAd.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        // Only timing is added to the base class check.
        boolean adAvailable = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports bidding support, with no dependence on load state.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always REWARD_VIDEO, whatever the instance's state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void reportBiddingFail(AdLoader lostOwner) {
        long startTime = System.currentTimeMillis();
        // Base bookkeeping runs first, whether or not an SDK ad exists.
        super.reportBiddingFail(lostOwner);
        if (this.rewardVideoAd != null) {
            String status = getPriceStatus();
            // The loss status comes from getPriceStatus and the extras map from buildReportMap
            // with the loader passed as lostOwner. Both are logged and then passed to the SDK's
            // biddingFail.
            HashMap extras = buildReportMap(lostOwner);
            AppLogger.logDebug(this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            this.rewardVideoAd.biddingFail(status, extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
