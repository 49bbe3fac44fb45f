/*
 * Loads a splash ad through the CSJ splash API and relays its load, show, click and close events
 * to the AdListener. onLoadFinished requests the ad and stores the rendered ad in splashAd, and
 * showSplash then draws it into the container from nativeAdState, so showSplash does nothing until
 * a render has succeeded. When useIcon is set, showSplash also attaches a SplashClickEye and fills
 * the shared SplashAdManager singleton with the ad, its view, its screen position and a
 * small-window size. The click-eye ready callback sets the manager's ready flag, and the close
 * handler reads that flag to decide whether to dismiss. getBidRequest builds the same slot as a
 * load to get a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdLoader extends CsjBiddingAd {

    /**
     * Set only in onSplashRenderSuccess and null until then, so showSplash returns early and
     * getExtraInfo returns null before a render succeeds.
     */
    public CSJSplashAd splashAd;

    /**
     * Read once from the config; it selects the slot builder, whether showSplash sets up the
     * click-eye, and whether a close may dismiss the manager.
     */
    public final boolean useIcon;
    /**
     * Assigned only in showSplash when useIcon is set and the splash view exists; while it stays
     * null, reportClickEyeState logs nothing.
     */
    public SplashAdManager clickEyeManager;
    public SplashClickEye clickEye;

    public CsjSplashAdLoader(
            Context context,
            BaseInitializer initializer,
            PositionConfigBean.PositionConfigItem config,
            AdListener listener,
            NativeAdState nativeAdState,
            String tag
    ) {
        super(context, initializer, config, listener, nativeAdState, tag);
        this.useIcon = config.isUseIcon();
    }

    // Logs the click-eye ready state when the splash closes; in debug builds a toast reports a click-eye that never got ready
    public static void reportClickEyeState(CsjSplashAdLoader loader) {
        SplashAdManager manager;
        // If useIcon is set but showSplash never reached the click-eye setup, the manager is null,
        // the else branch is skipped, and nothing is logged.
        if (loader.useIcon && (manager = loader.clickEyeManager) != null) {
            boolean ready = manager.ready;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ready;
            AppLogger.logWarn(null, message);
            // The toast appears only in debug builds and only when the click-eye never became
            // ready; the warning log is written either way.
            if (AppSdk.isDebug() && !ready) {
                Toast.makeText(loader.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!loader.useIcon) {
            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        // The same builder as getBidRequest, so a bid token and the later load describe the same
        // slot.
        AdSlot adSlot = buildAdSlot10();
        // The last argument is the load timeout in milliseconds, 5000 here.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Load failure and render failure are handled the same way: finish, then report
                // the error code and message joined by a fixed text.
                finish();
                String msg = csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                reportLoadFail(msg);
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                finish();
                String msg = csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                reportLoadFail(msg);
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Stored before onAdLoaded fires, so a showSplash call made from that callback
                // finds the ad.
                splashAd = csjSplashAd;

                applyExtras(csjSplashAd.getMediaExtraInfo());

                if (listener != null) {
                    listener.onAdLoaded();
                }

                // A download listener is attached only when the interaction type is 4.
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new AdDownloadListener());
                }

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (listener != null) {
                            listener.onAdShown();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int type) {
                        AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);

                        // Runs before the listener is told of the close, so the click-eye state is
                        // logged first.
                        reportClickEyeState(CsjSplashAdLoader.this);

                        // Each case, including default, ends in onAdClosed; the cases differ only
                        // in the line they log.
                        switch (type) {
                            case 1:
                                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                            case 3:
                                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                            default:
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                        }

                        // Reads the singleton rather than the clickEyeManager field, so this works
                        // even when showSplash never set that field; ready is set only by
                        // onSplashClickEyeReadyToShow.
                        boolean ready = SplashAdManager.getInstance().ready;
                        if (useIcon && !ready) {
                            SplashAdManager.getInstance().dismiss();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {
            }
        }, 5000);
    }

    @Override
    public void showSplash(Activity activity) {
        // Nothing is shown until a render has succeeded and the state has a container.
        if (splashAd == null || nativeAdState == null || nativeAdState.getContainer() == null) {
            return;
        }

        // The splash is drawn first; the click-eye setup below needs the splash view that this
        // produces.
        splashAd.showSplashView(nativeAdState.getContainer());

        if (useIcon) {
            AppLogger.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With no splash view the icon path only logs, and clickEye and clickEyeManager stay
            // unset.
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                clickEye = new SplashClickEye(
                        activity, splashAd,
                        nativeAdState.getContainer(), splashView,
                        nativeAdState.isHidden());

                splashAd.setSplashClickEyeListener(clickEye);

                // The manager is a singleton, so each icon show overwrites the ad, view, position
                // and size left by the previous one.
                clickEyeManager = SplashAdManager.getInstance();
                View decorView = activity.getWindow().getDecorView();
                clickEyeManager.adRef = new SoftReference<>(splashAd);
                clickEyeManager.splashView = splashView;
                // getLocationOnScreen writes the x and y into the manager's existing array in
                // place.
                splashView.getLocationOnScreen(clickEyeManager.splashLocation);
                clickEyeManager.decorWidth = decorView.getWidth();
                clickEyeManager.decorHeight = decorView.getHeight();
                Context appContext = AppSdk.getApp();
                // The shorter display side, used only when the ad gives no click-eye size.
                int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> adRef = clickEyeManager.adRef;
                // A size supplied by the ad, in dp, is converted to pixels and takes precedence.
                if (adRef != null && adRef.get() != null && clickEyeManager.adRef.get().getSplashClickEyeSizeToDp() != null) {
                    clickEyeManager.clickEyeWidth = DimenUtils.dpToPx(appContext, clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.clickEyeHeight = DimenUtils.dpToPx(appContext, clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // Without a size from the ad: 30% of the shorter screen side, 9:16 aspect ratio
                    clickEyeManager.clickEyeWidth = Math.round(min * 0.3F);
                    // For example, a shorter side of 1080 gives width round(324.0) = 324 and
                    // height 324 * 16 / 9.0 = 576.
                    clickEyeManager.clickEyeHeight = Math.round(clickEyeManager.clickEyeWidth * 16 / 9.0F);
                }
            }
        } else {
            AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getExtraInfo() {
        // Returns the rendered ad, or null before a render has succeeded.
        return splashAd;
    }

    // Reads a JSON object out of the ad's internals by reflection
    @Override
    public Object getAdDataJson() throws Throwable {
        // Reads two nested fields and then calls a method on the inner value; any failed lookup or
        // cast is thrown to the caller, since the method declares Throwable.
        Object fieldValue = ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject dataJson = ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return dataJson;
    }

    @Override
    public String getBidRequest() {
        AdSlot adSlot = buildAdSlot10();
        // The token comes from the ad manager for the slot built here, so it matches the size and
        // code id a later load uses.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

    public final AdSlot buildAdSlot10() {
        AdSlot adSlot;
        // Without the icon option, slot building is left to the base class.
        if (useIcon) {
            // 1080x1920 stays the requested size when there is no container.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = nativeAdState.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container that has not been laid out yet reports 0x0, so the app screen size
                // is requested instead.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when non-empty, so a plain load carries no bid.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // The base class adds its parameters after the size and bid are set and before build.
            applyAdSlotParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    /**
     * Receives the ad's small-window callbacks; on ready it asks SplashAdManager to show the saved
     * splash view, and on close it dismisses the manager.
     */
    public static class SplashClickEye implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Taken from nativeAdState.isHidden() in showSplash; when false, the ready callback marks
         * ready but shows nothing.
         */
        public boolean clickEyeEnabled = false;

        /**
         * Held softly, so a cleared activity makes the ready callback skip the show.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public SplashClickEye(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdManager manager = SplashAdManager.getInstance();
            boolean isReady = manager.ready;
            // Dismisses whatever the shared manager holds, whether or not it ever became ready.
            manager.dismiss();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the checks below, so even a skipped show counts as ready and the splash
            // close handler will not dismiss the manager.
            SplashAdManager.getInstance().ready = true;
            // The small window is shown only when the activity is still referenced, the ad and
            // container are present, and the flag is set.
            if (activityRef.get() != null && splashAd != null && container != null && clickEyeEnabled) {
                SplashAdManager.getInstance().show(splashView,
                        container,
                        new SplashClickEyeCallback(this, csjSplashAd));
            }
        }
    }
}
