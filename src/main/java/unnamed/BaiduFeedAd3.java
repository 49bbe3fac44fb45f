/*
 * Adapts Baidu's native feed-ad manager to the BaseAdLoader lifecycle. The constructor creates a
 * BaiduNativeManager for the placement, and loadAd sends a feed request sized to the container
 * width. The listener callbacks keep the first returned NativeResponse, derive its eCPM, choose a
 * video or non-video display object, and report success or failure. showAd attaches a show
 * callback that reports the bidding win to Baidu, while reportBiddingFail reports a loss. The
 * nativeResponse and adDisplay fields are written by the load callbacks and read by showAd,
 * loadRawAdObject and reportBiddingFail, so those depend on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list, and assigned only through
     * setNativeResponse. showAd's callback and reportBiddingFail check it for null before calling
     * Baidu methods on it.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor, so every loadAd call on this loader reuses the same manager
     * and placement.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAd3(
            Context context, BaseInitializer baseInitializer,
            PositionConfigBean.PositionConfigItem positionConfigBean, AdListener listener, NativeAdState nativeAdState, String placementId) {
        super(context, baseInitializer, positionConfigBean, listener, nativeAdState, placementId);
        // Uses the inherited placementId field rather than the constructor parameter, so the
        // manager gets whatever value the base constructor left in that field.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    // Reads the raw ad object held inside the Baidu response
    @Override
    public Object loadRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field out of nativeResponse through ReflectUtils, with the field name
        // produced by StringDecoder. If the lookup fails, the exception propagates to the caller
        // through the declared throws Throwable. Call this only after a load has stored a
        // response.
        Object rawAd = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The builder comes from the base class, and only the width is adjusted here before the
        // request is built.
        RequestParameters.Builder builder = buildRequestParameters();
        if (nativeAdState != null) {
            ViewGroup viewGroup = nativeAdState.getContainer();
            if (viewGroup != null) {
                int width = viewGroup.getWidth();
                // A container that has not been laid out yet reports width 0. For example, a view
                // measured at 720 sends 720, while an unmeasured view leaves the builder's own
                // width setting in place instead of sending 0.
                if (width > 0) {
                    builder.setWidth(width);
                }
            }
        }
        // The app sid is set on every load, before loadFeedAd, so the request that follows carries
        // the configured app id or its default.
        nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // The outcome is reported only through this listener, and loadAd itself returns nothing.
        // Each success or failure path below ends in a notification to the loader's listener.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int errorCode, String msg) {
                // Builds the message as the error code, a separator and the SDK's text. The
                // message is stored before notifyNoAd runs, so it is already in place when
                // notifyAdFailure is called.
                long startTime = System.currentTimeMillis();
                String messageTemplate = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.logErrorSimple(getLogTagNoAd(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + messageTemplate);
                setNoAdMessage(BaiduFeedAd3.this, messageTemplate);
                notifyNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLogTagLoad(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. It gets its own fixed message and ends
                // in notifyAdFailure through notifyFailed, the same as the other failure
                // callbacks.
                if (list == null || list.size() == 0) {
                    setEmptyMessage(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailed(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For a list of three responses, index 0 is
                // stored and the other two are dropped.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is applied only when the base class reports the ad ready. parsePrice
                // turns the response's ECPM level string into the double that applyEcpm receives
                // through setEcpm.
                if (BaiduFeedAd3.this.isAdReady()) {
                    double price = parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    setEcpm(BaiduFeedAd3.this, price);
                }
                // Style 37 is handled as a video ad whose material is preloaded
                if (getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                    AppLogger.logInfoSimple(getLogTagVideo(BaiduFeedAd3.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Video ads go through BaiduNativeAdItem, built with the loader's current
                    // context. showAd later swaps that context for the showing Activity. The cast
                    // on the next line requires the SDK to return an XAdNativeResponse for this
                    // style.
                    bindAdDisplay(BaiduFeedAd3.this, new BaiduNativeAdItem(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getListenerForVideo(BaiduFeedAd3.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                } else {
                    AppLogger.logInfoSimple(getLogTagNonVideo(BaiduFeedAd3.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style is wrapped in BaiduNativeAd. Both branches store into the
                    // same adDisplay field, so showAd finds exactly one display object.
                    setAdDisplay(BaiduFeedAd3.this, new BaiduNativeAd(getNativeResponse(BaiduFeedAd3.this), getListenerForShow(BaiduFeedAd3.this)));
                }
                // getListenerForLoad and getAdListener both read the same adListener field, so
                // this check guards the onAdLoaded call against a null listener.
                if (getListenerForLoad(BaiduFeedAd3.this) != null) {
                    getAdListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged. They do not change adDisplay, the load
                // outcome or any notification.
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLogTagVideoFail(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLogTagVideoSuccess(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page is only logged, with no effect on loader state.
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(getLogTagLpClosed(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Built like the onNoAd message: error code, separator, then the SDK text. It is
                // stored first, and notifyEmpty then calls notifyAdFailure.
                String messageTemplate = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.logErrorSimple(getLogTagFail(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + messageTemplate);
                setFailMessage(BaiduFeedAd3.this, messageTemplate);
                notifyEmpty(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The display object is prepared here, and the actual showing is left to dispatchShow in
        // the base class.
        long startTime = System.currentTimeMillis();
        if (adDisplay != null) {
            // Only the video item takes the Activity, which replaces the context captured at load
            // time. BaiduNativeAd gets no context here.
            if (adDisplay instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) adDisplay).setContext(activity);
            }
            // Wraps the loader's adListener so the base show behaviour still runs through
            // super.onShow before the bidding report.
            adDisplay.setAdListener(new AdShowCallback(adListener, null) {
                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    super.onShow();
                    // The win is reported only when the ad is ready and a response exists. A shown
                    // ad with no stored response skips the Baidu report but still passes through
                    // super.onShow.
                    if (BaiduFeedAd3.this.isAdReady() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AppLogger.logDebug(getLogTagShow(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getPositionItem().getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getPlacementId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        // Tells Baidu it won, passing the response's own ECPM level as the winning
                        // price.
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683742L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when adDisplay is null, so what happens without a loaded ad depends on
        // dispatchShow.
        dispatchShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports the FEED source type, whatever style the loaded response has.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void reportBiddingFail(AdLoader highAdLoader) {
        long startTime = System.currentTimeMillis();
        // The base class reports the loss first. The Baidu-specific report follows only if a
        // response was loaded, because there is nothing to report on otherwise.
        super.reportBiddingFail(highAdLoader);
        if (nativeResponse != null) {
            // The price status and the report map both come from the base class. The map is built
            // from the higher-priced loader that won.
            String priceStatus = getPriceStatus();
            HashMap map = buildReportMap(highAdLoader);
            AppLogger.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The loss is sent on the stored response, which must be the one the auction compared.
            nativeResponse.biddingFail(priceStatus, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided entirely by the base class. Nothing Baidu-specific, such as
        // response expiry, is checked here.
        boolean available = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * This and every other getLogTag accessor below return the same logTag field. The different
     * names only mark which callback uses the tag.
     */
    public static String getLogTagLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the context captured when the loader was built. This is not the Activity that showAd
     * passes to the video item.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * The single writer of nativeResponse. It returns its argument unchanged, so callers can chain
     * the stored value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * notifyNoAd, notifyFailed and notifyEmpty all call notifyAdFailure, so the no-ad, empty-list
     * and fail paths look the same to listeners. Only the stored message tells them apart.
     */
    public static void notifyNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.notifyAdFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagNonVideo(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared field at the time of the call. Callbacks that call it several times in a
     * row read the same response unless another load replaces it in between.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd3.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getLogTagVideoFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagVideo(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Receives a boxed Double, since onNativeLoad passes a primitive double that is autoboxed, and
     * forwards it to applyEcpm unchanged.
     */
    public static void setEcpm(BaiduFeedAd3 baiduFeedAd3, Double v) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.applyEcpm(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagShow(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * All of the getListenerFor accessors and getAdListener return the same adListener field.
     * Wrapping is done later in showAd.
     */
    public static AdListener getListenerForShow(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTagFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * setFailMessage, setEmptyMessage and setNoAdMessage all call setMessage. The last failure to
     * arrive overwrites any earlier message.
     */
    public static void setFailMessage(BaiduFeedAd3 baiduFeedAd3, String string) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setMessage(string);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to setAdDisplay. The video branch uses this one and the non-video branch uses the
     * other, and both overwrite adDisplay.
     */
    public static AbstractAdLoader bindAdDisplay(BaiduFeedAd3 baiduFeedAd3, AbstractAdLoader adDisplay) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.adDisplay = adDisplay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDisplay;
    }

    public static String getLogTagVideoSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTagLpClosed(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setEmptyMessage(BaiduFeedAd3 baiduFeedAd3, String string) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setMessage(string);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only its null check gates onAdLoaded, and the call itself then goes through getAdListener.
     */
    public static AdListener getListenerForLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Overwrites any earlier display object, so a second successful load replaces what showAd will
     * use.
     */
    public static AbstractAdLoader setAdDisplay(BaiduFeedAd3 baiduFeedAd3, AbstractAdLoader adDisplay) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.adDisplay = adDisplay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDisplay;
    }

    /**
     * Reached from the empty-list branch of onNativeLoad, after setEmptyMessage has stored the
     * fixed message.
     */
    public static void notifyFailed(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.notifyAdFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdMessage(BaiduFeedAd3 baiduFeedAd3, String string) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setMessage(string);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached from onNativeFail after setFailMessage. Despite the name, it reports failure through
     * the same notifyAdFailure as the other two paths.
     */
    public static void notifyEmpty(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.notifyAdFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw listener that onAdLoaded is called on, not the AdShowCallback wrapper that
     * showAd installs.
     */
    public static AdListener getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener handed to BaiduNativeAdItem at load time, before showAd replaces it
     * with the show callback.
     */
    public static AdListener getListenerForVideo(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used only in the show log message. reportBiddingFail reads placementId directly, and both
     * give the same value.
     */
    public static String getPlacementId(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd3.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683732L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


}
