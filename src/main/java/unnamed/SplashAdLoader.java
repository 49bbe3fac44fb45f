/*
 * Adapts a SplashAD splash ad to the loader contract inherited from AbstractRewardVideoAd.
 * onLoadFinished builds a SplashADListener and fetches an ad without showing it. The listener's
 * callbacks record progress in the loaded and showed fields and forward events to the inherited
 * listener. showSplash later places the fetched ad into the container held by nativeAdState, so it
 * depends on onLoadFinished having created splashAd first. Bidding results go back to SplashAD
 * through onAdReady and onPriceReady, and getResponse reads a JSONObject out of SplashAD's
 * internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Loads and shows splash ads through {@link SplashAD}.
 * Every method ends with an elapsed-time check against a fixed threshold that
 * does not fire in normal operation.
 */
public class SplashAdLoader extends AbstractRewardVideoAd {
    /**
     * Created in onLoadFinished and null until then. onAdReady and onPriceReady check it for null,
     * but showSplashAd and getJsonResponse dereference it directly, so they need a load to have
     * been started first.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded. onNoAD reads it to choose between its after-load branch
     * (onError2 and onFailure) and its before-load branch (requestUrl, onError and loadNext).
     */
    private boolean loaded;
    /**
     * Starts false and becomes true the first time onADTick calls onAdShown, so later ticks skip
     * that call.
     */
    private boolean showed;

    /**
     * Passes every argument straight to the superclass; no SplashAD is created here, which waits
     * for onLoadFinished.
     */
    public SplashAdLoader(Context context,
                          BaseInitializer initializer,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener listener,
                          NativeAdState nativeAdState,
                          String tag) {
        super(context, initializer, positionConfigItem, listener, nativeAdState, tag);
    }

