/*
 * Loads one native ad through the openadsdk TTAdNative API on top of CsjBiddingAd. onLoadFinished
 * builds the request with buildAdSlot7 and passes a listener. On success the listener keeps the
 * first TTNativeAd in nativeAd, wraps it in a CsjNativeAdWrapper stored as adResult, and tells the
 * AdListener. On an error or an empty result it marks the loader failed and reports a message.
 * getBidRequest builds the same kind of slot to get a bidding token, and getMediaExtras reads a
 * JSONObject out of nativeAd by reflection, so it needs a finished successful load. The static
 * helpers let the anonymous listener read and write base-class members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生广告加载器
 */
@Deprecated
public class NativeAdLoader extends CsjBiddingAd {

    /**
     * Set only inside onNativeAdLoad, so it stays null until a load succeeds; destroy checks for
     * that before releasing it.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context,BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem configItem
            , AdListener listener, NativeAdState nativeAdState, String creativeId) {
        // Keeps no state of its own; every argument goes straight to the base class.
        super(context,baseInitializer, configItem, listener, nativeAdState, creativeId);
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The outcome comes back through exactly one of the two listener methods below, not as a
        // return value.
        createAdNative2().loadNativeAd(buildAdSlot7(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Marks the loader failed first, then reports the SDK error code and message
                // joined into one string through reportErrorMessage.
                notifyLoadFailed(NativeAdLoader.this);
                logError(NativeAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, just like onError, and nativeAd keeps
                // its previous value.
                if (ads == null || ads.isEmpty()) {
                    notifyFailed(NativeAdLoader.this);
                    reportError(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683056L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; buildAdSlot7 asks for a single ad with setAdCount(1).
                nativeAd = ads.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());
                // adResult is filled before onAdLoaded fires below, so code reacting to that
                // callback already finds the wrapper there.
                setAdResult(NativeAdLoader.this,
                        new CsjNativeAdWrapper(nativeAd, getAdListener(NativeAdLoader.this), NativeAdLoader.this));
                AppLogger.logInfoSimple(getSlotId(NativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListenerRef and getAdCallback both return receiver.listener, so this null
                // check guards the same object that is then called.
                if (getListenerRef(NativeAdLoader.this) != null) {
                    getAdCallback(NativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from codeId: deep links allowed, accepted image size 600 by 257 px,
     * native ad type 2 and one ad. A non-empty bidAdm attaches the bid response through withBid.
     * Otherwise the slot is a plain request. applyAdSlotParams runs after these settings, just
     * before build.
     */
    public final AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder b = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setImageAcceptedSize(600, 257)
                .setNativeAdType(2).setAdCount(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            b.withBid(bidAdm);
        }
        applyAdSlotParams(b);
        AdSlot slot = b.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object getMediaExtras() throws Throwable {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = nativeAd;
        Object imageMode = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adValue = ReflectUtils.reflect(imageMode).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extra = (JSONObject) ReflectUtils.reflect(adValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public void render(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing is drawn here; the activity is only passed on to bindActivity.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Releases the SDK ad before the base class cleans up. The local copy makes the null check
        // and the destroy call use one read of the field.
        TTNativeAd ad = nativeAd;
        if (ad != null) ad.destroy();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // Each call builds a fresh AdSlot, so a non-empty bidAdm also travels with the token
        // request; false and 2 are passed to getBiddingToken as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns its argument unchanged, so the call can sit inline in an expression.
     */
    public static AbstractAdLoader setAdResult(NativeAdLoader receiver, AbstractAdLoader result) {
        long startTime = System.currentTimeMillis();
        receiver.adResult = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same effect as logError: both forward to reportErrorMessage and differ only in which
     * callback uses them.
     */
    public static void reportError(NativeAdLoader receiver, String msg) {
        long startTime = System.currentTimeMillis();
        receiver.reportErrorMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used to hand the AdListener to CsjNativeAdWrapper; getListenerRef and getAdCallback return
     * the same field.
     */
    public static AdListener getAdListener(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as notifyLoadFailed; the empty-list path uses this one.
     */
    public static void notifyFailed(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        receiver.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerRef(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getAdCallback(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void logError(NativeAdLoader receiver, String msg) {
        long startTime = System.currentTimeMillis();
        receiver.reportErrorMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The onError path uses this one; both helpers call markFailed.
     */
    public static void notifyLoadFailed(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        receiver.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag that onNativeAdLoad passes to AppLogger.logInfoSimple.
     */
    public static String getSlotId(NativeAdLoader receiver) {
        long startTime = System.currentTimeMillis();
        String slotId = receiver.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }
}
