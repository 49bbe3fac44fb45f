/*
 * Loads and shows a full-screen video ad through the Ks ad SDK and turns the SDK's callbacks into
 * calls on the shared AdListener held by the base class. onLoadFinished defers requestAd until the
 * SDK is ready. requestAd then asks the SDK's load manager for an ad, and a successful load stores
 * the first returned ad in fullScreenAd. showAd and getAdInfo both work on that stored ad, so they
 * need a successful load first. showAd attaches a listener that forwards each play, click, skip
 * and close event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter extends KsBiddingAd {
    /**
     * Stays null until onFullScreenVideoAdLoad receives a usable ad, and is replaced on each later
     * successful load; showAd returns early and getAdInfo throws while it is null.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem config, AdListener adListener, NativeAdState state, String tag) {
        super(context, initializer, config, adListener, state, tag);
    }

    /**
     * Returns as soon as the request is queued; the result arrives later through the anonymous
     * listener, which either stores an ad and calls onAdLoaded or goes down the reset-and-report
     * error path.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene built by the base class's createSceneBuilder picks what the SDK loads; the
        // listener's callbacks reach this object's fields through the enclosing instance.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Clears the base class's load state before the failure is reported, so whatever
                // reacts to reportLoadError sees the reset state.
                resetOnLoadError();
                // The reported reason joins the SDK's numeric code and its message with a
                // separator text between them.
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first element is used; a null list, an empty list or a null first
                // element all go to the same error path as onError, so onAdLoaded is never called
                // for them.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenAd = list.get(0);
                    // Extras from the SDK's media info are applied before onAdLoaded fires, so
                    // they are already in place when the listener reacts to the load.
                    applyExtras(fullScreenAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    resetOnLoadError();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Defers the request through the base class's runWhenSdkReady rather than calling
        // requestAd at once, so no load is attempted before the SDK is ready.
        this.runWhenSdkReady(() -> FullScreenVideoAdapter.this.requestAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Class<?> adClass = fullScreenAd.getClass();
        // getDeclaredField searches only the fields declared on the ad's runtime class itself, not
        // those it inherits.
        Field adField = adClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so that get works even when the field is not public.
        adField.setAccessible(true);
        AdInfo adInfo = ((AdInfo) adField.get(fullScreenAd));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each of these three checks returns without any listener call: no ad loaded, the SDK
        // reports the ad as no longer enabled, or no activity was given.
        if (fullScreenAd == null) return;
        if (!fullScreenAd.isAdEnable()) return;
        if (activity == null) return;
        // Forces portrait playback.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // Set on every show, replacing any earlier listener, and before showFullScreenVideoAd so
        // that no event from this showing is missed.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            /**
             * 广告点击或者下载类=回调
             */
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();

                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            /**
             * 页面关闭
             */
            @Override
            public void onPageDismiss() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdEnded is sent before onAdClosed, so a dismissed ad also reads as ended;
                // after a full play, onVideoPlayEnd has already sent onAdEnded once, so the
                // listener then gets it twice.
                if (adListener != null) {
                    adListener.onAdEnded();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 跳过视频广告回调
             */
            @Override
            public void onSkippedVideo() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Skipping only forwards onSkippedVideo; the later page dismissal is what
                    // sends onAdEnded and onAdClosed.
                    adListener.onSkippedVideo();

                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频播放结束回调
             */
            @Override
            public void onVideoPlayEnd() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdEnded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 播放过程中出错
             */
            @Override
            public void onVideoPlayError(int what, int extra) {
                long startTime = System.currentTimeMillis();
                // A playback error is only logged with the SDK's two error values; the listener is
                // not told, so it still waits for dismissal.
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 播放过程中开始
             */
            @Override
            public void onVideoPlayStart() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The listener learns the ad was shown when playback starts, not when
                    // showFullScreenVideoAd is called.
                    adListener.onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Hands display to the SDK inside the given activity; everything after this point reaches
        // the listener only through the callbacks above.
        fullScreenAd.showFullScreenVideoAd(activity, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
