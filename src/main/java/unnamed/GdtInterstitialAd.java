package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通 全屏视频广告
 */
public class GdtInterstitialAd extends AbstractRewardVideoAd {

    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(
            Context context,
            BaseInitializer initializer,
            PositionConfigBean.PositionConfigItem mPosItem,
            AdListener mAdListener,
            NativeAdState nativeAdState,
            String mRequestId
    ) {
        super(context, initializer, mPosItem, mAdListener, nativeAdState, mRequestId);
    }
    
    
    public static AdListener getClickCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAD;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    public static AdListener getLoadCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener getExposureCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExposureCallbackTarget(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    
    
    public static void clearLoadingState(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        vungleRewardVideoAd.resetLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCloseCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getVideoCompleteCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void notifyLoadFailure(GdtInterstitialAd vungleRewardVideoAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        vungleRewardVideoAd.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getVideoCompleteCallbackTarget(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseCallbackTarget(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClosedCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickedCallback(GdtInterstitialAd vungleRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = vungleRewardVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringUtils.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(logTag, message);
            resetLoading();
            reportFailure(message);
            if (AppSdk.getConfig().isToastShown()) {
                Toast.makeText(context, StringUtils.decode(new byte[]{}, new byte[]{}) + posName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705386683688L) {
                System.out.println(currentTimeMillis2
                        + StringUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getClickedCallback(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd gdtFullVideoAd2 = GdtInterstitialAd.this;
                gdtFullVideoAd2.reportPrice(getInterstitialAD(gdtFullVideoAd2).getECPM(), getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd gdtFullVideoAd3 = GdtInterstitialAd.this;
                gdtFullVideoAd3.applyExtras(getInterstitialAD(gdtFullVideoAd3).getExtraInfo());
                setLoaded(GdtInterstitialAd.this, true);
                if (getLoadCallback(GdtInterstitialAd.this) != null) {
                    getLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                getInterstitialAD(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCompleteCallback(GdtInterstitialAd.this) != null) {
                            getVideoCompleteCallbackTarget(GdtInterstitialAd.this).onAdShown();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (error != null
                                ? StringUtils.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringUtils.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1705386683688L) {
                            System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCallback(GdtInterstitialAd.this) != null) {
                    getExposureCallbackTarget(GdtInterstitialAd.this).onAdRewarded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedCallback(GdtInterstitialAd.this) != null) {
                    getCloseCallbackTarget(GdtInterstitialAd.this).onAdEnded();
                    getCloseCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtInterstitialAd.this.requestUrl("", 0, 3);
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                clearLoadingState(GdtInterstitialAd.this);
                notifyLoadFailure(GdtInterstitialAd.this, error.getErrorCode()
                        + StringUtils.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705386683688L) {
                    System.out.println(currentTimeMillis2 + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(bidId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener, null, bidId);
        }
        interstitialAD.loadFullScreenAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getResponseData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractJsonResponse = extractJsonResponse();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonResponse;
    }

    @Override
    public boolean isReady5() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks a chain of private fields inside the SDK ad object to reach its response JSON.
    public JSONObject extractJsonResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object superValue = ReflectUtil.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectUtil.getField(superValue, superValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object deeperValue = ReflectUtil.getField(nestedValue, nestedValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtil.getField(deeperValue, deeperValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        JSONObject responseJson = (JSONObject) ReflectUtil.getField(holder, holder.getClass().getSuperclass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return responseJson;
    }

    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPriceCents);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String priceTag, int poolPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + priceTag
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + poolPrice);
            interstitialAD.sendLossNotification(
                    poolPrice,
                    1,
                    priceTag
            );
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683688L) {
            System.out.println(currentTimeMillis2
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }
}
