/*
 * Wraps the ad SDK's splash-screen ad so it fits the BaseAdLoader contract used by the rest of the
 * ad layer. loadAd builds request parameters sized to the screen, creates the SplashAd with an
 * anonymous listener, sets the app id and starts the load. SDK callbacks come back through that
 * listener, which reaches the wrapper's state through the static accessors below and forwards
 * load, show, click and close events to the single loadListener from the base class. The splashAd
 * field is shared by every later step: showAd, the bidding reports, raw-object lookup and
 * releaseAd all act on the instance made by the last loadAd call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each wrapper holds one placement's splash ad; the base class owns the context, config item,
 * listener, NativeAdState and placement id, and this subclass adds only the SDK object and its
 * callback wiring.
 */
public class SplashAdWrapper extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced on every loadAd call. It is assigned before load() is
     * called, so callbacks that read it through getSplashAd see the current instance.
     */
    private SplashAd splashAd;

    /**
     * Only hands its arguments to the base class; no SDK object is created and no request is made
     * until loadAd.
     */
    public SplashAdWrapper(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem adItem, AdListener listener, NativeAdState nativeAdState, String placementId) {
        super(context, initializer, adItem, listener, nativeAdState, placementId);
    }

    @Override
    public void loadAd() {
        long timestamp = System.currentTimeMillis();
        // Starts from the base class builder and sets the size in density-independent pixels, not
        // raw pixels; for example a 1080 by 2400 pixel screen at density 2.75 gives roughly 392 by
        // 872. Three extra key/value pairs from decoded constants are then added to the same
        // request.
        RequestParameters.Builder requestParameters = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建开屏页面广告实例
        (splashAd = new SplashAd(context.getApplicationContext(), placementId, requestParameters.build(), new SplashInteractionListener() {
            // Cache success, not onADLoaded, is where a load counts as done, so the load callback
            // fires only once the creative is cached. The eCPM is reported first, and only when
            // isAdReady allows it, so the price is known before onAdLoaded reaches the listener.
            @Override
            public void onAdCacheSuccess() {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLoadLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isAdReady()) {
                    // getECPMLevel returns the SDK's price as a string; parsePrice turns it into a
                    // double, which is boxed to Double when passed to reportEcpm.
                    double price = parsePrice(getSplashAd(SplashAdWrapper.this).getECPMLevel());
                    reportEcpm(SplashAdWrapper.this, price);
                }
                // The null check and the call use two accessors, but both read loadListener, so
                // the check guards the same object that is called.
                if (getLoadListener(SplashAdWrapper.this) != null) {
                    getLoadedListener(SplashAdWrapper.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A cache failure forwards nothing, so it neither fails nor completes the load from
            // the listener's point of view; only onAdFailed reports failure.
            @Override
            public void onAdCacheFailed() {
                long methodTimestamp = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's own loaded signal is ignored because completion is reported from
            // onAdCacheSuccess.
            @Override
            public void onADLoaded() {
                long methodTimestamp = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK message, passes it to the base class onLoadError, then calls the base
            // class notifyFailed. The error is handed over before the failure is announced.
            @Override
            public void onAdFailed(String message) {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logErrorSimple(getFailLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(SplashAdWrapper.this, message);
                notifyLoadFailed(SplashAdWrapper.this);
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Tells the listener the ad was shown, then reports the win back to the SDK. The
            // winning price passed to biddingSuccess is the ad's own eCPM level, so a shown splash
            // always reports the price it bid.
            @Override
            public void onAdPresent() {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(getPresentLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListenerOrNull(SplashAdWrapper.this) != null) {
                    getPresentCallback(SplashAdWrapper.this).onAdShown();
                }
                // Guards the log line and biddingSuccess, both of which dereference the SDK
                // object.
                if (getSplashAd(SplashAdWrapper.this) != null) {
                    AppLogger.logDebug(getPresentLogTagForShow(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(SplashAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(SplashAdWrapper.this).getECPMLevel());
                    getSplashAd(SplashAdWrapper.this).biddingSuccess(getSplashAd(SplashAdWrapper.this).getECPMLevel());
                }
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to onAdClicked on the same loadListener that receives load
            // events.
            @Override
            public void onAdClick() {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(getClickLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(SplashAdWrapper.this) != null) {
                    getClickCallback(SplashAdWrapper.this).onAdClicked();
                }
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Dismissal maps to onAdClosed, the only close signal this wrapper sends to the
            // listener.
            @Override
            public void onAdDismissed() {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(getDismissLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerOrNull(SplashAdWrapper.this) != null) {
                    getCloseListener(SplashAdWrapper.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged; the listener receives no event for it.
            @Override
            public void onLpClosed() {
                long methodTimestamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLpCloseLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - methodTimestamp;
                if (costTime > 1705386683744L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        })).setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // The app id from AppSdk's config is set on the new instance before load, so this request
        // carries it.
        splashAd.load();
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity argument is not used; the ad is drawn into the container held by adState.
     * loadAd must have run first, since splashAd is assigned only there.
     */
    @Override
    public void showAd(Activity activity) {
        long timestamp = System.currentTimeMillis();
        // With no container the show fails: an error is logged, notifyShowError is called and the
        // method returns without touching the SDK object.
        if (adState.getContainer() == null) {
            AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - timestamp;
            if (costTime > 1705386683733L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        splashAd.show(adState.getContainer());
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the SPLASH source type, so callers can tell this loader apart from other
     * formats.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long timestamp = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Runs the base class handling first, then tells the SDK it lost. It does nothing more if no
     * ad was created. The price string comes from getPriceStatus and the extra info from
     * buildReportMap for the winning loader, and both are logged before biddingFail is sent.
     */
    @Override
    public void reportBiddingFailure(AdLoader winnerLoader) {
        long timestamp = System.currentTimeMillis();
        super.reportBiddingFailure(winnerLoader);
        if (splashAd != null) {
            String price = getPriceStatus();
            HashMap adInfoMap = buildReportMap(winnerLoader);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoMap.toString());
            splashAd.biddingFail(price, adInfoMap);
        }
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base class check; availability is decided entirely by BaseAdLoader.
     */
    @Override
    public boolean isAdAvailable() {
        long timestamp = System.currentTimeMillis();
        boolean available = super.isAdAvailable();
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    // 读取私有成员SplashAd
    public static SplashAd getSplashAd(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        // Returns null if loadAd has not run yet; the present callback checks for that before
        // using it.
        SplashAd splashAd = parameterObject.splashAd;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    // 读取私有成员AdListener
    public static AdListener getLoadListener(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        // This and the other AdListener accessors (click, close, loaded, present and their OrNull
        // variants) all read the one loadListener field. Load, show, click and close events
        // therefore all reach the same listener, and changing that field changes where every event
        // goes.
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员String
    public static String getLoadLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        // Every log-tag accessor returns the same logTag, so load, fail, show, click and dismiss
        // lines share one tag and differ only in their message text.
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 读取私有成员String
    public static String getClickLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 读取私有成员AdListener
    public static AdListener getClickListener(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员String
    public static String getPlacementId(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        // Used only in the show log line, next to the position id and eCPM.
        String id = parameterObject.placementId;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    // 调用私有方法reportEcpmValue
    public static void reportEcpm(SplashAdWrapper parameterObject, Double parameterValue) {
        long timestamp = System.currentTimeMillis();
        // Lets the anonymous listener call the base class reportEcpmValue on this wrapper; the
        // price from parsePrice arrives here already boxed.
        parameterObject.reportEcpmValue(parameterValue);
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取私有成员String
    public static String getPresentLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 读取私有成员AdListener
    public static AdListener getCloseListener(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员AdListener
    public static AdListener getLoadedListener(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员String
    public static String getDismissLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 读取私有成员String
    public static String getFailLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 调用私有方法onLoadError
    public static void handleLoadError(SplashAdWrapper parameterObject, String parameterValue) {
        long timestamp = System.currentTimeMillis();
        // Passes the SDK failure message unchanged to onLoadError.
        parameterObject.onLoadError(parameterValue);
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取私有成员String
    public static String getLpCloseLogTag(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 读取私有成员AdListener
    public static AdListener getClickCallback(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员AdListener
    public static AdListener getPresentListenerOrNull(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员String
    public static String getPresentLogTagForShow(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        String tag = parameterObject.logTag;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // 调用私有方法notifyFailed
    public static void notifyLoadFailed(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        // Calls notifyFailed with no arguments, so any failure detail must already be held by the
        // base class from onLoadError.
        parameterObject.notifyFailed();
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取私有成员AdListener
    public static AdListener getCloseListenerOrNull(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 读取私有成员AdListener
    public static AdListener getPresentCallback(SplashAdWrapper parameterObject) {
        long timestamp = System.currentTimeMillis();
        AdListener listener = parameterObject.loadListener;
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads a nested SDK object out of the splash ad by reflection
    @Override
    public Object loadRawAdObject() throws Throwable {
        // Walks two levels by reflection: it reads a named field from splashAd, then a named field
        // from that value, and returns the inner one. It depends on loadAd having run and on the
        // SDK keeping those internal fields. Any exception from the reflective lookup reaches the
        // caller through throws Throwable.
        long timestamp = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(splashAd);
        Object fieldValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflect = ReflectUtils.reflect(fieldValue);
        Object result = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base class release runs first, then the SDK ad is destroyed if one was created. The
     * field still holds the destroyed instance afterwards, so only a new loadAd gives it a usable
     * ad.
     */
    @Override
    public void releaseAd() {
        long timestamp = System.currentTimeMillis();
        super.releaseAd();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long costTime = System.currentTimeMillis() - timestamp;
        if (costTime > 1705386683733L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
