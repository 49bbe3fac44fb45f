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
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdSource(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem item, AdListener listener, NativeAdState loadingState, String adCode) {
        super(context, initializer, item, listener, loadingState, adCode);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        (this.rewardVideoAd = new RewardVideoAd(this.context, this.adCode, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float arg0) {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                    adListener.onAdClosed();
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long start2 = System.currentTimeMillis();
                AppLogger.logErrorSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordLoadFailure(reason);
                loadNext();
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource.this.isAdReady()) {
                    RewardVideoAdSource.this.setBiddingPrice(RewardVideoAdSource.this.parsePrice(rewardVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                if (rewardVideoAd != null) {
                    AppLogger.logDebug(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource.this.getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float arg0) {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean arg0) {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg0);
                if (adListener != null) {
                    if (arg0) {
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onAdRewarded();
                    } else {
                        AdEventListener2 listener2 = (AdEventListener2) adListener;
                        listener2.onError(new ItemInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start2 = System.currentTimeMillis();
                AppLogger.logErrorSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdEnded();
                }
                long wasteTime = System.currentTimeMillis() - start2;
                if (wasteTime > 1705386683745L) {
                    System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        this.rewardVideoAd.load();
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a nested internal object of the SDK ad via reflection
        Object requestBean = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBean;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long start = System.currentTimeMillis();
        boolean adAvailable = super.isAdAvailable();
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void reportBiddingFail(AdLoader lostOwner) {
        long start = System.currentTimeMillis();
        super.reportBiddingFail(lostOwner);
        if (this.rewardVideoAd != null) {
            String status = getPriceStatus();
            HashMap extras = buildReportMap(lostOwner);
            AppLogger.logDebug(this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            this.rewardVideoAd.biddingFail(status, extras);
        }
        long wasteTime = System.currentTimeMillis() - start;
        if (wasteTime > 1705386683734L) {
            System.out.println(wasteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
