/*
 * Loads one feed ad through BaiduNativeManager, keeps the first NativeResponse returned and wraps
 * it in a displayer that showAd later hands the screen to. loadAd starts an asynchronous request;
 * the anonymous FeedAdListener then records a failure reason and calls notifyFailed, or stores the
 * response, reports its eCPM, picks a video or plain displayer and calls onAdLoaded. The static
 * accessors let those callbacks and the show callback read and write this loader's fields: adCode
 * as a log tag, adListener, context, appSid, displayer and nativeResponse. showAd must follow a
 * successful load to have a displayer, and when the shown ad closes it reports a bidding win at
 * the response's own eCPM level; reportBiddingLoss reports a loss instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

/**
 * Feed-ad loader whose mutable state is the fetched response plus the displayer and status fields
 * inherited from BaseAdLoader.
 */
public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Null until onNativeLoad receives a non-empty list; written only through setNativeResponse.
     * loadRawAdObject, the close callback in showAd and reportBiddingLoss all read it, and only
     * the last two check it for null first.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader; loadAd reuses it for every request after resetting its app sid.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Builds the manager from this.appSid after super(...) returns, so it gets whatever value the
     * base constructor assigned.
     */
    public BaiduFeedAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String adCacheKey) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, adCacheKey);
        this.nativeManager = new BaiduNativeManager(context, this.appSid);
    }

    /**
     * Returns adCode, used as the log tag when video material finishes downloading.
     */
    public static String getAdSlotId(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns adCode, used as the log tag on the video-style branch of onNativeLoad.
     */
    public static String getAdSlotCode(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Signals failure through notifyFailed; onNoAd calls it after storing the reason.
     */
    public static void reportFailure(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onNativeLoad calls onAdLoaded on it only after getEventListener, which
     * reads the same field, shows it is non-null.
     */
    public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adCode, used as the log tag in onNativeFail.
     */
    public static String getPlacementId(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns adListener, handed to BaiduNativeAd on the non-video branch.
     */
    public static AdListener getAdCallback(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Signals failure when the SDK reports success but delivers no responses.
     */
    public static void reportLoadFailure(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given loader as this.displayer and returns it. It has the same effect as
     * setRenderer, and showAd reads whichever of the two ran last.
     */
    public static AbstractAdLoader setDisplayer(BaiduFeedAd baiduFeedAd, AbstractAdLoader abstractAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.displayer = abstractAdLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractAdLoader;
    }

    /**
     * Returns adCode, used as the log tag for the bidding-success message when the shown ad
     * closes.
     */
    public static String getAdUnitName(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns adCode, used as the log tag on the non-video branch of onNativeLoad.
     */
    public static String getAdCode(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Records the no-ad reason through recordError before reportFailure signals the failure.
     */
    public static void onNoAdReason(BaiduFeedAd baiduFeedAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCode, used as the log tag when video material fails to download.
     */
    public static String getVideoAdTag(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Records the onNativeFail reason before reportLoadError signals the failure.
     */
    public static void setLoadError(BaiduFeedAd baiduFeedAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of nativeResponse; it returns its argument unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns adCode, used as the log tag at the start of onNativeLoad.
     */
    public static String getLoadTag(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns adCode, used as the log tag when the landing page closes.
     */
    public static String getLpTag(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Signals failure after onNativeFail has recorded its reason.
     */
    public static void reportLoadError(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the parsed price to reportEcpmValue; the caller's primitive double is boxed to
     * Double here.
     */
    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double d) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.reportEcpmValue(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as setDisplayer; used for the video-style displayer.
     */
    public static AbstractAdLoader setRenderer(BaiduFeedAd baiduFeedAd, AbstractAdLoader abstractAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.displayer = abstractAdLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractAdLoader;
    }

    /**
     * Returns appSid, not adCode; it fills the sid slot of the bidding-success debug log.
     */
    public static String getBiddingSid(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String sid = baiduFeedAd.appSid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    /**
     * Returns adCode, used as the log tag in onNoAd.
     */
    public static String getNoAdTag(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        String code = baiduFeedAd.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns adListener so onNativeLoad can skip onAdLoaded when no listener was given.
     */
    public static AdListener getEventListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, handed to BaiduNativeAdItem on the video branch.
     */
    public static AdListener getRewardListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the context passed to the constructor. BaiduNativeAdItem is built with it, and
     * showAd later replaces it with the showing Activity.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns nativeResponse as it stands, possibly null. Callers in onNativeLoad use it only
     * after setNativeResponse has stored a non-null element.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Records the reason for an empty response list before reportLoadFailure signals the failure.
     */
    public static void setFailReason(BaiduFeedAd baiduFeedAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a named field of the stored NativeResponse by reflection through ReflectUtils, so it
     * depends on an earlier successful load. Any reflection failure leaves through the declared
     * Throwable.
     */
    @Override
    public Object loadRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Starts a request and returns at once. The outcome arrives later in exactly one of the fail,
     * no-ad or load callbacks below, and the video and landing-page callbacks only log.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base class builder, so any targeting set there applies
        // to every load.
        RequestParameters requestParameters = this.buildRequestParameters().build();
        // The manager's app sid is replaced before each request with the value from the global
        // config, so the sid given in the constructor is not the one sent.
        this.nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message) {
                long callbackStart = System.currentTimeMillis();
                String failMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(BaiduFeedAd.getPlacementId(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAd.setLoadError(BaiduFeedAd.this, failMessage);
                BaiduFeedAd.reportLoadError(BaiduFeedAd.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd.getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The method returns before
                // setNativeResponse, so a response kept from an earlier load stays in place.
                if (responses == null || responses.size() == 0) {
                    BaiduFeedAd.setFailReason(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.reportLoadFailure(BaiduFeedAd.this);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683735L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The first response is stored before the price and style checks, because both
                // read it back through getNativeResponse.
                BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, responses.get(0));
                // The eCPM is reported only when isAdReady holds; parsePrice turns the response's
                // ECPM level string into a double.
                if (BaiduFeedAd.this.isAdReady()) {
                    BaiduFeedAd feedAd = BaiduFeedAd.this;
                    double price = feedAd.parsePrice(BaiduFeedAd.getNativeResponse(feedAd).getECPMLevel());
                    BaiduFeedAd.reportEcpm(BaiduFeedAd.this, price);
                }
                // style type 37 is a video feed ad, which needs its material preloaded
                if (BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                    // Video-style branch: it builds a context-holding BaiduNativeAdItem, then
                    // casts the response to XAdNativeResponse so its video can be preloaded before
                    // the ad is shown.
                    AppLogger.logInfoSimple(BaiduFeedAd.getAdSlotCode(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd feedAd = BaiduFeedAd.this;
                    // The item gets the constructor context now; showAd swaps in the Activity if
                    // this item is still the displayer.
                    BaiduFeedAd.setRenderer(feedAd, new BaiduNativeAdItem(BaiduFeedAd.getContext(feedAd), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getRewardListener(BaiduFeedAd.this)));
                    ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                } else {
                    // Any other style type gets a BaiduNativeAd, which takes no context, so showAd
                    // leaves it as built.
                    AppLogger.logInfoSimple(BaiduFeedAd.getAdCode(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd feedAd = BaiduFeedAd.this;
                    // The displayer is set before onAdLoaded below, so a listener that calls
                    // showAd from onAdLoaded finds it in place.
                    BaiduFeedAd.setDisplayer(feedAd, new BaiduNativeAd(BaiduFeedAd.getNativeResponse(feedAd), BaiduFeedAd.getAdCallback(BaiduFeedAd.this)));
                }
                // The listener is optional; without one the load still completes and only the
                // callback is skipped.
                if (BaiduFeedAd.getEventListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long callbackStart = System.currentTimeMillis();
                String failMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(BaiduFeedAd.getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAd.onNoAdReason(BaiduFeedAd.this, failMessage);
                BaiduFeedAd.reportFailure(BaiduFeedAd.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd.getVideoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd.getAdSlotId(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(BaiduFeedAd.getLpTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683735L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        AbstractAdLoader abstractAdLoader = this.displayer;
        if (abstractAdLoader != null) {
            // A BaiduNativeAdItem was built with the load-time context; it is pointed at the
            // showing Activity before display.
            if (abstractAdLoader instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) abstractAdLoader).setContext(activity);
            }
            // Wraps adListener in AdShowCallback with a null second argument, so show events reach
            // the caller's listener and this class also hooks the close.
            this.displayer.setAdListener(new AdShowCallback(this.adListener, null) {
                @Override
                public void onAdClose() {
                    long callbackStart = System.currentTimeMillis();
                    // The base close handling runs first, so the wrapped listener hears the close
                    // before the bidding result is reported.
                    super.onAdClose();
                    // A win is reported only when isAdReady holds and a response exists. The
                    // response's own eCPM level is passed back as the winning price, after a debug
                    // line with app id, sid and that level.
                    if (BaiduFeedAd.this.isAdReady() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        AppLogger.logDebug(BaiduFeedAd.getAdUnitName(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getBiddingSid(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683746L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // showStatus is set to 2 before performShow, so the base show logic already sees it.
        this.showStatus = 2;
        performShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void reportBiddingLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingLoss(adLoader);
        if (this.nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap reportMap = buildReportMap(adLoader);
            AppLogger.logDebug(this.adCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            this.nativeResponse.biddingFail(priceStatus, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        boolean adAvailable = super.isAdAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }
}
