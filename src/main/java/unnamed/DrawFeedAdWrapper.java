/*
 * Loads one TTAdSdk draw feed ad for a bidding slot, wraps it as the native ad, and reports
 * success or failure to the AdListener. The load callback stores the first returned ad in
 * drawFeedAd. fetchExtraInfo, bindActivity and destroy then read that field, so a load must
 * succeed before the first two are used. wrapLoaderCallback replaces the parent's view with a
 * DrawStyleBanner when a container exists. The static helpers let the anonymous listener reach the
 * wrapper's inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding Draw Feed 广告包装器
 * <p>
 * 穿山甲 Draw Feed 广告是竖屏视频信息流广告，需要使用 DrawFeedAdListener。
 */
public class DrawFeedAdWrapper extends CsjBiddingAd {

    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(Context context, BaseInitializer initializer,
                             PositionConfigBean.PositionConfigItem strategyItem, AdListener listener,
                             NativeAdState nativeAdState, String adKey) {
        super(context, initializer, strategyItem, listener, nativeAdState, adKey);
    }

    @Override
    public void onLoadFinished() {
        // Each call sends a new request built by buildAdSlot, and the result arrives later on this
        // listener.
        createAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // A null or empty list counts as a failure, so refreshAd runs first and
                // handleError then gets the message.
                if (ads == null || ads.isEmpty()) {
                    invokeReload(DrawFeedAdWrapper.this);
                    showError(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, and the rest of the list is ignored.
                drawFeedAd = ads.get(0);
                applyExtras(drawFeedAd.getMediaExtraInfo());
                // 允许中断视频播放
                drawFeedAd.setCanInterruptVideoPlay(true);
                // 使用 CsjNativeAdWrapper 包装 TTDrawFeedAd（TTNativeAd 子接口）
                setNativeAd(DrawFeedAdWrapper.this, new CsjNativeAdWrapper(drawFeedAd, getCallbackCopy(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // adDisplay is already set at this point, so the ad stays usable even when no
                // listener is present to receive onAdLoaded.
                if (getCallbackSnapshot(DrawFeedAdWrapper.this) != null) {
                    getListenerHolder(DrawFeedAdWrapper.this).onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                // On an SDK error, refreshAd runs and then the code and message are joined and
                // passed to handleError. After that, adKey is given as AppLogger's first argument.
                invokeRefresh(DrawFeedAdWrapper.this);
                logError(DrawFeedAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.logInfoSimple(getErrorText(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Reads a field by reflection, then a field of that value, then invokes a method on the inner
     * object and casts the result to JSONObject. drawFeedAd must be loaded, and any reflection or
     * cast failure propagates to the caller.
     */
    @Override
    public Object fetchExtraInfo() throws Throwable {
        // 穿山甲 Draw Feed：通过反射逐层取出广告的 JSON 数据
        Object adCallback = ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object interactionCallback = ReflectUtils.reflect(adCallback).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(interactionCallback).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
    /**
     * A null activity skips only the download binding, and refreshView still runs.
     */
    @Override
    public void bindActivity(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        refreshView();
    }

    /**
     * Keeps the parent's view when it is already a DrawStyleBanner or no container exists.
     * Otherwise it drops that view and builds a new banner inside the container.
     */
    @Override
    public NativeAdLayout wrapLoaderCallback(NativeAdLayout adView) {
        NativeAdLayout base = super.wrapLoaderCallback(adView);
        if (base instanceof DrawStyleBanner) {
            return base;
        }
        // 没有容器时沿用父类返回的视图
        ViewGroup container = nativeAdState != null ? nativeAdState.getContainer() : null;
        if (container == null) {
            return base;
        }
        // 使用 DrawStyleBanner 渲染 Draw Feed 竖屏视频广告
        DrawStyleBanner drawFeedView = new DrawStyleBanner(context, container);
        if (nativeAdState.getDimensions() != null) {
            drawFeedView.setGradientColors(nativeAdState.getDimensions());
        }
        // A position of 0 leaves the button text color unchanged, and any other value is passed to
        // setButtonTextColor.
        if (nativeAdState.getPosition() != 0) {
            drawFeedView.setButtonTextColor(nativeAdState.getPosition());
        }
        return drawFeedView;
    }

    @Override
    public String getBidRequest() {
        // Builds its own slot via buildAdSlot, independent of any load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    /**
     * The SDK ad is released before the parent's cleanup, and the release is skipped when nothing
     * was loaded.
     */
    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    /**
     * invokeRefresh and invokeReload both just call refreshAd.
     */
    public static void invokeRefresh(DrawFeedAdWrapper wrapper) {
        wrapper.refreshAd();
    }

    public static void invokeReload(DrawFeedAdWrapper wrapper) {
        wrapper.refreshAd();
    }

    /**
     * getCallbackSnapshot, getListenerHolder and getCallbackCopy all return the same listener
     * field.
     */
    public static AdListener getCallbackSnapshot(DrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }

    /**
     * showError and logError both forward to handleError.
     */
    public static void showError(DrawFeedAdWrapper wrapper, String message) {
        wrapper.handleError(message);
    }

    public static void logError(DrawFeedAdWrapper wrapper, String message) {
        wrapper.handleError(message);
    }

    public static AdListener getListenerHolder(DrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }

    public static String getErrorText(DrawFeedAdWrapper wrapper) {
        return wrapper.adKey;
    }

    /**
     * Stores the wrapper in adDisplay and returns the same object.
     */
    public static AbstractAdLoader<?> setNativeAd(DrawFeedAdWrapper wrapper, AbstractAdLoader<?> nativeAd) {
        wrapper.adDisplay = nativeAd;
        return nativeAd;
    }

    public static AdListener getCallbackCopy(DrawFeedAdWrapper wrapper) {
        return wrapper.listener;
    }

}
