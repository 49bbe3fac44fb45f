/*
 * Loads one full-screen video ad through the ad SDK, keeps it, and passes its load, show, click,
 * skip, completion and close events to the shared AdListener. onLoadFinished sends the request,
 * and the reply comes back later through callbacks. On success the ad is stored in
 * fullScreenVideoAd and interactionListener is built. Only after that does showAd display
 * anything, and only then can getMediaExtraInfo read the ad's material data by reflection.
 * getBidRequest builds a bidding token from the same slot that buildAdSlot produces for the load
 * request.
 */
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
    /**
     * Stays null until onFullScreenVideoAdLoad sets it. showAd checks for null, but
     * getMediaExtraInfo reads it without a check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh on each successful load. It is attached once at load time and attached again in
     * showAd, so the ad always reports to the listener from its latest load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument is passed on unchanged to CsjBiddingAd. Fields used below, such as slotId,
     * adKey, adTag, adListener and application, come from that base class.
     */
    public FullScreenVideoAdProvider(Context context, BaseInitializer config, PositionConfigBean.PositionConfigItem positionConfig
            , AdListener adListener, NativeAdState nativeState, String keyName) {
        super(context, config, positionConfig, adListener, nativeState, keyName);
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous, so this method returns before any callback runs. Callers
        // learn the outcome only through adListener or the recorded error message.
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logErrorSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message);
                // The ad is released before the error text is recorded, so anything that reads the
                // error finds this provider already released.
                releaseAd();
                // The stored message is the numeric error code joined to the SDK's message text.
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683075L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
                // This has to be assigned before the next lines, because applyExtras, the download
                // listener and the interaction listener all go through this field.
                fullScreenVideoAd = ad;
                // The ad's extra media info is handed to the base class straight after loading,
                // before adListener hears that the ad is ready.
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                //设置下载的监听
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                // Each SDK interaction event is sent to the matching adListener method. Every
                // forward is skipped when adListener is null, while logging and app-level
                // reporting still run.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long interactionStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        // When nativeAdState is null, the event is recorded with an empty string
                        // in place of the session id.
                        ApplicationHolder.getInstance(application)
                                .recordEvent(nativeAdState != null ? getSessionId() : "");
                        long interactionElapsed = System.currentTimeMillis() - interactionStart;
                        if (interactionElapsed > 1705386683047L) {
                            System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long interactionStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long interactionElapsed = System.currentTimeMillis() - interactionStart;
                        if (interactionElapsed > 1705386683047L) {
                            System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long interactionStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Each close reports a reward first and then the close. This happens
                            // on every close, whether the video was finished or skipped.
                            adListener.onAdRewarded();
                            adListener.onAdClosed();
                        }
                        long interactionElapsed = System.currentTimeMillis() - interactionStart;
                        if (interactionElapsed > 1705386683047L) {
                            System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long interactionStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            //要求播放结束的回调
                            adListener.onAdEnded();
                        }
                        // The elapsed-time report runs on every completion, even when adListener
                        // is null.
                        ApplicationHolder.getInstance(application).reportElapsed();
                        long interactionElapsed = System.currentTimeMillis() - interactionStart;
                        if (interactionElapsed > 1705386683047L) {
                            System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long interactionStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long interactionElapsed = System.currentTimeMillis() - interactionStart;
                        if (interactionElapsed > 1705386683047L) {
                            System.out.println(interactionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching here means events are delivered even if the ad is shown without going
                // through showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after the ad is stored and its listeners are set. A
                    // caller may therefore call showAd from inside onAdLoaded.
                    adListener.onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683075L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only writes a log entry and notifies no one.
            @Override
            public void onFullScreenVideoCached() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(slotId, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683075L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad does no work apart from the timing check.
            // The ad passed in is not used.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683075L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取广告内部的素材信息
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first two steps each read a named field from the previous object. The third calls a
        // named method on the second result. Any step that fails raises an exception to the
        // caller, which is why the method declares Throwable.
        Object info = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        info = ReflectUtils.reflect(info)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        info = ReflectUtils.reflect(info)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The cast raises ClassCastException if the reflected method returns anything other than a
        // JSONObject.
        JSONObject object = (JSONObject) info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing happens, and nothing is reported, if no ad has loaded yet or the activity is
        // null. Callers get no signal that the show was skipped.
        if (fullScreenVideoAd != null && activity != null) {
            //设置广告互动监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取头条竞价请求
     */
    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // The token comes from a newly built ad slot, so it matches the request that
        // onLoadFinished would send for this position.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true
                , 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isReady7() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
