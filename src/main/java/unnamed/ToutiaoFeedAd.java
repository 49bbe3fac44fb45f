/*
 * Loads one self-rendered feed ad through the TTAdNative SDK and, for bidding, builds a bid token
 * from the same slot settings. onLoadFinished builds an AdSlot with buildAdSlot2 and requests feed
 * ads. On success the first TTFeedAd is kept in feedAd and wrapped in a CsjNativeAdWrapper as
 * adDisplay, its media extra info is applied, and adListener is told the ad loaded. Errors and
 * empty results go through finishOnError. getExtraInfo2 reads from the held feedAd, so it depends
 * on a completed load, and onDestroy releases that ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲自渲染
 */
public class ToutiaoFeedAd extends CsjBiddingAd {

    /**
     * Set only on the successful load path and cleared in onDestroy, so it is null before a load,
     * after a failed or empty load, and after destroy.
     */
    public TTFeedAd feedAd;

    public ToutiaoFeedAd(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NativeAdState nativeAdState, String logTag) {
        // renderControlEnabled is set to true here, so every slot built by buildAdSlot2
        // afterwards, whether for a load or for a bid token, calls supportRenderControl.
        super(context, initializer, configItem, adListener, nativeAdState, logTag);
        // 开启自渲染控制
        renderControlEnabled = true;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The parent cleanup runs first. Nulling feedAd afterwards means a second onDestroy skips
        // feedAd.destroy.
        super.onDestroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        // The outcome comes back only through the listener callbacks below, not through a return
        // value of this method.
        adNative.loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The load is finished as failed before the error is reported. The report joins
                // the SDK code and message, for example code 20001 and message m are reported
                // together in one string.
                finishOnError();
                reportError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty list is treated as a failed load through finishOnError, but
                // unlike onError it makes no reportError call and never reaches adListener.
                if (list == null || list.isEmpty()) {
                    // 未加载到广告
                    finishOnError();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683022L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; buildAdSlot2 requests a count of one.
                feedAd = list.get(0);
                adDisplay = new CsjNativeAdWrapper(feedAd, adListener, ToutiaoFeedAd.this);
                // Extras from the same ad are applied before onAdLoaded, so the listener already
                // sees them.
                applyExtras(list.get(0).getMediaExtraInfo());
                // The ad is kept and wrapped even when there is no listener to notify.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo2() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks three nested fields of feedAd and then calls a method on the last object, all by
        // reflection. If any member is missing, the failure propagates out as the declared
        // Throwable.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683084L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void onAttachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used; attaching only triggers onActivityAttached.
        onActivityAttached();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequest() {
        long startTime = System.currentTimeMillis();
        // The token is built from a fresh slot from buildAdSlot2, so it carries the same code id,
        // size, user id and extras that a load would use.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 构建广告插槽
     *
     * @return 广告插槽
     */
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        // Asks for one ad with deep-link support and an accepted image size of 640 by 320, with
        // the user id and extra data taken from the base class.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getExtraData())
                .setOrientation(1);
        // 应用更多参数
        applyAdSlotParams(builder);
        // 自渲染
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // 如果是竞价广告
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683084L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
}
