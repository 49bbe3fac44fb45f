/*
 * Loads a single native ad from KsAdSDK for one ad slot, relying on KsBiddingAd for scene setup,
 * SDK readiness, the listener and error reporting. onLoadFinished defers loadNativeAd2 until the
 * SDK is ready. The load callback then either stores the first ad, applies its media extras, wraps
 * it with the listener and signals onAdLoaded, or ends loading and reports an error. The static
 * accessors let the anonymous listener read and write the loader's fields and call its inherited
 * methods. getAdInfo reads the stored ad by reflection, so it needs a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingAd {
    /**
     * Set only through storeNativeAd from a successful load callback, and null before that.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, BaseInitializer mInitializer, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener adListener, NativeAdState nativeAdState, String adUnitId) {
        super(context, mInitializer, mPositionConfigItem, adListener, nativeAdState, adUnitId);
    }

    private void loadNativeAd2() {
        // This timing covers only issuing the asynchronous request; each callback times itself
        // separately.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                // The error path logs under the ad unit id, ends loading, then reports the SDK's
                // numeric code joined to its message.
                AppLogger.logDebug(KsNativeAdLoader.readAdUnitId(KsNativeAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                KsNativeAdLoader.finishOnLoadError(KsNativeAdLoader.this);
                KsNativeAdLoader.reportLoadError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683674L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                long callbackStart = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first entry all
                // take the empty-result path.
                if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
                    KsNativeAdLoader.storeNativeAd(KsNativeAdLoader.this, ads.get(0));
                    KsNativeAdLoader loader = KsNativeAdLoader.this;
                    // Order matters here: the ad must be stored before readNativeAd is called,
                    // both here and for the wrapper, or both would see null.
                    loader.applyExtras(KsNativeAdLoader.readNativeAd(loader).getMediaExtraInfo());
                    KsNativeAdLoader owner = KsNativeAdLoader.this;
                    KsNativeAdLoader.storeAdWrapper(owner, new KsNativeAdWrapper(KsNativeAdLoader.readNativeAd(owner), KsNativeAdLoader.readAdListenerForWrapper(KsNativeAdLoader.this)));
                    // onAdLoaded fires only when a listener is set, but the wrapper is stored
                    // either way.
                    if (KsNativeAdLoader.readAdListenerForCheck(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.readAdListenerForCallback(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Ends loading before reporting, in the same order as the error callback.
                    KsNativeAdLoader.finishOnEmptyResult(KsNativeAdLoader.this);
                    KsNativeAdLoader.reportEmptyResult(KsNativeAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683674L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        KsNativeAdLoader loader = this;
        // Hands the load to runWhenSdkReady rather than calling it directly, so the request waits
        // on whatever readiness that inherited method checks.
        runWhenSdkReady(() -> loader.loadNativeAd2());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads the SDK's internal ad info through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Throws NullPointerException if no ad has been stored yet, and NoSuchFieldException if
        // the ad's runtime class lacks the named field. A non-AdInfo value makes the cast throw
        // ClassCastException. All of these pass to the caller through throws Throwable.
        Field declaredField = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInfo;
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        onActivityAttached();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * The static helpers from here on each wrap one field access or one inherited call in the same
     * timing pattern. The setters return the value they stored.
     */
    public static KsNativeAd storeNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ksNativeAd;
    }

    /**
     * Identical to finishOnLoadError; the empty-result path uses this one.
     */
    public static void finishOnEmptyResult(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reads adListener afresh on each call, as do readAdListenerForCheck and
     * readAdListenerForWrapper.
     */
    public static AdListener readAdListenerForCallback(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Identical to reportEmptyResult; the SDK error path uses this one with the combined code and
     * message.
     */
    public static void reportLoadError(KsNativeAdLoader ksNativeAdLoader, String error) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.notifyError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener readAdListenerForCheck(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * The callback stores a KsNativeAdWrapper here, in the inherited adWrapper field typed as
     * AbstractAdLoader.
     */
    public static AbstractAdLoader storeAdWrapper(KsNativeAdLoader ksNativeAdLoader, AbstractAdLoader abstractAdLoader) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.adWrapper = abstractAdLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return abstractAdLoader;
    }

    public static String readAdUnitId(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String unitId = ksNativeAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return unitId;
    }

    public static void finishOnLoadError(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener readAdListenerForWrapper(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns null until storeNativeAd has run.
     */
    public static KsNativeAd readNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = ksNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ksNativeAd;
    }

    public static void reportEmptyResult(KsNativeAdLoader ksNativeAdLoader, String error) {
        long startTime = System.currentTimeMillis();
        ksNativeAdLoader.notifyError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
