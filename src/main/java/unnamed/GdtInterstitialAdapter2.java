/*
 * Adapts an interstitial ad from the com.qq.e SDK to the shared AdListener and bidding flow of its
 * base class. onLoadFinished needs a current Activity: it builds a fresh UnifiedInterstitialAD
 * bound to that Activity and an anonymous listener, then starts an asynchronous load whose SDK
 * callbacks are turned into price reports, the loaded flag and listener calls. The interstitialAD
 * field is shared by every later step: show3, onAdReady, onPriceReady and destroy each do nothing
 * while it is null, so they only act after onLoadFinished has run. getAdResponseJson reads the raw
 * response out of the SDK object's private fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter2 extends AbstractRewardVideoAd {

    /**
     * Null until onLoadFinished runs past its Activity check, and replaced by a new SDK object on
     * each such call.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter2(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NativeAdState nativeAdState, String positionId) {
        super(context, initializer, positionConfigItem, listener, nativeAdState, positionId);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK object if one was created.
        super.destroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }
    }

    @Override
    public void onLoadFinished() {
        // The SDK object is built on an Activity, so without one the load fails at once: load
        // state is cleared and the error is reported instead of starting a request.
        if (getActivity() == null) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(posId, string);
            clearLoadState();
            notifyError(string);
            // The toast is shown only when the global config is in debug mode.
            if (AppSdk.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + " " + string, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLogger.logInfoSimple(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are recorded before the loaded flag and onAdLoaded, so a
                // listener reacting to onAdLoaded already finds them set.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtras(interstitialAD.getExtraInfo());
                setLoaded(GdtInterstitialAdapter2.this, true);
                // Every listener getter in this class returns the same listener field, so each of
                // these null checks guards against an adapter built without a listener.
                if (getLoadListenerRef(GdtInterstitialAdapter2.this) != null) {
                    getLoadListener(GdtInterstitialAdapter2.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger.logInfoSimple(getErrorCodeId(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Load state is cleared before the failure is reported, so the failure callback
                // sees the adapter as no longer loading; the message joins the SDK error code and
                // error text.
                GdtInterstitialAdapter2.this.requestUrl("", 0, 3);
                resetState(GdtInterstitialAdapter2.this);
                notifyFail(GdtInterstitialAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADExposure() {
                AppLogger.logInfoSimple(getExposureCodeId(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(GdtInterstitialAdapter2.this) != null) {
                    getExposureListenerRef(GdtInterstitialAdapter2.this).onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                AppLogger.logInfoSimple(getPosId(GdtInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(GdtInterstitialAdapter2.this) != null) {
                    getClickListenerRef(GdtInterstitialAdapter2.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                // This log call passes null where the other callbacks pass the position id.
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(GdtInterstitialAdapter2.this) != null) {
                    getCloseListenerRef(GdtInterstitialAdapter2.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        // The five-argument constructor, with extra as its last argument, is used only when extra
        // is non-empty; a null or empty extra selects the three-argument form.
        if (TextUtils.isEmpty(extra)) {
            interstitialAD = new UnifiedInterstitialAD(activity, appId, unifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, appId, unifiedInterstitialADListener, null, extra);
        }
        // Video options must be set on the new object before loadAD so they apply to this request.
        applyVideoOption();
        // loadAD returns at once; the result arrives later through onADReceive or onNoAD.
        interstitialAD.loadAD();
    }

    @Override
    public Object getAdResponse() throws Throwable {
        // Returns the JSON found by the reflection chain below, so it has the same precondition
        // that an SDK object already exists.
        return getAdResponseJson();
    }

    @Override
    public boolean isLoadable() {
        // Always reports true, whatever the current state.
        return true;
    }

    @Override
    public void show3(Activity activity) {
        if (interstitialAD != null) {
            // The options are applied again because muteMode may have changed since the load.
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    @Override
    public void onAdReady() {
        if (interstitialAD != null) {
            // Sends the base class's winPrice as the win notification; nothing is sent before the
            // SDK object exists.
            interstitialAD.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onPriceReady(String uuid, int price) {
        if (interstitialAD != null) {
            AppLogger.logDebug(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Forwards the given price and uuid as a loss notification with reason value 1.
            interstitialAD.sendLossNotification(price, 1, uuid);
        }
    }


    private void applyVideoOption() {
        if (interstitialAD != null) {
            // A muteMode of 0 leaves the SDK's default video options. A value of 1 mutes both
            // autoplay and the detail page, and any other nonzero value unmutes both; for example,
            // muteMode 2 gives isMute false.
            if (muteMode != 0) {
                boolean isMute = muteMode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
    }

    /**
     * These static accessors let the anonymous listener reach base-class fields. Several
     * differently named ones return the very same posId or listener field.
     */
    public static String getPosId(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        return gdtInterstitialAdapter2.posId;
    }

    public static String getExposureCodeId(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        return gdtInterstitialAdapter2.posId;
    }

    public static String getErrorCodeId(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        return gdtInterstitialAdapter2.posId;
    }

    public static AdListener getExposureListenerRef(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    /**
     * Stores the flag and returns the same value, so the call can also serve as an expression.
     */
    public static boolean setLoaded(GdtInterstitialAdapter2 gdtInterstitialAdapterArg, boolean arg) {
        gdtInterstitialAdapterArg.loaded = arg;
        return arg;
    }

    public static AdListener getClickListenerRef(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    public static void resetState(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        gdtInterstitialAdapter2.clearLoadState();
    }

    public static AdListener getLoadListenerRef(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    public static AdListener getLoadListener(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    public static AdListener getExposureListener(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    public static AdListener getCloseListenerRef(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    /**
     * May return null before onLoadFinished has created the SDK object.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter2 gdtInterstitialAdapter2) {
        return gdtInterstitialAdapter2.interstitialAD;
    }

    public static AdListener getCloseListener(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    public static String getAdUnitId(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.posId;
    }

    public static void notifyFail(GdtInterstitialAdapter2 gdtInterstitialAdapter2, String arg) {
        // Routes to the base class's notifyError, just as the Activity check in onLoadFinished
        // does directly.
        gdtInterstitialAdapter2.notifyError(arg);
    }

    public static AdListener getClickListener(GdtInterstitialAdapter2 gdtInterstitialAdapterArg) {
        return gdtInterstitialAdapterArg.listener;
    }

    // Walks a chain of private SDK fields down to the raw response JSON.
    public JSONObject getAdResponseJson() throws Throwable {
        UnifiedInterstitialAD ad = this.interstitialAD;
        // The first field is read from the grandparent class of the SDK object. The next five hops
        // use the runtime class of the previous value, and the last two use its superclass. If any
        // hop yields null, the following getClass call throws NullPointerException, and every
        // failure propagates through the declared Throwable.
        Object delegate = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adapter = ReflectUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object core = ReflectUtil.getFieldValue(adapter, adapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object loader = ReflectUtil.getFieldValue(core, core.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object request = ReflectUtil.getFieldValue(loader, loader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object result = ReflectUtil.getFieldValue(request, request.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object response = ReflectUtil.getFieldValue(result, result.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field holding any other type throws
        // ClassCastException here.
        JSONObject poolObj = (JSONObject) ReflectUtil.getFieldValue(response, response.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return poolObj;
    }
}
