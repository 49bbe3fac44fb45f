/*
 * Wraps the SDK's express interstitial ad as a BaseAdLoader: loadAd builds the SDK ad object,
 * attaches a listener and starts the request, and show displays the ad once the SDK reports it
 * ready. The anonymous listener turns SDK events into calls on the adListener inherited from the
 * base class. Failures and no-fill both go through notifyFailure and then dispatchCallback. The
 * loaded notification to adListener comes from the video-download-success event, after a price has
 * been parsed and sent, not from the ad-loaded event. The expressAd field is shared by loading,
 * showing, bidding and reflection, so loadAd must run before show or onBiddingFail can act on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 插屏
 */
public class ExpressInterstitialAdWrapper extends BaseAdLoader {

    /**
     * SDK ad object for the current request; null until loadAd runs, and replaced by a fresh
     * instance on each loadAd call, so show, onBiddingFail and loadRawAdObject always act on the
     * latest request.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * All arguments go unchanged to the base class; this class adds no state besides expressAd,
     * which stays null until loadAd.
     */
    public ExpressInterstitialAdWrapper(Context context, BaseInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionItem,
                                 AdListener adListener, NativeAdState nativeAdState, String slotId) {
        super(context, sdkInitializer, positionItem, adListener, nativeAdState, slotId);
    }