    /**
     * Always reports true, without consulting any state.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the listener first and only then creates splashAd, because SplashAD takes the
     * listener in its constructor. Results arrive later through the listener's callbacks, not
     * through a return value.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        SplashADListener requestListener = new SplashADListener() {

            @Override
            public void onADLoaded(long cacheExpiration) {
                long callbackStart = System.currentTimeMillis();
                // The price is reported before loaded is set and before the listener hears of the
                // load, so anything driven by onAdLoaded runs after reportPrice has already been
                // called.
                reportPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                // Set before the listener is notified, so isLoaded reads true inside onAdLoaded,
                // and a later onNoAD for this loader takes the after-load branch.
                loaded = true;
                applyExtras(splashAd.getExtraInfo());
                // The null check and the call go through two different accessors, but both read
                // the same listener field, so the check does guard the call.
                if (SplashAdLoader.getLoadListener(SplashAdLoader.this) != null) {
                    SplashAdLoader.getLoadedListener(SplashAdLoader.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                // Logs the presentation and, when a listener is set, calls its onAdRewarded; the
                // check and the call again read the same field.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(SplashAdLoader.getTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdLoader.getPresentListener(SplashAdLoader.this) != null) {
                    SplashAdLoader.getListener(SplashAdLoader.this).onAdRewarded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADTick(long win) {
                long callbackStart = System.currentTimeMillis();
                // Calls onAdShown once, on the first tick whose value is 900 or less while a
                // listener is set. For ticks of 3000, 2000, 1000, 900 and 0, nothing happens until
                // 900; that tick sets showed, so the tick of 0 is skipped.
                if (win <= 900 && SplashAdLoader.getTickListener(SplashAdLoader.this) != null
                        && !SplashAdLoader.isShowed(SplashAdLoader.this)) {
                    AppLogger.logInfoSimple(SplashAdLoader.getTickTag(SplashAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + win);
                    SplashAdLoader.getTickAdListener(SplashAdLoader.this).onAdShown();
                    // Set only after onAdShown returns, so repeated ticks at or below 900 do not
                    // call it again.
                    SplashAdLoader.setShowed(SplashAdLoader.this, true);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long callbackStart = System.currentTimeMillis();
                // Exposure is only logged; no listener method is called here.
                AppLogger.logInfoSimple(SplashAdLoader.getExposeTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(SplashAdLoader.getClickTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Check and call read the same listener field through two accessors, as in
                // onADLoaded.
                if (SplashAdLoader.getClickAdListener(SplashAdLoader.this) != null) {
                    SplashAdLoader.getClickListener(SplashAdLoader.this).onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(SplashAdLoader.getExposureTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Dismissal maps to onAdClosed; as elsewhere, the null check and the call read the
                // same field.
                if (SplashAdLoader.getDismissListener(SplashAdLoader.this) != null) {
                    SplashAdLoader.getCloseListener(SplashAdLoader.this).onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long callbackStart = System.currentTimeMillis();
                // Fallbacks for when SplashAD passes a null error: code 500 and an empty message,
                // so the log and the reports below still get a numeric code.
                String msg = "";
                int code = 500;
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                AppLogger.logErrorSimple(SplashAdLoader.getErrorTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + msg);
                // The inherited failed flag is cleared with false before either branch runs.
                SplashAdLoader.setFailed(SplashAdLoader.this, false);
                // If onADLoaded already ran, the error goes to onError2 and then to onFailure,
                // with a message built from code and msg. Otherwise requestUrl is called, then
                // onError with the same kind of message, then loadNext.
                if (SplashAdLoader.isLoaded(SplashAdLoader.this)) {
                    onError2(code, msg);
                    SplashAdLoader.reportFailure(SplashAdLoader.this,
                            code
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + msg);
                } else {
                    requestUrl("", 0, 3);
                    SplashAdLoader.notifyError(SplashAdLoader.this,
                            code
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + msg);
                    // loadNext comes last, after the error has already been passed to onError.
                    SplashAdLoader.notifyNoAd(SplashAdLoader.this);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683693L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // When the inherited posId is null or empty (TextUtils.isEmpty), the four-argument
        // constructor is used; otherwise posId is added as a fifth argument. Both paths pass
        // getPosId() as the position and 5000 as the fetch-delay argument.
        if (TextUtils.isEmpty(posId)) {
            splashAd = new SplashAD(context, getPosId(), requestListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPosId(), requestListener, 5000, posId);
        }
        // Only fetches; showAd is called later from showSplashAd, once a container is available.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getJsonResponse and returns the same JSONObject typed as Object; any reflection
     * failure propagates as a Throwable.
     */
    @Override
    public Object getResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getJsonResponse();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Shows the fetched ad only when every condition holds. Otherwise it logs, reports -500
     * through onError2 and calls onFailure, without showing anything.
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The && chain runs left to right, so nativeAdState, its container and the activity are
        // null-checked before getContainer(), isFinishing() and isAttachedToWindow() are called on
        // them. A container that has not been attached to a window also blocks the show.
        boolean show = nativeAdState != null && nativeAdState.getContainer() != null
                && null != activity && !activity.isFinishing()
                && nativeAdState.getContainer().isAttachedToWindow();
        AppLogger.logInfoSimple(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
        if (show) {
            // splashAd is used without a null check here, so onLoadFinished must have run before
            // showSplash.
            splashAd.showAd(nativeAdState.getContainer());
        } else {
            AppLogger.logErrorSimple(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError2(-500,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point; it only forwards the activity to showSplashAd.
     */
    @Override
    public void showSplash(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads six fields in a chain, from splashAd down to a JSONObject. Each step calls getClass()
     * on the previous result, so a null at any level throws NullPointerException, and the method
     * then returns no partial result. splashAd must also be non-null before the first step.
     */
    public JSONObject getJsonResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the class two levels above SplashAD's runtime class,
        // passed explicitly, rather than on splashAd.getClass() itself.
        Object rawParam = ReflectUtil.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The next four lookups use each object's own runtime class.
        Object adData = ReflectUtil.getField(rawParam, rawParam.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeParam = ReflectUtil.getField(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object boostParam = ReflectUtil.getField(nativeParam, nativeParam.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object responseParam = ReflectUtil.getField(boostParam, boostParam.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of responseParam's runtime class. Its
        // value is cast to JSONObject, so a value of any other type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) ReflectUtil.getField(responseParam, responseParam.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Sends SplashAD a win notification carrying the inherited winPriceCents; does nothing if no
     * ad has been created yet.
     */
    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true; no state is checked.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Logs the app id, bidId, winnerId and priceCents at debug level, then calls
     * sendLossNotification with the price, a fixed second argument of 1 and the winner id. Nothing
     * is logged or sent while splashAd is still null.
     */
    @Override
    public void onPriceReady(String winnerId, int priceCents) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            AppLogger.logDebug(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
            splashAd.sendLossNotification(priceCents, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited tag and is used by onADClicked for its log line. getClickTag,
     * getExposureTag, getExposeTag, getTag, getTickTag and getErrorTag all return that same field.
     */
    public static String getClickTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener and serves as onADClicked's null check; getClickListener,
     * used for the call itself, reads the same field.
     */
    public static AdListener getClickAdListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADDismissed for its log tag.
     */
    public static String getExposureTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * onADDismissed's null check; getCloseListener below supplies the listener it actually calls.
     */
    public static AdListener getDismissListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADExposure for its log tag.
     */
    public static String getExposeTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onADPresent for its log tag.
     */
    public static String getTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * onADPresent's null check; getListener below supplies the listener that receives
     * onAdRewarded.
     */
    public static AdListener getPresentListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADTick, which appends the tick value to its log line.
     */
    public static String getTickTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the listener that receives onAdShown in onADTick; getTickListener below is the
     * matching null check.
     */
    public static AdListener getTickAdListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getTickListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes showed and returns the value passed in, not the previous value.
     */
    public static boolean setShowed(SplashAdLoader loader, boolean showed) {
        long startTime = System.currentTimeMillis();
        loader.showed = showed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showed;
    }

    /**
     * Read by onADTick so that onAdShown fires only while this is false.
     */
    public static boolean isShowed(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean showed = loader.showed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showed;
    }

    /**
     * Used by onNoAD for its error log line.
     */
    public static String getErrorTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the inherited failed field and returns the value passed in; onNoAD passes false.
     */
    public static boolean setFailed(SplashAdLoader loader, boolean failed) {
        long startTime = System.currentTimeMillis();
        loader.failed = failed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Read by onNoAD to pick its branch; true only after onADLoaded has run.
     */
    public static boolean isLoaded(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean loaded = loader.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Forwards to the inherited onFailure; used in onNoAD's after-load branch.
     */
    public static void reportFailure(SplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the inherited onError; used in onNoAD's before-load branch.
     */
    public static void notifyError(SplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the inherited loadNext; onNoAD calls it last in its before-load branch.
     */
    public static void notifyNoAd(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current splashAd, which is null before onLoadFinished.
     */
    public static SplashAD getSplashAd(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        SplashAD splashAd = loader.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Writes loaded and returns the value passed in, not the previous value.
     */
    public static boolean setLoaded(SplashAdLoader loader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        loader.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Supplies the listener that receives onAdLoaded in onADLoaded.
     */
    public static AdListener getLoadedListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADLoaded's null check; it reads the same listener field that getLoadedListener returns.
     */
    public static AdListener getLoadListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683693L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
