/*
 * Loads, renders and attaches one express banner ad from the bytedance open ad SDK, and reports
 * its lifecycle to the inherited AdListener. onLoadFinished builds a slot with createAdSlot and
 * requests a banner. It keeps the first returned ad, wires download and interaction listeners,
 * then calls render; render success reports onAdLoaded, while load or render errors go to
 * handleLoadFailed. attachActivity later sets a dislike callback and adds the rendered view to the
 * container from nativeAdState. getBidRequest reuses createAdSlot for a bidding token, and destroy
 * releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends CsjBiddingAd {
    /**
     * Passed as the accepted express view height in createAdSlot; it stays 0 unless something
     * outside this class sets it.
     */
    public int expressHeight = 0;

    /**
     * Set only when a load returns ads, and null before that and after destroy; attachActivity,
     * getMediaExtraInfo and the dislike callback all check or read it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field so attachActivity can install the same listener again before the view is
     * added.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    public ExpressBannerAd(Context context,
                           BaseInitializer initializer,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener, NativeAdState nativeAdState,
                           String positionName) {
        super(context, initializer, positionConfigItem, adListener, nativeAdState, positionName);
    }

    // Static accessors used by the anonymous SDK callbacks below.

    public static void onLoadFailed(ExpressBannerAd ad) {
        ad.handleLoadFailed();
    }

    /**
     * Returns the value it wrote, so a caller can use the assignment inline.
     */
    public static boolean setShowing(ExpressBannerAd ad, boolean showing) {
        ad.showing = showing;
        return showing;
    }

    public static void onRenderFailure(ExpressBannerAd ad) {
        ad.handleLoadFailed();
    }

    public static String getPositionId(ExpressBannerAd ad) {
        return ad.positionId;
    }

    public static String getRenderPositionId(ExpressBannerAd ad) {
        return ad.positionId;
    }

    /**
     * Every listener accessor below returns the same adListener field, so where a callback
     * null-checks through one accessor and calls through another, the check still guards the call.
     */
    public static AdListener getClickListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static AdListener getShowListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static AdListener getCloseListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static AdListener getAdClickListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static AdListener getShowAdListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static String getPositionTag(ExpressBannerAd ad) {
        return ad.positionId;
    }

    public static AdListener getRenderAdListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static AdListener getCloseAdListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    public static String getPositionLabel(ExpressBannerAd ad) {
        return ad.positionId;
    }

    public static AdListener getLoadAdListener(ExpressBannerAd ad) {
        return ad.adListener;
    }

    /**
     * Like setShowing, writes the inherited flag and hands back the value written.
     */
    public static boolean setExposed(ExpressBannerAd ad, boolean exposed) {
        ad.exposed = exposed;
        return exposed;
    }

    public static void dispatchLoadError(ExpressBannerAd ad, String message) {
        ad.notifyLoadError(message);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; nulling the field afterwards makes repeated destroy calls,
        // attachActivity and the dislike callback skip the released ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onLoadFinished() {
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error text is the numeric SDK code, then a decoded string, then the SDK
                // message; the listener hears of the error before the load is marked failed.
                dispatchLoadError(ExpressBannerAd.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(ExpressBannerAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns silently: no error is dispatched and
                // handleLoadFailed is not called.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 requested in createAdSlot.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener());
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (getAdClickListener(ExpressBannerAd.this) != null) {
                            getClickListener(ExpressBannerAd.this).onAdClicked();
                        }
                        AppLogger.logInfoSimple(getPositionLabel(ExpressBannerAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // A show event clears both the exposed and showing flags before the
                        // listener is told the ad was shown.
                        setExposed(ExpressBannerAd.this, false);
                        setShowing(ExpressBannerAd.this, false);
                        if (getShowListener(ExpressBannerAd.this) != null) {
                            getShowAdListener(ExpressBannerAd.this).onAdShown();
                        }
                        AppLogger.logInfoSimple(getPositionId(ExpressBannerAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        onRenderFailure(ExpressBannerAd.this);
                        AppLogger.logErrorSimple(getPositionTag(ExpressBannerAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported here, after rendering, rather than when the SDK
                        // returns the ad, so listeners only hear of ads that produced a view.
                        if (getRenderAdListener(ExpressBannerAd.this) != null) {
                            getLoadAdListener(ExpressBannerAd.this).onAdLoaded();
                        }
                        AppLogger.logInfoSimple(getRenderPositionId(ExpressBannerAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering completes through onRenderSuccess or onRenderFail on the listener
                // installed just above.
                expressAd.render();
            }
        });
    }

    // Reads the extra info through the SDK's internal fields.
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        // Reads a field of the SDK ad, then a field of that object, then calls a method on the
        // result, with every member name decoded at runtime; a member missing from the SDK makes
        // ReflectUtils throw, which is why the method declares Throwable.
        JSONObject mediaExtraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object)
                ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtraInfo;
    }

    @Override
    public void attachActivity(Activity activity) {
        // Attaches only a loaded ad whose view has no parent yet; Android throws when adding a
        // view that already has a parent, so a second call is a no-op.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (nativeAdState != null && nativeAdState.getContainer() != null) {
                // Listeners are installed again before the view goes into the container.
                expressAd.setDownloadListener(new AdDownloadListener());
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // The ad may have been destroyed before the user picks a dislike reason,
                        // so the view is hidden only while the ad still exists; close is reported
                        // either way.
                        if (expressAd != null) {
                            ViewUtils.hide(expressAd.getExpressAdView());
                        }
                        if (getCloseListener(ExpressBannerAd.this) != null) {
                            getCloseAdListener(ExpressBannerAd.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                nativeAdState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public String getBidRequest() {
        AdSlot adSlot = createAdSlot();
        // The bidding token is built from the same slot a load would use, so width, code id and
        // bid settings match.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

    public final AdSlot createAdSlot() {
        // Default width of 320 is used when there is no container or it has no usable width yet.
        int width = 320;
        if (nativeAdState != null && nativeAdState.getContainer() != null) {
            ViewGroup container = nativeAdState.getContainer();
            // Example: a 1080 px wide container with 24 px start and end padding gives 1032 px,
            // which DensityUtils.pxToDp converts; a container not yet laid out gives 0 or less and
            // keeps 320.
            int finalWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (finalWidth > 0) {
                width = DensityUtils.pxToDp(finalWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // When a bid response is present, the slot carries it so the load fetches the bid-won ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The shared parameter hook runs after the defaults above and just before build.
        applyAdSlotParams(builder);
        return builder.build();
    }

}
