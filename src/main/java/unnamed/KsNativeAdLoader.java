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
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, BaseInitializer mInitializer, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener adListener, NativeAdState nativeAdState, String adUnitId) {
        super(context, mInitializer, mPositionConfigItem, adListener, nativeAdState, adUnitId);
    }

    private void loadNativeAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.logDebug(KsNativeAdLoader.readAdUnitId(KsNativeAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                KsNativeAdLoader.finishOnLoadError(KsNativeAdLoader.this);
                KsNativeAdLoader.reportLoadError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705386683674L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    KsNativeAdLoader.storeNativeAd(KsNativeAdLoader.this, list.get(0));
                    KsNativeAdLoader loader = KsNativeAdLoader.this;
                    loader.applyExtras(KsNativeAdLoader.readNativeAd(loader).getMediaExtraInfo());
                    KsNativeAdLoader owner = KsNativeAdLoader.this;
                    KsNativeAdLoader.storeAdWrapper(owner, new KsNativeAdWrapper(KsNativeAdLoader.readNativeAd(owner), KsNativeAdLoader.readAdListenerForWrapper(KsNativeAdLoader.this)));
                    if (KsNativeAdLoader.readAdListenerForCheck(KsNativeAdLoader.this) != null) {
                        KsNativeAdLoader.readAdListenerForCallback(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    KsNativeAdLoader.finishOnEmptyResult(KsNativeAdLoader.this);
                    KsNativeAdLoader.reportEmptyResult(KsNativeAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705386683674L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAdLoader loader = this;
        runWhenSdkReady(() -> loader.loadNativeAd2());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads the SDK's internal ad info through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.nativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInfo;
    }

    @Override
    public void attachActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        onActivityAttached();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    public static KsNativeAd storeNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ksNativeAd;
    }

    public static void finishOnEmptyResult(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener readAdListenerForCallback(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static void reportLoadError(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.notifyError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener readAdListenerForCheck(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static AbstractAdLoader storeAdWrapper(KsNativeAdLoader ksNativeAdLoader, AbstractAdLoader abstractAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.adWrapper = abstractAdLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return abstractAdLoader;
    }

    public static String readAdUnitId(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksNativeAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static void finishOnLoadError(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener readAdListenerForWrapper(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static KsNativeAd readNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = ksNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ksNativeAd;
    }

    public static void reportEmptyResult(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.notifyError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
