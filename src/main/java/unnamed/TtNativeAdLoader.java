/*
 * Requests one native ad through the openadsdk TTAdNative API and turns the asynchronous answer
 * into this loader's state and callbacks. onLoadFinished builds an AdSlot, starts the request and
 * returns at once. The listener later either signals no ad plus an error, or stores the first ad
 * in nativeAd, wraps it as adResult and notifies the AdListener. buildAdSlot is shared with
 * getBidRequest, so the bidding token and the real request describe the same slot. The static
 * helpers let the anonymous listener reach this loader's inherited members and fields through a
 * single loader argument.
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
 * 穿山甲信息流广告加载器
 */
public class TtNativeAdLoader extends CsjBiddingAd {
    //穿山甲信息流广告对象
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, BaseInitializer biddingAdInitCallback, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NativeAdState nativeAdState, String adPlatformName) {
        super(context, biddingAdInitCallback, positionConfigItem, listener, nativeAdState, adPlatformName);
    }

    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        //创建广告slot对象
        AdSlot adSlot = buildAdSlot();
        //实例化穿山甲广告加载对象
        TTAdNative adNative = createAdNative();
        // The request runs asynchronously: this method returns at once, and the outcome arrives
        // later in one of the two callbacks below.
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                //广告请求失败时回调此方法, 直接回调无广告
                dispatchNoAdOnError(TtNativeAdLoader.this);
                // After the no-ad signal, notifyError receives the SDK error code and message
                // concatenated around a StringDecoder string.
                reportLoadFailure(TtNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683016L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                //广告请求成功时回调此方法, list 中为填充的广告数据
                if (list == null || list.isEmpty()) {
                    // A null or empty list is treated like a failure: no-ad is signalled, then an
                    // error, and nothing is stored in nativeAd or adResult.
                    dispatchNoAd(TtNativeAdLoader.this);
                    reportLoadError(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683016L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, matching the ad count of 1 requested in buildAdSlot.
                // nativeAd is what destroy and getRawExtras later act on.
                nativeAd = list.get(0);
                // The ad's media extra info goes to the inherited applyExtras before the result is
                // wrapped.
                applyExtras(nativeAd.getMediaExtraInfo());

                //保存广告结果
                setAdResult(TtNativeAdLoader.this, new CsjNativeAdWrapper(nativeAd, getListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                // adResult already holds the wrapper at this point, which carries this loader and
                // its listener, so the listener notified below finds the result set.
                AppLogger.logInfoSimple(getAdTag(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getCallbackListener both read the same listener field, so this
                // null check guards the call below.
                if (getAdListener(TtNativeAdLoader.this) != null) {
                    getCallbackListener(TtNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683016L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new slot on each call, requesting one ad with deep link support and a 600 by 257
     * accepted image size.
     */
    public final AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //支持DeepLink
                .setSupportDeepLink(true)
                //设置图片尺寸
                .setImageAcceptedSize(600, 257)
                //设置广告类型
                .setNativeAdType(1)
                //请求广告数量
                .setAdCount(1);
        // When bidAdm is non-empty the slot carries that bid payload; otherwise a plain request is
        // built.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // applyAdSlotParams sees the builder after the fixed settings and the bid, and runs before
        // build, so its changes reach the slot.
        applyAdSlotParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is not used; display goes through the inherited displayAd.
        displayAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Releases the SDK ad, if one was loaded, before super.destroy runs; nativeAd itself is
        // not cleared.
        TTNativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequest() {
        // The token is computed from the same slot a real load would use, including bidAdm if it
        // is already set.
        long start = System.currentTimeMillis();
        //获取竞价 token
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Follows two field reads and one method call by reflection, with names supplied by
     * StringDecoder, from nativeAd to a JSONObject. It only works after a successful load. A
     * missing field or method, or a result that is not a JSONObject, propagates as a Throwable to
     * the caller.
     */
    @Override
    public Object getRawExtras() throws Throwable {
        long start = System.currentTimeMillis();
        Object csjNative = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object bean = ReflectUtils.reflect(csjNative)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject extras = ReflectUtils.reflect(bean)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * Stores adResult on the loader and returns the same object, so the listener can assign the
     * inherited field.
     */
    public static AbstractAdLoader setAdResult(TtNativeAdLoader loader, AbstractAdLoader adResult) {
        long start = System.currentTimeMillis();
        loader.adResult = adResult;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * reportLoadError and reportLoadFailure both forward to notifyError; they differ only in which
     * callback path uses them.
     */
    public static void reportLoadError(TtNativeAdLoader loader, String errorInfo) {
        long start = System.currentTimeMillis();
        loader.notifyError(errorInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCallbackListener(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like dispatchNoAd, this only calls notifyNoAd; the onError path uses this one and the
     * empty-list path uses the other.
     */
    public static void dispatchNoAdOnError(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyNoAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadFailure(TtNativeAdLoader loader, String errorInfo) {
        long start = System.currentTimeMillis();
        loader.notifyError(errorInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchNoAd(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyNoAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A third accessor for the same listener field; this one supplies the listener passed into
     * CsjNativeAdWrapper.
     */
    public static AdListener getListener(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adTag, which is used as the log tag when a load succeeds.
     */
    public static String getAdTag(TtNativeAdLoader loader) {
        long start = System.currentTimeMillis();
        String adTag = loader.adTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }
}
