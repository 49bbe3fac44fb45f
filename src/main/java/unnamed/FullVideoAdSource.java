/*
 * Wraps a Baidu full-screen video ad as one ad source: loadAd builds a FullScreenVideoAd for the
 * slot, sets its request parameters and app sid, and starts loading, after which the SDK drives
 * the anonymous listener. Each callback logs under the inherited posId and forwards to the single
 * inherited AdListener. The app hears about a loaded ad only once the video has downloaded, which
 * is also when the ECPM level becomes this source's price. Failures go to handleError and then
 * reload. The shared videoAd field links loadAd to show, bidding reports and reflective access, so
 * loadAd has to run before them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

//// 视频
public class FullVideoAdSource extends BaseAdLoader {
    /**
     * The SDK ad from the latest loadAd call. It is null until loadAd runs, which is why show and
     * loadRawAdObject need loadAd first while onAdShow and reportBiddingFail check it for null.
     * Each loadAd call replaces it with a new instance, and the callbacks read the field through
     * getVideoAd rather than keeping their own copy, so they see whatever instance is current.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Hands every argument to the base class. No SDK object is created here, so nothing is
     * requested until loadAd is called.
     */
    public FullVideoAdSource(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem item,
                             AdListener listener, NativeAdState nativeAdState, String slotId) {
        super(context, initializer, item, listener, nativeAdState, slotId);
    }

    /**
     * Creates the SDK ad with the inherited context and slotId and the listener below, then
     * configures and loads it. Request parameters and the app sid are applied between construction
     * and load(), so they are in place when the request starts. The trailing false is passed to
     * the SDK constructor as given.
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        // The callbacks reach this instance only through FullVideoAdSource.this and the static
        // helpers further down. Every listener helper returns the same inherited listener field,
        // and every PosId helper returns the same posId, whatever its name.
        videoAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getClickPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(FullVideoAdSource.this) != null) {
                    getAdClickListener(FullVideoAdSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float platformPrice) {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getClosePosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullVideoAdSource.this) != null) {
                    getCloseTarget(FullVideoAdSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long time = System.currentTimeMillis();
                AppLogger.logErrorSimple(getFailPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                reportError(FullVideoAdSource.this, errorMsg);
                scheduleReload(FullVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLoadedPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getShowPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(FullVideoAdSource.this) != null) {
                    getShowTarget(FullVideoAdSource.this).onAdShown();
                }
                if (getVideoAd(FullVideoAdSource.this) != null) {
                    AppLogger.logDebug(getAdShowTag(FullVideoAdSource.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullVideoAdSource.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getVideoAd(FullVideoAdSource.this).getECPMLevel());
                    // The ECPM level is read from the SDK twice, once for the log and once here,
                    // and both reads happen inside the same callback.
                    getVideoAd(FullVideoAdSource.this).biddingSuccess(getVideoAd(FullVideoAdSource.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float progress) {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getSkipPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(FullVideoAdSource.this) != null) {
                    getSkipTarget(FullVideoAdSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                AppLogger.logErrorSimple(getDownloadFailPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportVideoError(FullVideoAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryLoad(FullVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getDownloadPosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isAdReady()) {
                    applyPrice(FullVideoAdSource.this, parsePrice(getVideoAd(FullVideoAdSource.this).getECPMLevel()));
                }

                if (getLoadedListener(FullVideoAdSource.this) != null) {
                    getLoadedTarget(FullVideoAdSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long time = System.currentTimeMillis();
                AppLogger.logInfoSimple(getCompletePosId(FullVideoAdSource.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getCompleteListener(FullVideoAdSource.this) != null) {
                    getCompleteTarget(FullVideoAdSource.this).onAdEnded();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683742L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The inherited buildRequestParameters result is built afresh on each loadAd call, so
        // every request gets newly built parameters.
        videoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid comes from the global AppSdk config, not from the initializer whose getAppId
        // the debug logs print.
        videoAd.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // Results of this request arrive through the listener callbacks above, not through a
        // return value.
        videoAd.load();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long time = System.currentTimeMillis();
        videoAd.show();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void reportBiddingFail(AdLoader highestAdLoader) {
        long time = System.currentTimeMillis();
        super.reportBiddingFail(highestAdLoader);
        if (videoAd != null) {
            String reason = getPriceStatus();
            HashMap reportMap = buildReportMap(highestAdLoader);
            // The log shows the same reason and map that biddingFail receives, next to the
            // initializer's app id and the slot id.
            AppLogger.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            videoAd.biddingFail(reason, reportMap);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long time = System.currentTimeMillis();
        boolean available = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        long time = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    /**
     * Returns the inherited listener. playCompletion null-checks with it before calling
     * getCompleteTarget, which reads the same field.
     */
    public static AdListener getCompleteListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the callbacks the current SDK ad. It can be null before loadAd assigns it, which
     * onAdShow checks for.
     */
    public static FullScreenVideoAd getVideoAd(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        FullScreenVideoAd ad = fullVideoAdSource.videoAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the inherited listener. onAdClick null-checks with it.
     */
    public static AdListener getClickListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited posId as the log key for onAdClose.
     */
    public static String getClosePosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Calls the inherited reload directly. It is used after a video download failure and behaves
     * the same as scheduleReload.
     */
    public static void retryLoad(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        fullVideoAdSource.reload();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener. onVideoDownloadSuccess null-checks with it before
     * getLoadedTarget uses the same field.
     */
    public static AdListener getLoadedListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same listener as getClickListener. onAdClick calls onAdClicked on the value
     * returned here.
     */
    public static AdListener getAdClickListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdLoaded once the video has downloaded.
     */
    public static AdListener getLoadedTarget(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdClosed.
     */
    public static AdListener getCloseTarget(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns posId as the log key for playCompletion.
     */
    public static String getCompletePosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Passes the price from parsePrice to the inherited updatePrice. The parameter is a boxed
     * Double and goes through unchanged, including a null if parsePrice returns one.
     */
    public static void applyPrice(FullVideoAdSource fullVideoAdSource, Double price) {
        long time = System.currentTimeMillis();
        fullVideoAdSource.updatePrice(price);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId as the log key for onAdSkip.
     */
    public static String getSkipPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns posId as the log key for onAdClick.
     */
    public static String getClickPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns posId as the log key for onVideoDownloadSuccess.
     */
    public static String getDownloadPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the listener that receives onAdEnded.
     */
    public static AdListener getCompleteTarget(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns posId as the key of the error log in onAdFailed.
     */
    public static String getFailPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns posId as the log key for onAdShow's first log line.
     */
    public static String getShowPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns posId as the log key for onAdLoaded, which only logs.
     */
    public static String getLoadedPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Hands the SDK's failure message to the inherited handleError. onAdFailed calls this before
     * scheduleReload.
     */
    public static void reportError(FullVideoAdSource fullVideoAdSource, String message) {
        long time = System.currentTimeMillis();
        fullVideoAdSource.handleError(message);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId as the key of the error log in onVideoDownloadFailed.
     */
    public static String getDownloadFailPosId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the inherited listener. onAdShow null-checks with it before getShowTarget.
     */
    public static AdListener getShowListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener. onAdClose null-checks with it before getCloseTarget.
     */
    public static AdListener getCloseListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited listener. onAdSkip null-checks with it before getSkipTarget.
     */
    public static AdListener getSkipListener(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdShown.
     */
    public static AdListener getShowTarget(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the inherited reload right away, with no delay added in this class. onAdFailed uses
     * it.
     */
    public static void scheduleReload(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        fullVideoAdSource.reload();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited slotId for onAdShow's debug log. This is the same value loadAd passed
     * to the SDK constructor.
     */
    public static String getSlotId(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.slotId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns posId, the same field the PosId helpers read. It is used as the key of onAdShow's
     * debug log.
     */
    public static String getAdShowTag(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        String id = fullVideoAdSource.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the listener that receives onSkippedVideo.
     */
    public static AdListener getSkipTarget(FullVideoAdSource fullVideoAdSource) {
        long time = System.currentTimeMillis();
        AdListener adListener = fullVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Does the same as reportError. onVideoDownloadFailed uses it, with a message from
     * StringDecoder instead of one from the SDK.
     */
    public static void reportVideoError(FullVideoAdSource fullVideoAdSource, String message) {
        long time = System.currentTimeMillis();
        fullVideoAdSource.handleError(message);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
