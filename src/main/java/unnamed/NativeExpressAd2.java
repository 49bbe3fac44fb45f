/*
 * Loads, renders and shows one native express ad through the ad SDK, on top of the bidding base
 * class CsjBiddingAd. onLoadFinished builds an AdSlot and starts the load. ExpressAdLoadListener
 * keeps the first returned ad, attaches its listeners and calls render. ExpressInteractionListener
 * stores the rendered view and its pixel size, then reports load, show and click to the shared
 * adListener. Load errors, empty results and render errors all end in notifyFailure. Later, showAd
 * wires the dislike callback and places the stored view in the container held by adState, and
 * destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd2 extends CsjBiddingAd {
    /**
     * Rendered view, set only in onRenderSuccess. showAd attaches it only when it is non-null and
     * has no parent.
     */
    public View adView;
    /**
     * Pixel height converted from the rendered size. It stays 0 until a render succeeds, and then
     * showAd adds the view with default layout params instead of a fixed size.
     */
    public int adHeight;
    /**
     * Created when the load succeeds and kept here so that showAd can attach the same listener
     * instance to the ad again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * First ad of the load result. destroy sets it back to null, so every use outside the load
     * callback checks for null first.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Pixel width from the rendered size. It pairs with adHeight, and both must be positive before
     * showAd uses a fixed size.
     */
    public int adWidth;

    /**
     * Handles the user's dislike choice. Only onSelected has an effect: it takes the rendered view
     * out of the layout and reports a close. onCancel and onShow only run the timing check.
     */
    public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        public DislikeCallback() {
        }

        @Override
        public void onCancel() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683063L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSelected(int selectedPosition, String selectedValue, boolean enforce) {
            long startTime = System.currentTimeMillis();
            if (NativeExpressAd2.this.expressAd != null) {
                // Guarded because destroy may already have nulled expressAd. The view returned by
                // the ad is detached from whatever parent showAd gave it.
                ViewUtils.removeFromParent(NativeExpressAd2.this.expressAd.getExpressAdView());
            }
            // Reading the listener once to check for null and again to call it is safe here,
            // because both helpers return the same adListener field.
            if (NativeExpressAd2.getListenerForClose(NativeExpressAd2.this) != null) {
                NativeExpressAd2.getCloseListener(NativeExpressAd2.this).onAdClosed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683063L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683063L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the ad's render, show and click events on to adListener. Load success is reported to
     * the listener only after a successful render, not when the network load returns, so the
     * caller is told only once a view exists.
     */
    public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        public ExpressInteractionListener() {
        }

        @Override
        public void onAdClicked(View view, int type) {
            long startTime = System.currentTimeMillis();
            // Click events are dropped when there is no listener, and nothing else is recorded for
            // them.
            if (NativeExpressAd2.getListenerForClick(NativeExpressAd2.this) != null) {
                NativeExpressAd2.getClickListener(NativeExpressAd2.this).onAdClicked();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            long startTime = System.currentTimeMillis();
            // Show events go to onAdShown only when a listener exists. The view and type arguments
            // are not used.
            if (NativeExpressAd2.getListenerForShow(NativeExpressAd2.this) != null) {
                NativeExpressAd2.getShowListener(NativeExpressAd2.this).onAdShown();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            long startTime = System.currentTimeMillis();
            // The render error is logged, then recorded as the code, a separator and the message,
            // and then turned into a failure. To the caller, a render error therefore looks the
            // same as a load error.
            AppLogger.logErrorSimple(NativeExpressAd2.getRenderTag(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            NativeExpressAd2.recordRenderError(NativeExpressAd2.this, String.valueOf(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            NativeExpressAd2.handleRenderFailure(NativeExpressAd2.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            long startTime = System.currentTimeMillis();
            // The view is stored before the listener is told the ad loaded, so a showAd call made
            // from inside onAdLoaded already finds it.
            NativeExpressAd2.this.adView = view;
            // The render callback gives the size in dp, and it is stored in pixels because showAd
            // passes it straight to FrameLayout.LayoutParams.
            NativeExpressAd2.this.adWidth = DensityUtils.dpToPx(width);
            NativeExpressAd2.this.adHeight = DensityUtils.dpToPx(height);
            AppLogger.logInfoSimple(NativeExpressAd2.getSuccessTag(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is the only place onAdLoaded is fired. An ad that loads but never renders never
            // reports as loaded.
            if (NativeExpressAd2.getListenerForLoad(NativeExpressAd2.this) != null) {
                NativeExpressAd2.getLoadListener(NativeExpressAd2.this).onAdLoaded();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the result of the load started in onLoadFinished and moves a successful result on
     * to rendering.
     */
    public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
        public ExpressAdLoadListener() {
        }

        @Override
        public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            // The error is recorded before notifyFailure, so the record already holds the code and
            // message when failure is reported.
            NativeExpressAd2.recordLoadError(NativeExpressAd2.this, String.valueOf(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            AppLogger.logErrorSimple(NativeExpressAd2.getLoadTag(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            NativeExpressAd2.handleLoadFailure(NativeExpressAd2.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            long startTime = System.currentTimeMillis();
            // A null or empty list counts as a failure through handleEmptyResult. Unlike the other
            // failure paths, nothing is recorded for it.
            if (ads != null && !ads.isEmpty()) {
                AppLogger.logInfoSimple(NativeExpressAd2.getFailTag(NativeExpressAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the ad count of 1 that buildAdSlot
                // requests.
                NativeExpressAd2.this.expressAd = ads.get(0);
                NativeExpressAd2 nativeExpressAd2 = NativeExpressAd2.this;
                // The ad's media extra info goes to the inherited applyExtras before any listener
                // is attached.
                nativeExpressAd2.applyExtras(nativeExpressAd2.expressAd.getMediaExtraInfo());
                NativeExpressAd2.this.expressAd.setDownloadListener(new AdDownloadListener());
                // The listener is stored in the field as well as set on the ad, so that showAd can
                // attach it again later.
                NativeExpressAd2.this.interactionListener = new ExpressInteractionListener();
                NativeExpressAd2.this.expressAd.setExpressInteractionListener(NativeExpressAd2.this.interactionListener);
                // render reports its result through the interaction listener set just above, so
                // that listener must be in place before this call.
                NativeExpressAd2.this.expressAd.render();
            } else {
                NativeExpressAd2.handleEmptyResult(NativeExpressAd2.this);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes every argument to the base class. No SDK request is made until onLoadFinished runs.
     */
    public NativeExpressAd2(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String requestId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, requestId);
    }

    /**
     * Returns the instance's logTag for the inner listener classes. The load listener uses this
     * one for its success log line.
     */
    public static String getFailTag(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        String tagValue = nativeExpressAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns the same logTag, here used for the load error log line.
     */
    public static String getLoadTag(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        String tagValue = nativeExpressAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns the same logTag, here used to log render errors.
     */
    public static String getRenderTag(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        String tagValue = nativeExpressAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns the same logTag, here used to log a successful render.
     */
    public static String getSuccessTag(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        String tagValue = nativeExpressAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Used when the load returns no ads. Like the other two handle helpers, it only calls
     * notifyFailure. They differ only in the caller that uses them.
     */
    public static void handleEmptyResult(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        nativeExpressAd2.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for a load error; recordLoadError has already stored the details.
     */
    public static void handleLoadFailure(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        nativeExpressAd2.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for a render error, called after recordRenderError.
     */
    public static void handleRenderFailure(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        nativeExpressAd2.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the error text through the inherited recordError; the text arrives as code, separator
     * and message.
     */
    public static void recordLoadError(NativeExpressAd2 nativeExpressAd2, String error) {
        long startTime = System.currentTimeMillis();
        nativeExpressAd2.recordError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as recordLoadError, but the text comes from a render error.
     */
    public static void recordRenderError(NativeExpressAd2 nativeExpressAd2, String error) {
        long startTime = System.currentTimeMillis();
        nativeExpressAd2.recordError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class cleans up first, then the SDK ad is destroyed. Nulling the field makes later
     * showAd, getAdInfo and dislike calls skip the ad.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null) {
            ad.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh slot, so the container width and bid value are read at this moment. It then
     * starts the load, whose result arrives on a new ExpressAdLoadListener.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadNativeExpressAd(adSlot, new ExpressAdLoadListener());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON info through reflection on the SDK's internal objects.
    @Override
    public Object getAdInfo() throws Throwable {
        // With no loaded ad it returns null. Otherwise it reads a field of the ad, then a field of
        // that object, then calls a method on the result and casts it to JSONObject. Any failure
        // in this chain reaches the caller, as the method declares Throwable.
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = this.expressAd;
        JSONObject adInfo = ad == null ? null : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // The token request uses the same buildAdSlot as the real load, so the slot it describes
        // matches what onLoadFinished will ask for.
        String bidingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidingToken;
    }

    /**
     * Can be called more than once. The listeners are attached each time, but the view is added
     * only while it has no parent.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity is logged and nothing else happens. The dislike callback needs an
        // activity, so no part of the show runs.
        if (activity == null) {
            AppLogger.logErrorSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null) {
            // The listeners are set again on every show, and the dislike callback is set here
            // because it needs the activity passed in.
            ad.setDownloadListener(new AdDownloadListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.setDislikeCallback(activity, new DislikeCallback());
        }
        View view = this.adView;
        // Skipped when no render has succeeded, or when the view is already in a layout. Adding a
        // view that already has a parent throws IllegalStateException in Android.
        if (view != null && view.getParent() == null) {
            NativeAdState nativeAdState = this.adState;
            // Without adState or a container, the method returns quietly: nothing is shown and
            // nothing is reported.
            if (nativeAdState != null && nativeAdState.getContainer() != null) {
                ViewGroup container = this.adState.getContainer();
                // A full-width, wrap-height, centred FrameLayout wraps the ad inside the
                // container. Each call that reaches this point adds a new wrapper.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                container.addView(frameLayout, layoutParams);
                // Example: a render of 300 by 250 dp, once converted, gives a centred view of that
                // pixel size. If either value is 0, the view falls back to the frame's default
                // params.
                if (this.adWidth > 0 && this.adHeight > 0) {
                    frameLayout.addView(this.adView, new FrameLayout.LayoutParams(this.adWidth, this.adHeight, Gravity.CENTER));
                } else {
                    frameLayout.addView(this.adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot from the container's inner width. onLoadFinished and getBidRequest
     * both use it, so both describe the same request.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Falls back to 320 when the container width is unknown.
        int widthDp = 320;
        NativeAdState nativeAdState = this.adState;
        if (nativeAdState != null && nativeAdState.getContainer() != null) {
            ViewGroup container = this.adState.getContainer();
            // Example: a 1080 px wide container with 30 px padding on each side leaves 1020 px,
            // which pxToDp then converts. A container that has not been laid out yet gives 0 or
            // less, so the 320 default is kept.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                widthDp = DensityUtils.pxToDp(width);
            }
        }
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true);
        AdSlot.Builder adCount = supportDeepLink.setAdCount(1);
        // Only the express width comes from the container; the height passed is 0 and the image
        // size is a fixed 640 by 320.
        AdSlot.Builder builder = adCount.setExpressViewAcceptedSize(widthDp, 0.0f).setImageAcceptedSize(640, 320);
        // The bid response is added only when bidAdm is non-empty. A null or empty value leaves a
        // plain request.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // Runs last before build, so the base class can add to or change any setting made above.
        applyAdSlotParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * All eight listener helpers below return the same adListener field. The callers use one to
     * check for null and the matching one to make the call.
     */
    public static AdListener getClickListener(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by DislikeCallback.onSelected to report onAdClosed.
     */
    public static AdListener getCloseListener(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check that comes before getClickListener in onAdClicked.
     */
    public static AdListener getListenerForClick(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check that comes before getCloseListener in the dislike handler.
     */
    public static AdListener getListenerForClose(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check that comes before getLoadListener in onRenderSuccess.
     */
    public static AdListener getListenerForLoad(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check that comes before getShowListener in onAdShow.
     */
    public static AdListener getListenerForShow(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives onRenderSuccess the listener that receives onAdLoaded.
     */
    public static AdListener getLoadListener(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives onAdShow the listener that receives onAdShown.
     */
    public static AdListener getShowListener(NativeExpressAd2 nativeExpressAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = nativeExpressAd2.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