    /**
     * Results of the request are not returned here; they arrive later through the listener
     * registered below, which forwards them to adListener or to the base-class report methods.
     */
    @Override
    public void loadAd() {
        // Taken before the ad object is built, so the elapsed time covers construction, setup and
        // the load call, but not the asynchronous result.
        long startTime = System.currentTimeMillis();
        // A new SDK ad object bound to slotId, replacing any earlier instance held in expressAd.
        expressAd = new ExpressInterstitialAd(context, slotId);
        // The app id comes from the global AppSdk config through its ...OrDefault getter, and is
        // set before load is called.
        expressAd.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // The listener is attached before load, so callbacks from this request reach it; each
        // override reaches the outer wrapper through ExpressInterstitialAdWrapper.this and the
        // static helpers at the end of the class.
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            // Load failure: the SDK code and message are recorded through notifyFailure, then
            // dispatchCallback runs. These are the same two steps onNoAd takes, so only the code
            // and message tell the two cases apart downstream.
            @Override
            public void onAdFailed(int code, String message) {
                // Times only this callback body, separately from the timing in loadAd.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnFailed(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ExpressInterstitialAdWrapper.reportFailure(ExpressInterstitialAdWrapper.this, code, message);
                ExpressInterstitialAdWrapper.notifyFailed(ExpressInterstitialAdWrapper.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                // A body that takes 2 ms gives 2 > 1705386683737, which is false, so nothing is
                // printed; the same check closes every callback below.
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Click is forwarded to adListener.onAdClicked only when a listener is set.
            // getClickListener and getClickCallback both return the same adListener field, so the
            // check guards the call.
            @Override
            public void onAdClick() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnClick(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressInterstitialAdWrapper.getClickListener(ExpressInterstitialAdWrapper.this) != null) {
                    ExpressInterstitialAdWrapper.getClickCallback(ExpressInterstitialAdWrapper.this).onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Close is forwarded to adListener.onAdClosed under the same null guard;
            // getCloseListener and getCloseCallback read the same field.
            @Override
            public void onAdClose() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnClose(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressInterstitialAdWrapper.getCloseListener(ExpressInterstitialAdWrapper.this) != null) {
                    ExpressInterstitialAdWrapper.getCloseCallback(ExpressInterstitialAdWrapper.this).onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure counts as the ad being shown: adListener.onAdShown fires, null-guarded by
            // getAdListener and getShowListener, which read the same field.
            @Override
            public void onADExposed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnExposed(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressInterstitialAdWrapper.getAdListener(ExpressInterstitialAdWrapper.this) != null) {
                    ExpressInterstitialAdWrapper.getShowListener(ExpressInterstitialAdWrapper.this).onAdShown();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No log line here. Reports load error -100, the same code show uses when the ad is
            // not ready, so a failed exposure and an unready show reach notifyLoadError
            // identically.
            @Override
            public void onADExposureFailed() {
                long callbackStart = System.currentTimeMillis();
                ExpressInterstitialAdWrapper.this.notifyLoadError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. adListener is not told about the load here; its onAdLoaded comes from
            // onVideoDownloadSuccess.
            @Override
            public void onADLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnLoaded(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No fill is handled exactly like onAdFailed: notifyFailure with the SDK code and
            // message, then dispatchCallback.
            @Override
            public void onNoAd(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnNoAd(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ExpressInterstitialAdWrapper.reportNoAd(ExpressInterstitialAdWrapper.this, code, message);
                ExpressInterstitialAdWrapper.notifyNoAd(ExpressInterstitialAdWrapper.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is where the wrapper reports a successful load. If isAdReady holds, the SDK's
            // ECPM level is turned into a price and sent; then, if adListener is set, onAdLoaded
            // fires. Because of this order, the price has already been passed to sendEcpm when the
            // listener hears about the load.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                // When isAdReady is false, the price step is skipped, but onAdLoaded below can
                // still fire.
                if (ExpressInterstitialAdWrapper.this.isAdReady()) {
                    ExpressInterstitialAdWrapper wrapper = ExpressInterstitialAdWrapper.this;
                    // parsePrice yields a primitive double; reportEcpm takes a Double, so the
                    // value is boxed on the call.
                    double price = wrapper.parsePrice(ExpressInterstitialAdWrapper.getExpressAd(wrapper).getECPMLevel());
                    ExpressInterstitialAdWrapper.reportEcpm(ExpressInterstitialAdWrapper.this, price);
                }
                // getDownloadListener and getLoadListener read the same adListener field, so this
                // check protects the onAdLoaded call. With no listener set, the log line is
                // skipped as well.
                if (ExpressInterstitialAdWrapper.getDownloadListener(ExpressInterstitialAdWrapper.this) != null) {
                    AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnVideoDownloadSuccess(ExpressInterstitialAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ExpressInterstitialAdWrapper.getLoadListener(ExpressInterstitialAdWrapper.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only. No failure is reported and no listener is called, so a failed video
            // download does not reach notifyFailure through this callback.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnVideoDownloadFailed(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; neither the base-class failure path nor adListener hears about a cache
            // failure.
            @Override
            public void onAdCacheFailed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnCacheFailed(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only. The load signal to adListener comes from onVideoDownloadSuccess instead.
            @Override
            public void onAdCacheSuccess() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnCacheSuccess(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the landing-page close. It does not call onAdClosed, which only onAdClose
            // triggers.
            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(ExpressInterstitialAdWrapper.getPosIdOnLpClosed(ExpressInterstitialAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        //设置请求参数
        RequestParameters requestParameters = buildRequestParameters().build();
        //加载广告
        expressAd.setRequestParameters(requestParameters);
        // Starts the request with the parameters just applied; the outcome is delivered through
        // the listener above, not returned.
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad only when expressAd exists and the SDK reports it ready. Otherwise it reports
     * load error -100, so calling show before loadAd, or before the ad is ready, yields an error
     * report rather than a null dereference.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null check comes first and && short-circuits, so isReady is never called on a
        // missing ad.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            // Same code and path as onADExposureFailed, so handlers of notifyLoadError see both
            // cases alike.
            notifyLoadError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns INTERACTION, whatever the load state; no field is read.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // A fixed constant, so the timing around it measures only a local assignment.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Reaches into the SDK ad in two reflective steps. It reads a named field of expressAd, then a
     * named field of that object, and returns the inner value. This depends on the SDK's private
     * field layout. If a lookup fails, the exception from ReflectUtils propagates to the caller,
     * as the throws Throwable clause allows.
     */
    @Override
    public Object loadRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    /**
     * Runs the base handling first. Then, only if an SDK ad exists, it builds a price status and a
     * report map from bestAd, logs them, and passes them to the SDK's biddingFail. If loadAd never
     * ran, only the base handling happens.
     */
    @Override
    public void onBiddingFail(AdLoader bestAd) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(bestAd);
        if (expressAd != null) {
            // Read once and used for both the log line and the SDK call, so the two always carry
            // the same status.
            String status = getPriceStatus();
            HashMap<String, Object> hashMap = buildReportMap(bestAd);
            // One message under posId that joins the ad source's app id, slotId, the status and
            // the map's toString.
            AppLogger.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            // Receives the same map instance that was just logged.
            expressAd.biddingFail(status, hashMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Availability is decided entirely by the base class; this override adds only timing around
     * it.
     */
    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    // Each accessor measures its own run time and prints it only past a threshold that is never reached in practice.
    public static String getPosIdOnFailed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        // Reads the base-class posId field directly; the listener callbacks pass the result as the
        // first argument of their log calls.
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * This and the other getPosIdOn... helpers are identical apart from their names: each returns
     * the wrapper's posId unchanged and serves one listener callback.
     */
    public static String getPosIdOnClick(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnClose(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnExposed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnLoaded(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnNoAd(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnVideoDownloadSuccess(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnVideoDownloadFailed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnCacheFailed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnCacheSuccess(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getPosIdOnLpClosed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the field as it stands, which is null before loadAd. It is used only in
     * onVideoDownloadSuccess, after isAdReady has been checked.
     */
    public static ExpressInterstitialAd getExpressAd(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressAd = wrapper.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * This and the seven other listener accessors below all return the same adListener field.
     * Their names only pair a null check with the call it guards inside each callback.
     */
    public static AdListener getCloseListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseCallback(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickCallback(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDownloadListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getShowListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadListener(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the code and message unchanged to notifyFailure. reportNoAd does exactly the same,
     * so failure and no-fill are recorded identically.
     */
    public static void reportFailure(ExpressInterstitialAdWrapper wrapper, int code, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.notifyFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls dispatchCallback with no arguments. The listener always calls it after the matching
     * report helper, so notifyFailure has already run when dispatch happens.
     */
    public static void notifyFailed(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.dispatchCallback();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportFailure; it is kept separate only for the onNoAd call site.
     */
    public static void reportNoAd(ExpressInterstitialAdWrapper wrapper, int code, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.notifyFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as notifyFailed; onNoAd calls it after reportNoAd.
     */
    public static void notifyNoAd(ExpressInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.dispatchCallback();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the boxed price to sendEcpm unchanged. For example, a parsePrice result of 12.5
     * arrives as Double 12.5. It is called only from onVideoDownloadSuccess, before onAdLoaded
     * fires.
     */
    public static void reportEcpm(ExpressInterstitialAdWrapper wrapper, Double price) {
        long startTime = System.currentTimeMillis();
        wrapper.sendEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
