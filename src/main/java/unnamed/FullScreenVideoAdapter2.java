package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends CsjBiddingAd {

    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(Context context, BaseInitializer priceEvaluator, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, NativeAdState adResult, String companyLogUrl) {
        super(context, priceEvaluator, positionConfig, adListener, adResult, companyLogUrl);
    }

    public final AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        applyAdSlotParams(adSlotBuilder);

        AdSlot result = adSlotBuilder.build();
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();

        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logErrorSimple(getAdCodeForError(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForError(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForError(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + errorCode + StringCipher.decode(new byte[0], new byte[0]) + errorMessage);
                notifyLoadFailed(FullScreenVideoAdapter2.this);
                reportError(FullScreenVideoAdapter2.this, errorCode + StringCipher.decode(new byte[0], new byte[0]) + errorMessage);
                long eChanged = System.currentTimeMillis() - currentTimeMillis;
                if (eChanged > 1705386683048L) {
                    System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(getAdCodeForLoad(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForLoad(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForLoad(FullScreenVideoAdapter2.this));
                FullScreenVideoAdapter2.this.fullScreenAd = fullScreenVideoAd;
                applyExtras(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForShow(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]) + getSlotIdForShow(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[0], new byte[0]) + getCodeIdForShow(FullScreenVideoAdapter2.this));
                        if (getShowListener(FullScreenVideoAdapter2.this) != null) {
                            getShowTarget(FullScreenVideoAdapter2.this).onAdRewarded();
                        }
                        ApplicationHolder.getInstance(getAppContextForShow(FullScreenVideoAdapter2.this)).recordEvent(getAdResult(FullScreenVideoAdapter2.this) != null ? getAdResultHolder(FullScreenVideoAdapter2.this).getTitle() : "");
                        long eChanged = System.currentTimeMillis() - currentTimeMillis;
                        if (eChanged > 1705386683080L) {
                            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForClick(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getClickListener(FullScreenVideoAdapter2.this) != null) {
                            getClickTarget(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long eChanged = System.currentTimeMillis() - currentTimeMillis;
                        if (eChanged > 1705386683080L) {
                            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForClose(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getCloseListener(FullScreenVideoAdapter2.this) != null) {
                            getCloseTarget(FullScreenVideoAdapter2.this).onAdEnded();
                            getCloseCallback(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long eChanged = System.currentTimeMillis() - currentTimeMillis;
                        if (eChanged > 1705386683080L) {
                            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForComplete(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getVideoCompleteListener(FullScreenVideoAdapter2.this) != null) {
                            getVideoCompleteTarget(FullScreenVideoAdapter2.this).onAdShown();
                        }
                        ApplicationHolder.getInstance(getAppContextForComplete(FullScreenVideoAdapter2.this)).reportElapsed();
                        long eChanged = System.currentTimeMillis() - currentTimeMillis;
                        if (eChanged > 1705386683080L) {
                            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(getAdCodeForSkip(FullScreenVideoAdapter2.this),
                                StringCipher.decode(new byte[0], new byte[0]));
                        if (getSkipListener(FullScreenVideoAdapter2.this) != null) {
                            getSkipTarget(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long eChanged = System.currentTimeMillis() - currentTimeMillis;
                        if (eChanged > 1705386683080L) {
                            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    }

                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (getLoadListener(FullScreenVideoAdapter2.this) != null) {
                    getLoadTarget(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long eChanged = System.currentTimeMillis() - currentTimeMillis;
                if (eChanged > 1705386683048L) {
                    System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(getAdCodeForCache(FullScreenVideoAdapter2.this),
                        toString() + StringCipher.decode(new byte[0], new byte[0]));
                long eChanged = System.currentTimeMillis() - currentTimeMillis;
                if (eChanged > 1705386683048L) {
                    System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long eChanged = System.currentTimeMillis() - currentTimeMillis;
                if (eChanged > 1705386683048L) {
                    System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
                }
            }
        });
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad data through two nested fields and a method call
        Object mediaRef = ReflectUtils.reflect(fullScreenAd)
                .field(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        Object baseAdRef = ReflectUtils.reflect(mediaRef)
                .field(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        JSONObject result = (JSONObject) ReflectUtils.reflect(baseAdRef)
                .method(StringCipher.decode(new byte[0], new byte[0]))
                .get();
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public boolean isReady3() {
        long currentTimeMillis = System.currentTimeMillis();
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType eChanged = AdSourceType.REWARD_VIDEO;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    @Override
    public String getBidRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot5();
        String bidRequest = TTAdSdk.getAdManager().getBiddingToken(slot, true, 8);
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683068L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
        return bidRequest;
    }

    public static String getAdCodeForComplete(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForClick(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForCache(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForSkip(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static NativeAdState getAdResultHolder(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdState eChanged = file.adState;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getLoadTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getVideoCompleteTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForShow(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getCodeIdForLoad(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.codeId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getCodeIdForShow(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.codeId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getVideoCompleteListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static Application getAppContextForShow(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        Application eChanged = file.application;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForClose(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getSkipTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForError(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getCloseCallback(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getLoadListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getAdCodeForLoad(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.logTag;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getSlotIdForShow(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.slotId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static Application getAppContextForComplete(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        Application eChanged = file.application;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getSlotIdForError(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.slotId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getSlotIdForLoad(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.slotId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static NativeAdState getAdResult(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdState eChanged = file.adState;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static String getCodeIdForError(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        String eChanged = file.codeId;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static void notifyLoadFailed(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        file.onLoadFailed();
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683067L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportError(FullScreenVideoAdapter2 file, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        file.onLoadError(message);
        long eChanged = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged > 1705386683067L) {
            System.out.println(eChanged + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener getClickTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getCloseTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683068L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }

    public static AdListener getShowTarget(FullScreenVideoAdapter2 file) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener eChanged = file.adListener;
        long eChanged2 = System.currentTimeMillis() - currentTimeMillis;
        if (eChanged2 > 1705386683067L) {
            System.out.println(eChanged2 + StringCipher.decode(new byte[0], new byte[0]));
        }
        return eChanged;
    }
}
