/*
 * Adapts the SDK's unified interstitial ad to the base reward-video ad flow. onLoadFinished builds
 * an SDK listener, creates a UnifiedInterstitialAD for the current activity, using the bid-aware
 * constructor when a bid id is set, and starts a full-screen load. SDK callbacks are turned into
 * AdListener events, price reports and the loaded flag through static helpers that read or write
 * the inherited fields. After a load, showAd shows the ad on a given activity, onAdReady and
 * onPriceReady send win or loss notices, and destroy releases the SDK object. interstitialAD stays
 * null until onLoadFinished gets past its activity check, so showAd, onAdReady, onPriceReady and
 * destroy check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通 全屏视频广告
 */
public class GdtInterstitialAd extends AbstractRewardVideoAd {

    /**
     * The SDK ad object for this position. It stays null until onLoadFinished finds an activity,
     * and a fresh object is assigned on each such call. It is read by showAd, the bidding notices,
     * reflection-based response extraction and destroy.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to the base class. This subclass adds no state until
     * onLoadFinished creates the SDK object.
     */
    public GdtInterstitialAd(
            Context context,
            BaseInitializer initializer,
            PositionConfigBean.PositionConfigItem mPosItem,
            AdListener mAdListener,
            NativeAdState nativeAdState,
            String mRequestId
    ) {
        super(context, initializer, mPosItem, mAdListener, nativeAdState, mRequestId);
    }
    
    
    /**
     * Returns the inherited listener field. Every AdListener getter in this class reads that same
     * field. So a null check through one getter followed by a call through another, as the SDK
     * callbacks do, always targets one object.
     */
    public static AdListener getClickCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the SDK ad object held by the given instance. onADReceive uses it to read the ECPM,
     * ECPM level and extra info, and to attach the media listener.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAD;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Same listener field. onADReceive uses it as the null guard before the loaded event is sent
     * through getLoadedCallback.
     */
    public static AdListener getLoadCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited loaded flag and returns the argument unchanged. For example,
     * setLoaded(ad, true) leaves ad.loaded true and returns true. onADReceive is the only caller
     * in this file.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean loaded) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Same listener field. onADExposure uses it as the null guard before onAdShown.
     */
    public static AdListener getExposureCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field as the guard getter above. It is the target that actually receives
     * onAdShown.
     */
    public static AdListener getExposureCallbackTarget(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    
    
    /**
     * Delegates to the inherited resetLoading. onNoAD calls it before reporting the failure,
     * matching the order of the no-activity path in onLoadFinished.
     */
    public static void clearLoadingState(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.resetLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field. onADClosed uses it to deliver onAdClosed after onAdEnded.
     */
    public static AdListener getCloseCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field. onADReceive calls onAdLoaded on it only after price, extras and the
     * loaded flag are set.
     */
    public static AdListener getLoadedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field. It serves as the null guard in the media listener's onVideoComplete.
     */
    public static AdListener getVideoCompleteCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delegates to the inherited reportFailure. onNoAD passes a message made of the SDK error
     * code, a separator and the SDK error text.
     */
    public static void notifyLoadFailure(GdtInterstitialAd gdtInterstitialAd, String message) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field. It receives onAdEnded when the video completes.
     */
    public static AdListener getVideoCompleteCallbackTarget(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field. onADClosed sends onAdEnded to it first.
     */
    public static AdListener getCloseCallbackTarget(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field. It is the null guard in onADClosed that covers both events sent there.
     */
    public static AdListener getClosedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field. It is the null guard in onADClicked before the click is forwarded.
     */
    public static AdListener getClickedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad if one was created. The null check
     * covers a destroy before any load, or after a load stopped for lack of an activity.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load. It either fails at once when no activity is available, or
     * creates the SDK ad and leaves the outcome to the SDK callbacks: onADReceive on success,
     * onNoAD on failure.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Without an activity the SDK ad cannot be built, so the load ends here. The message is
        // logged, the loading state is reset and the failure is reported. A short toast naming the
        // position is shown only when the SDK config enables toasts. interstitialAD is left as it
        // was.
        if (getActivity() == null) {
            String message = StringUtils.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(logTag, message);
            resetLoading();
            reportFailure(message);
            if (AppSdk.getConfig().isToastShown()) {
                Toast.makeText(context, StringUtils.decode(new byte[]{}, new byte[]{}) + posName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683688L) {
                System.out.println(elapsed
                        + StringUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // SDK listener that maps interstitial events onto AdListener calls. Each forwarding
        // callback checks the listener field for null first, so a missing listener only drops
        // events.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            
            @Override
            public void onADClicked() {
                // Logs the click and forwards it as onAdClicked when a listener is set.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getClickedCallback(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                // Successful load. The order matters: price and extras are recorded and loaded is
                // set to true before onAdLoaded fires. A listener that reacts to onAdLoaded
                // therefore already sees the price and the ready state.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd pricedAd = GdtInterstitialAd.this;
                // Reports the SDK-provided ECPM together with its ECPM level to the inherited
                // reportPrice.
                pricedAd.reportPrice(getInterstitialAD(pricedAd).getECPM(), getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd extrasAd = GdtInterstitialAd.this;
                extrasAd.applyExtras(getInterstitialAD(extrasAd).getExtraInfo());
                // The loaded flag is set here and nowhere else in this file. The failure paths
                // leave it unchanged.
                setLoaded(GdtInterstitialAd.this, true);
                if (getLoadCallback(GdtInterstitialAd.this) != null) {
                    getLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                // A new media listener is attached on each successful receive. Only
                // onVideoComplete reaches the AdListener. The other media events are only logged.
                getInterstitialAD(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        // Video completion is forwarded as onAdEnded. onADClosed also sends
                        // onAdEnded, so a video watched to the end and then closed produces
                        // onAdEnded twice.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoCompleteCallback(GdtInterstitialAd.this) != null) {
                            getVideoCompleteCallbackTarget(GdtInterstitialAd.this).onAdEnded();
                        }
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // Only logs. The error text and code are appended when the error is
                        // non-null, and an empty string otherwise. No AdListener call is made, so
                        // playback errors do not change the loaded state.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (error != null
                                ? StringUtils.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringUtils.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        // Logs video initialisation only. No state changes and no listener call.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        // Logs the loading phase only.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        // Logs the page close only. Closing the ad itself is handled by
                        // onADClosed.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        // Logs the page opening only.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        // Logs a pause only. No pause event exists on the AdListener calls made
                        // here.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        // Logs the reported video duration appended to the message. The value is
                        // not stored.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        // Logs playback start only. Exposure is reported separately by
                        // onADExposure.
                        long mediaCallbackStart = System.currentTimeMillis();
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mediaCallbackElapsed = System.currentTimeMillis() - mediaCallbackStart;
                        if (mediaCallbackElapsed > 1705386683688L) {
                            System.out.println(mediaCallbackElapsed + StringUtils.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                // Logs the open event only. onAdShown is sent from onADExposure instead.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                // Exposure is the event that becomes onAdShown, guarded by a null check on the
                // listener.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCallback(GdtInterstitialAd.this) != null) {
                    getExposureCallbackTarget(GdtInterstitialAd.this).onAdShown();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                // Sends onAdEnded and then onAdClosed to the same listener, in that order, when
                // one is set.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedCallback(GdtInterstitialAd.this) != null) {
                    getCloseCallbackTarget(GdtInterstitialAd.this).onAdEnded();
                    getCloseCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long callbackStart = System.currentTimeMillis();
                // Calls the inherited requestUrl with an empty string, 0 and 3 before logging and
                // failure handling.
                GdtInterstitialAd.this.requestUrl("", 0, 3);
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // Resets the loading state before the failure is reported, the same order as the
                // no-activity branch above. The loaded flag is not touched.
                clearLoadingState(GdtInterstitialAd.this);
                notifyLoadFailure(GdtInterstitialAd.this, error.getErrorCode()
                        + StringUtils.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // No action beyond the timing wrapper. Leaving the app is not forwarded.
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                // Logs caching only. Readiness is already set in onADReceive, so a load does not
                // wait for the video cache.
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // No action. The render result is not forwarded.
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // No action. A render failure does not report a load failure.
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683688L) {
                    System.out.println(callbackElapsed + StringUtils.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // Chooses the constructor by bid id. A null or empty bidId (per TextUtils.isEmpty) uses
        // the three-argument form. Any other value uses the bid-aware overload with null in the
        // fourth position. For example, bidId "" takes the first branch, and a non-empty token
        // takes the second.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(bidId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener, null, bidId);
        }
        // Starts the full-screen load. Results arrive later through the listener built above, not
        // as a return value.
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getResponseData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extractJsonResponse = extractJsonResponse();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonResponse;
    }

    @Override
    public boolean isReady5() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks a chain of private fields inside the SDK ad object to reach its response JSON.
    public JSONObject extractJsonResponse() throws Throwable {
        // Requires interstitialAD to be set, since it is dereferenced directly. The walk starts
        // two classes above the SDK object's runtime class. The middle steps look up each field on
        // the runtime class of the value just read, and the last step uses the superclass of the
        // holder. A null at any step throws a NullPointerException, and a final value that is not
        // a JSONObject makes the cast throw ClassCastException.
        long startTime = System.currentTimeMillis();
        Object superValue = ReflectUtil.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectUtil.getField(superValue, superValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object deeperValue = ReflectUtil.getField(nestedValue, nestedValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtil.getField(deeperValue, deeperValue.getClass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        JSONObject responseJson = (JSONObject) ReflectUtil.getField(holder, holder.getClass().getSuperclass(),
                StringUtils.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
        return responseJson;
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String priceTag, int poolPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId()
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + priceTag
                    + StringUtils.decode(new byte[]{}, new byte[]{}) + poolPrice);
            interstitialAD.sendLossNotification(
                    poolPrice,
                    1,
                    priceTag
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683688L) {
            System.out.println(elapsed
                    + StringUtils.decode(new byte[]{}, new byte[]{}));
        }
    }
}
