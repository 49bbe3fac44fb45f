/*
 * Wraps one full-screen video ad from the TTAdNative SDK and forwards its lifecycle events to the
 * shared AdListener held by CsjBiddingAd. onLoadFinished sends the load request for the slot built
 * by buildAdSlot. On success, the SDK callback stores the returned ad in videoAd, applies its
 * media extras, builds and attaches the interaction listener, and only then reports onAdLoaded. On
 * failure, it resets state and reports the error. showAd later reattaches the listeners and
 * displays the stored ad, and destroy drops it. The many static accessors read inherited fields or
 * call inherited methods on behalf of the anonymous listener classes. getBidRequest derives a
 * bidding token from the same slot.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends CsjBiddingAd {
    /**
     * Null until the SDK's load callback delivers an ad, and cleared again by destroy. showAd and
     * getRawAdInfo both read it, so neither has an ad to work on before a successful load or after
     * destroy.
     */
    public TTFullScreenVideoAd videoAd;

    /**
     * Built inside the same load callback that sets videoAd, right after the ad is stored, and
     * never cleared by destroy. showAd reattaches this same instance, so every show of one loaded
     * ad reports through one set of handlers.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to CsjBiddingAd unchanged. The adListener, tag, slotId, positionId,
     * adState and application fields read by the accessors below all come from that parent.
     */
    public FullScreenVideoAd2(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem config, AdListener adListener, NativeAdState state, String appId) {
        super(context, initializer, config, adListener, state, appId);
    }

    /**
     * Returns the inherited adListener. Every AdListener accessor in this class reads that one
     * field, whatever its name suggests. A null check through one accessor therefore guards a call
     * made through another.
     */
    public static AdListener getVideoCompleteListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, which is the same object that getLoadCallback returns; the load callback
     * checks one and calls the other.
     */
    public static AdListener getLoadListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited slotId. getShowSlotId and getErrorSlotId read the same field and are
     * used in the show and error log lines.
     */
    public static String getSlotId(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Delegates to the inherited notifyError with the text built by the load error callback, which
     * puts the numeric code before the SDK message.
     */
    public static void callNotifyError(FullScreenVideoAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.notifyError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getSkipCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited tag used as the log tag for the error line. Most of the other tag
     * accessors read this same field.
     */
    public static String getErrorTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSkipTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getShowSlotId(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited adState, which may be null. onAdShow checks it through getShowAdInfo
     * and reads the title through this accessor; both return the same field.
     */
    public static NativeAdState getAdInfo(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        NativeAdState state = ad.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static String getErrorSlotId(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getClickTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getClickListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static NativeAdState getShowAdInfo(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        NativeAdState state = ad.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Despite its name, returns positionId rather than tag, so the load log line carries both the
     * tag and the position id.
     */
    public static String getLoadTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCloseTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getCloseCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoCompleteTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Runs the inherited resetState. The load error callback calls it before reporting the error.
     */
    public static void callResetState(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCallbackOnClose(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId. The error log line places it before the slot id, the error code and the
     * SDK message.
     */
    public static String getErrorSuffix(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getCompleteCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener getShowCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited Application used to obtain the ApplicationHolder instance when a show
     * is recorded. getApplicationForStats returns the same field for the video-complete report.
     */
    public static Application getApplication(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        Application app = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static AdListener getSkipListener(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, which appears in the show log line ahead of the slot id from
     * getShowSlotId.
     */
    public static String getShowSlot(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Application getApplicationForStats(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        Application app = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static AdListener getClickCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadTagForLog(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683041L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCachedTag(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; its null check guards the onAdLoaded call made through getLoadListener.
     */
    public static AdListener getLoadCallback(FullScreenVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Loading is asynchronous: this method returns once the request is sent, and every outcome
        // arrives later through the anonymous FullScreenVideoAdListener. The slot comes from the
        // inherited buildAdSlot, the same builder getBidRequest uses.
        createAdNative2().loadFullScreenVideoAd(
                buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        // Logs the listener's own toString followed by the position id, slot id,
                        // error code and SDK message, separated by decoded literals.
                        AppLogger.logErrorSimple(getErrorTag(FullScreenVideoAd2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorSuffix(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorSlotId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // State is reset before the error is reported, so anything that
                        // notifyError sets off already sees the reset state.
                        callResetState(FullScreenVideoAd2.this);
                        // The reported text is the code followed by a decoded separator and the
                        // message. For example, code 20001 with message "no ad" yields "20001",
                        // the separator, then "no ad".
                        callNotifyError(FullScreenVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683070L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        long startTime = System.currentTimeMillis();
                        // This no-argument cache callback only logs. Listeners are told about the
                        // ad on load, not once its video is cached.
                        AppLogger.logInfoSimple(getCachedTag(FullScreenVideoAd2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683070L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                        long startTime = System.currentTimeMillis();
                        // Logs the listener's toString, then the position id from getLoadTag and
                        // the slot id, under the common tag.
                        AppLogger.logInfoSimple(getLoadTagForLog(FullScreenVideoAd2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTag(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoAd2.this));

                        // The ad is stored before the interaction listener is built and before
                        // onAdLoaded fires. A caller reacting to onAdLoaded by calling showAd
                        // therefore finds videoAd already set.
                        videoAd = fullScreenVideoAd;
                        // Hands the SDK's media extra info for this ad to the inherited
                        // applyExtras before any listener is told the ad exists.
                        applyExtras(videoAd.getMediaExtraInfo());

                        // Each attach creates a new AdDownloadListener; showAd creates yet
                        // another, which replaces this one on the ad.
                        videoAd.setDownloadListener(new AdDownloadListener());
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                // The show log message is a decoded prefix, the position id, a
                                // decoded separator and the slot id.
                                AppLogger.logInfoSimple(getShowTag(FullScreenVideoAd2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowSlot(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowSlotId(FullScreenVideoAd2.this));
                                // The check uses getShowListener and the call uses
                                // getShowCallback. Both read adListener, so the check does protect
                                // the onAdShown call.
                                if (getShowListener(FullScreenVideoAd2.this) != null) {
                                    getShowCallback(FullScreenVideoAd2.this).onAdShown();
                                }
                                // Records a show event whether or not a listener exists, keyed by
                                // the adState title or by an empty string when adState is null.
                                ApplicationHolder.getInstance(getApplication(FullScreenVideoAd2.this))
                                        .recordEvent(getShowAdInfo(FullScreenVideoAd2.this) != null ? getAdInfo(FullScreenVideoAd2.this).getTitle() : "");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1705386683048L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();
                                AppLogger.logInfoSimple(getClickTag(FullScreenVideoAd2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A click on the video bar is forwarded to listeners as
                                // onAdClicked; with no listener, only the log line remains.
                                if (getClickListener(FullScreenVideoAd2.this) != null) {
                                    getClickCallback(FullScreenVideoAd2.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1705386683048L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();
                                AppLogger.logInfoSimple(getCloseTag(FullScreenVideoAd2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseListener(FullScreenVideoAd2.this) != null) {
                                    // A close reports onAdEnded and then onAdClosed, in that
                                    // order. If the video played to the end and was then closed,
                                    // the listener gets onAdEnded twice: once from onVideoComplete
                                    // and once here.
                                    getCloseCallback(FullScreenVideoAd2.this).onAdEnded();
                                    getCallbackOnClose(FullScreenVideoAd2.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1705386683048L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                AppLogger.logInfoSimple(getVideoCompleteTag(FullScreenVideoAd2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCompleteCallback(FullScreenVideoAd2.this) != null) {
                                    // Completion is reported to the listener as onAdEnded, the
                                    // same callback used on close.
                                    getVideoCompleteListener(FullScreenVideoAd2.this).onAdEnded();
                                }
                                // The elapsed report runs on every completion, including when no
                                // listener is set, because it sits outside the null check.
                                ApplicationHolder.getInstance(getApplicationForStats(FullScreenVideoAd2.this)).reportElapsed();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1705386683048L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();
                                AppLogger.logInfoSimple(getSkipTag(FullScreenVideoAd2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A skip is forwarded as the listener's own onSkippedVideo; this
                                // handler neither closes the ad nor reports onAdEnded.
                                if (getSkipListener(FullScreenVideoAd2.this) != null) {
                                    getSkipCallback(FullScreenVideoAd2.this).onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1705386683048L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // Attached here so that events fire even if showAd is never the path to
                        // display. showAd attaches the same instance again before showing.
                        videoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                        // onAdLoaded is the last step, after videoAd, its extras and both
                        // listeners are in place. A listener that shows at once gets a fully wired
                        // ad.
                        if (getLoadCallback(FullScreenVideoAd2.this) != null) {
                            getLoadListener(FullScreenVideoAd2.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683070L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683070L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the raw ad JSON through two nested SDK fields and a getter.
    @Override
    public Object getRawAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of videoAd, a field of that result, then calls a method and casts the
        // result to JSONObject. If videoAd is null, a field or method is missing, or the result is
        // not a JSONObject, the failure propagates through the declared throws Throwable.
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or an activity, the call does nothing and no listener is notified,
        // so callers get no signal that nothing was shown.
        if (videoAd != null && activity != null) {
            // The listeners are reattached before every show. A fresh download listener replaces
            // the previous one, while the interaction listener is the instance built at load time.
            videoAd.setDownloadListener(new AdDownloadListener());
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the GAME_GIFT_BONUS scene with a null scene string. Events then reach the
            // caller through interactionListener.
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports INTERACTION as the source type, a fixed value that does not depend on load
        // state.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for the slot from buildAdSlot. The flag and
        // the number are passed exactly as given. The token is returned unchanged and is null or
        // empty if the SDK gives that.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false in every case, whether or not videoAd holds a loaded ad.
        return false;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent's cleanup runs first, then the stored ad is dropped, so showAd and
        // getRawAdInfo no longer have an ad. interactionListener is kept.
        super.destroy();
        if (videoAd != null) {
            videoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
