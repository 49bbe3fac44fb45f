package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 全屏广告信息提供者
 */
public class FullScreenVideoAdProvider extends CsjBiddingAd {
    public TTFullScreenVideoAd fullScreenVideoAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdProvider(Context context, BaseInitializer config, PositionConfigBean.PositionConfigItem positionConfig
            , AdListener adListener, NativeAdState nativeState, String keyName) {
        super(context, config, positionConfig, adListener, nativeState, keyName);
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logErrorSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message);
                releaseAd();
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705386683075L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
                fullScreenVideoAd = ad;
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                //设置下载的监听
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        ApplicationHolder.getInstance(application)
                                .recordEvent(nativeAdState != null ? getSessionId() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705386683047L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705386683047L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdRewarded();
                            adListener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705386683047L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            //要求播放结束的回调
                            adListener.onAdEnded();
                        }
                        ApplicationHolder.getInstance(application).reportElapsed();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705386683047L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705386683047L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1705386683075L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705386683075L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705386683075L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取广告内部的素材信息
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object info = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        info = ReflectUtils.reflect(info)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        info = ReflectUtils.reflect(info)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject object = (JSONObject) info;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            //设置广告互动监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取头条竞价请求
     */
    @Override
    public String getBidRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true
                , 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isReady7() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683078L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
