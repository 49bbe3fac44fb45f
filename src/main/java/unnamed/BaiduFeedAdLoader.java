/*
 * Loads one Baidu native feed ad for a position, keeps the first response for display, and reports
 * bidding results back on that response. loadAd sets the app SID and starts an asynchronous feed
 * request. On success the listener stores the response, sets the eCPM when isAdReady() is true,
 * wraps the response in a NativeResponseAdapter as showWrapper, and notifies adListener. showAd
 * binds that wrapper to an activity and reports a bidding win when the shown callback fires, while
 * onBiddingFail reports a loss. Both reports are skipped while nativeResponse is null, so they
 * depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度原生广告对象封装类
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once in the constructor and reused for every loadAd call, so repeated loads go
     * through the same manager instance.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Holds the first response of the most recent successful load. It stays null until
     * onNativeLoad receives a non-empty list, and each later successful load replaces it. showAd's
     * win report, onBiddingFail and loadRawAdObject all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(final Context context,
                             final BaseInitializer initializer,
                             final PositionConfigBean.PositionConfigItem positionConfig,
                             final AdListener adListener,
                             final NativeAdState state,
                             final String appId) {
        super(context, initializer, positionConfig, adListener, state, appId);
        // Uses the appId field as stored by the base constructor rather than the raw parameter, so
        // this line must stay after the super call.
        nativeManager = new BaiduNativeManager(context, this.appId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always returns FEED. The timing wrapper around the assignment does not affect the
        // returned value.
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        // The print branch runs only when the measured elapsed time exceeds this constant. Nothing
        // it produces feeds back into the method's result, and the same pattern repeats in every
        // method below.
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // A fresh request is built on each call from the base class's builder, so parameters are
        // not shared between loads.
        final RequestParameters request = buildRequestParameters().build();
        // The SID is taken from AppSdk's config at call time, just before the request. It can
        // therefore differ from the appId the manager was constructed with.
        nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // loadFeedAd returns before any result is known. The outcome arrives later through exactly
        // one of the load callbacks below (onNativeLoad, onNativeFail or onNoAd), and loadAd
        // itself reports nothing.
        nativeManager.loadFeedAd(request, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // 落地页关闭的回调
                AppLogger.logInfoSimple(getPositionIdOnNativeFail(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two accessors, but both read the same adListener
                // field. The close event is therefore forwarded only when a listener is set.
                if (getCallbackForLoad(BaiduFeedAdLoader.this) != null) {
                    getCallback(BaiduFeedAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(final int errorCode, final String message) {
                long start = System.currentTimeMillis();
                // The error code, a separator string and the SDK message are joined into one
                // string. The same string is logged and then stored as the loader's message.
                final String info = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(getPositionIdOnFail(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                // The message is stored before finishLoad runs, so anything finishLoad reads from
                // the message already sees this failure text.
                setLoadMessage(BaiduFeedAdLoader.this, info);
                finishLoadFailure(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(final List<NativeResponse> nativeResponseList) {
                long start = System.currentTimeMillis();
                AppLogger.logInfoSimple(getPositionIdOnLoad(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load: the message is set, finishLoad
                // is called, and the method returns. nativeResponse keeps whatever value it had
                // before.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    setErrorMessageOnLoad(BaiduFeedAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishFailedLoad(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683735L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept. For example, if three responses arrive, the second and
                // third are ignored.
                setNativeResponse(BaiduFeedAdLoader.this, nativeResponseList.get(0));
                // The eCPM is parsed from the response's ECPM level string only when isAdReady()
                // is true. Otherwise the loader's eCPM is left unchanged.
                if (isAdReady()) {
                    final double ecpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    setEcpmValue(BaiduFeedAdLoader.this, ecpm);
                }
                // 竞胜信息在广告展示时通过 biddingSuccess 上报
                setShowWrapper(BaiduFeedAdLoader.this, new NativeResponseAdapter(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getCallbackForBid(BaiduFeedAdLoader.this)));
                // The wrapper is assigned on the line above before listeners are told the ad
                // loaded. A listener that shows the ad right away therefore finds showWrapper set.
                // The check and the call read the same adListener field.
                if (getCallbackForShow(BaiduFeedAdLoader.this) != null) {
                    getCallbackForLoaded(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // A video download failure is only logged. It neither ends the load nor changes
                // the stored response.
                AppLogger.logErrorSimple(getPositionIdOnVideoFail(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // A video download success is likewise only logged, with no effect on load state.
                AppLogger.logInfoSimple(getPositionIdOnVideoSuccess(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(final int errorCode, final String message) {
                long start = System.currentTimeMillis();
                // This follows the same steps as onNativeFail — build the info string, log it, set
                // the message, finish the load — through differently named helpers.
                final String info = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // 广告加载失败
                AppLogger.logErrorSimple(getPositionIdOnNoAd(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                setNoAdMessage(BaiduFeedAdLoader.this, info);
                finishNoAdLoad(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This measures only the synchronous part of loadAd, not the wait for the SDK callback.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long start = System.currentTimeMillis();
        // Without a successful load, showWrapper is null and no show listener is bound. The status
        // update and startBidShow below still run.
        if (showWrapper != null) {
            // When the wrapper is the Baidu adapter, it gets the showing activity as its context,
            // replacing the context given when it was created during load.
            if (showWrapper instanceof NativeResponseAdapter) {
                ((NativeResponseAdapter) showWrapper).setContext(activity);
            }
            // The external adListener is wrapped in an AdShowCallback with a null second argument,
            // and onAdShown is overridden to add the win report.
            showWrapper.setAdListener(new AdShowCallback(adListener, null) {
                @Override
                public void onAdShown() {
                    long start = System.currentTimeMillis();
                    // The base callback runs first, so the external listener hears about the show
                    // before the win report is sent.
                    super.onAdShown();
                    // 展示时上报竞胜信息
                    if (BaiduFeedAdLoader.this.isAdReady() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        // Logs the win report with the ad source key, the app id and the
                        // response's ECPM level before sending it.
                        AppLogger.logDebug(getPositionIdOnBid(BaiduFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.this.getAdSource().getAdKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAppId(BaiduFeedAdLoader.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()
                        );
                        // The response's own ECPM level is passed back as the winning price. This
                        // runs every time onAdShown fires while the condition holds.
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // showStatus is set to 2 and startBidShow is called whether or not a wrapper existed.
        showStatus = 2;
        startBidShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long start = System.currentTimeMillis();
        // Delegates entirely to the base class; this override adds only the timing wrapper.
        boolean available = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads one field of the stored response by name through reflection. The field name comes
        // from StringDecoder, and any reflection failure propagates to the caller as the declared
        // Throwable.
        Object rawAd = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void onBiddingFail(final AdLoader winner) {
        long start = System.currentTimeMillis();
        // The base bidding-failure handling runs first; the Baidu-specific loss report comes after
        // it.
        super.onBiddingFail(winner);
        // 竞价失败，上报竞败信息
        if (nativeResponse != null) {
            // The price status and the winner-derived report map come from base-class helpers. The
            // same values are logged and then passed to biddingFail, so the log matches what was
            // sent.
            final String priceStatus = getPriceStatus();
            final HashMap map = buildReportMap(winner);
            AppLogger.logDebug(positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            appId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            priceStatus +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends the loss to the stored response together with the status and the map built
            // from the winning loader.
            nativeResponse.biddingFail(priceStatus, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every static helper below, this reads or writes a single field of the given loader so
     * the anonymous listeners can reach it. getCallback, getCallbackForLoad, getCallbackForShow,
     * getCallbackForBid and this method all return the same adListener.
     */
    public static AdListener getCallbackForLoaded(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getCallbackForLoaded.
     */
    public static AdListener getCallback(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, so the null checks in the listeners test the same object that is then
     * called.
     */
    public static AdListener getCallbackForLoad(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * This and the other getPositionIdOn helpers all return the loader's positionId field. They
     * differ only in the callback that uses them.
     */
    public static String getPositionIdOnNoAd(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId for the win report log in showAd.
     */
    public static String getPositionIdOnBid(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the appId field as stored by the base class, not the SID set on the manager in
     * loadAd.
     */
    public static String getAppId(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String appId = loader.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns null until a successful load has stored a response, which is why showAd's listener
     * checks the result before using it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the loader's construction-time context, which the adapter uses until showAd replaces
     * it with the activity.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * setNoAdMessage, setLoadMessage and setErrorMessageOnLoad all call setMessage. Each
     * overwrites the previous message rather than appending to it.
     */
    public static void setNoAdMessage(BaiduFeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.setMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLoadMessage(BaiduFeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.setMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double, so the primitive eCPM from onNativeLoad is autoboxed on the way in.
     */
    public static void setEcpmValue(BaiduFeedAdLoader loader, Double ecpm) {
        long start = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onNativeLoad uses it only as the null check before calling
     * getCallbackForLoaded.
     */
    public static AdListener getCallbackForShow(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * finishNoAdLoad, finishLoadFailure and finishFailedLoad all call finishLoad. Success and
     * failure paths end through the same base method, so the message set beforehand is what tells
     * them apart.
     */
    public static void finishNoAdLoad(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail after setLoadMessage has stored the error info.
     */
    public static void finishLoadFailure(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the landing-page-closed log.
     */
    public static String getPositionIdOnNativeFail(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId for the video-download-success log.
     */
    public static String getPositionIdOnVideoSuccess(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId for the log written on entry to onNativeLoad, before the list is checked.
     */
    public static String getPositionIdOnLoad(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Sets the message used when onNativeLoad receives a null or empty list.
     */
    public static void setErrorMessageOnLoad(BaiduFeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.setMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the video-download-failure log.
     */
    public static String getPositionIdOnVideoFail(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId for the onNativeFail error log.
     */
    public static String getPositionIdOnFail(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Passes the same adListener to the NativeResponseAdapter built in onNativeLoad.
     */
    public static AdListener getCallbackForBid(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Ends the load after an empty or null response list.
     */
    public static void finishFailedLoad(BaiduFeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier response and returns the argument unchanged, so a caller can use the
     * stored value inline.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long start = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Replaces any earlier wrapper and returns the argument. showAd reads the field later, so a
     * newer load changes what gets shown.
     */
    public static AbstractAdLoader setShowWrapper(BaiduFeedAdLoader loader, AbstractAdLoader wrapper) {
        long start = System.currentTimeMillis();
        loader.showWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }
}
