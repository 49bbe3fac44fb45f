/*
 * Loads one native feed ad through Baidu's BaiduNativeManager, wraps the first returned
 * NativeResponse in a BaiduNativeAdItem, and later shows it in the container held by the
 * NativeAdState. loadAd sends a screen-width, 16:9 request and reports the result through
 * adListener.onAdLoaded or through setErrorMessage plus notifyLoadFailed. The NativeResponse kept
 * from a successful load is the state the other methods share: the show callback reports a bidding
 * win on it, reportBiddingFail reports a loss, and loadRawAdObject reads a field from it by
 * reflection. These calls therefore have a response to act on only after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Reads and writes the protected state of BaseAdLoader (adPositionId, logTag, context, adListener,
 * nativeAdState, adWrapper) instead of holding its own copies.
 */
public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * Created once per loader and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and replaced on each later successful
     * load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String nodeId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, nodeId);
        // Must run after super(...), because adPositionId is read from the base class and is only
        // available once the base constructor has run.
        this.nativeManager = new BaiduNativeManager(context, this.adPositionId, true);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The height keeps a 16:9 ratio: a width of 1080 gives 1080 / 1.7777778 ≈ 607.5, which the
        // int cast truncates to 607.
        RequestParameters requestParameters = buildRequestParameters().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778f)).build();
        // The app id is set again before each request, so the value current in AppSdk's config at
        // load time is the one used.
        this.nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes through the same failure path as onNativeFail, so
                // callers see only one kind of load failure.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.this.notifyLoadFailed();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683737L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                BaiduFeedAd2.this.nativeResponse = list.get(0);
                // The eCPM is parsed and stored only when isAdReady() holds; otherwise the
                // loader's ecpm is left unchanged.
                if (BaiduFeedAd2.this.isAdReady()) {
                    BaiduFeedAd2 baiduFeedAd2 = BaiduFeedAd2.this;
                    baiduFeedAd2.setEcpm(baiduFeedAd2.parsePrice(baiduFeedAd2.nativeResponse.getECPMLevel()));
                }
                // The wrapper is built before onAdLoaded fires, so a listener can show the ad at
                // once. The next line casts the response to XAdNativeResponse to preload video and
                // throws ClassCastException if the SDK returns another NativeResponse type.
                BaiduFeedAd2.this.adWrapper = new BaiduNativeAdItem(BaiduFeedAd2.this.context, BaiduFeedAd2.this.nativeResponse, BaiduFeedAd2.this.adListener);
                ((XAdNativeResponse) BaiduFeedAd2.this.nativeResponse).preloadVideoMaterial();
                // With no listener the ad stays loaded, but nobody is told about it.
                if (BaiduFeedAd2.this.adListener != null) {
                    BaiduFeedAd2.this.adListener.onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                // The message is the numeric code and the SDK message joined by a decoded
                // separator; it becomes the loader's error message.
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAd2.this.setErrorMessage(error);
                BaiduFeedAd2.this.notifyLoadFailed();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAd2.this.setErrorMessage(error);
                BaiduFeedAd2.this.notifyLoadFailed();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683737L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field, named by a decoded string, from the stored response through reflection. A
        // missing field surfaces as the declared Throwable, and the result is meaningful only
        // after a successful load.
        Object rawAdObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdObject;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A missing state or container is reported through the load-failure path, and nothing is
        // shown.
        if (this.nativeAdState == null || this.nativeAdState.getContainer() == null) {
            AppLogger.logErrorSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AbstractAdLoader abstractAdLoader = this.adWrapper;
        if (abstractAdLoader != null) {
            // Only a BaiduNativeAdItem receives the showing Activity; other wrapper types keep the
            // context they were built with.
            if (abstractAdLoader instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) abstractAdLoader).setContext(activity);
            }
            // Replaces the wrapper's listener with one that forwards to adListener and adds
            // bidding-win reporting when the ad is shown.
            this.adWrapper.setAdListener(new AdShowCallback(this.adListener, null) {
                @Override
                public void onShow() {
                    long callbackStart = System.currentTimeMillis();
                    // Runs the base show handling first, so adListener is notified before the win
                    // is reported to the SDK.
                    super.onShow();
                    if (BaiduFeedAd2.this.isAdReady() && BaiduFeedAd2.this.nativeResponse != null) {
                        AppLogger.logDebug(BaiduFeedAd2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                        // Reports the win using the ad's own eCPM level as the price, and only
                        // when isAdReady() holds and a response exists.
                        BaiduFeedAd2.this.nativeResponse.biddingSuccess(BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683742L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called even when adWrapper is null; what happens then is decided by the base class.
        showCachedAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first. The SDK-specific loss report below is skipped when no response
        // was ever loaded.
        super.reportBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String priceStatus = getPriceStatus();
            // The price status and report map come from base helpers that take the loader that
            // won, so the SDK receives details about the winning bid.
            HashMap reportMap = buildReportMap(adLoader);
            AppLogger.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            this.nativeResponse.biddingFail(priceStatus, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided entirely by BaseAdLoader; this override adds nothing but the
        // timing check.
        boolean isAdAvailable = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdAvailable;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whatever the position config says.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isCachingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so callers may keep a loaded ad and show it later through showCachedAd.
        return true;
    }
}
