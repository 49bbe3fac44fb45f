/*
 * Loads, renders, shows and destroys one draw-feed express ad through the ad SDK as a bidding ad.
 * onLoadFinished builds a slot from the container or screen size, requests ads, keeps the first,
 * wires its callbacks and renders it. Success reaches adListener only after rendering, while an
 * error, an empty result or a render failure calls loadNext. showAd then adds the rendered view to
 * the adState container, and destroy releases the ad. The static helpers give the anonymous
 * callbacks access to inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Draw 信息流模板渲染广告
 */
public class NativeExpressAd extends CsjBiddingAd {

    /** 广告对象 */
    public TTNativeExpressAd expressAd;

    public NativeExpressAd(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem item, AdListener listener, NativeAdState adState, String str) {
        super(context, initializer, item, listener, adState, str);
    }

    // 以下静态方法供匿名内部类访问父类成员

    public static String errorLogTag(NativeExpressAd ad) {
        // This and the following static accessors let the anonymous listeners below reach the
        // inherited logTag, adListener, loadNext and recordLoadError through the outer instance.
        return ad.logTag;
    }

    public static AdListener listenerOnRenderSuccess(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static void loadNextOnEmpty(NativeExpressAd ad) {
        ad.loadNext();
    }

    public static void loadNextOnError(NativeExpressAd ad) {
        ad.loadNext();
    }

    public static AdListener listenerOnShow(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static String renderFailLogTag(NativeExpressAd ad) {
        return ad.logTag;
    }

    public static void recordLoadErrorOnRenderFail(NativeExpressAd ad, String message) {
        ad.recordLoadError(message);
    }

    public static AdListener peekListenerOnClick(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener listenerOnClick(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static void loadNextOnRenderFail(NativeExpressAd ad) {
        ad.loadNext();
    }

    public static AdListener peekListenerOnShow(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener peekListenerOnRenderSuccess(NativeExpressAd ad) {
        return ad.adListener;
    }

    public static void recordLoadErrorOnError(NativeExpressAd ad, String message) {
        ad.recordLoadError(message);
    }

    @Override
    public void onLoadFinished() {
        // The slot is rebuilt at load time, so its size reflects the container's dimensions at
        // that moment.
        AdSlot slot = buildAdSlot8();
        createAdNative2().loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is logged and recorded with the code in front of the message, then
                // loadNext is called, the same step taken for an empty result.
                AppLogger.logErrorSimple(NativeExpressAd.errorLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                NativeExpressAd.recordLoadErrorOnError(NativeExpressAd.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                NativeExpressAd.loadNextOnError(NativeExpressAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list goes straight to loadNext; otherwise only the first ad is
                // kept, matching the single-ad count set in the slot.
                if (list == null || list.size() == 0) {
                    NativeExpressAd.loadNextOnEmpty(NativeExpressAd.this);
                } else {
                    NativeExpressAd.this.expressAd = list.get(0);
                    // Extras from the loaded ad go to applyExtras before the listeners are
                    // attached and rendering starts.
                    NativeExpressAd.this.applyExtras(NativeExpressAd.this.expressAd.getMediaExtraInfo());
                    NativeExpressAd.this.expressAd.setCanInterruptVideoPlay(true);
                    NativeExpressAd.this.expressAd.setDownloadListener(new AdDownloadListener());

                    // Click, show and render success are forwarded only when adListener is
                    // non-null, so a missing listener is tolerated.
                    NativeExpressAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            if (NativeExpressAd.peekListenerOnClick(NativeExpressAd.this) != null) {
                                NativeExpressAd.listenerOnClick(NativeExpressAd.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            if (NativeExpressAd.peekListenerOnShow(NativeExpressAd.this) != null) {
                                NativeExpressAd.listenerOnShow(NativeExpressAd.this).onAdShown();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            // Render failure logs the message, calls loadNext, and then records
                            // the code and message as a load error.
                            AppLogger.logErrorSimple(NativeExpressAd.renderFailLogTag(NativeExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                            NativeExpressAd.loadNextOnRenderFail(NativeExpressAd.this);
                            NativeExpressAd.recordLoadErrorOnRenderFail(NativeExpressAd.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (NativeExpressAd.peekListenerOnRenderSuccess(NativeExpressAd.this) != null) {
                                // Load success is reported only once rendering succeeds, not when
                                // the SDK first returns the ad.
                                NativeExpressAd.listenerOnRenderSuccess(NativeExpressAd.this).onAdLoaded();
                            }
                        }
                    });

                    // render() runs after the interaction listener is set, because its outcome is
                    // delivered through that listener.
                    NativeExpressAd.this.expressAd.render();
                }
            }
        });
    }

    @Override
    public Object getExtraInfo6() throws Throwable {
        // Reads two nested fields of the ad by reflection and invokes a method on the result,
        // assigning it to a JSONObject; the names come from StringDecoder, and any reflection
        // failure propagates as a Throwable.
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        // The view is added only when an ad is loaded, the view has no parent yet and a container
        // exists, so repeated showAd calls do not attach it twice.
        if (tTNativeExpressAd != null && tTNativeExpressAd.getExpressAdView().getParent() == null && this.adState != null && this.adState.getContainer() != null) {
            this.adState.getContainer().addView(this.expressAd.getExpressAdView());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field after destroy makes later showAd and destroy calls skip the released
        // ad.
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
    }

    @Override
    public String getBidRequest() {
        // The bidding token is built from the same slot used for loading, with the remaining
        // arguments passed as fixed values.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 9);
    }

    public final AdSlot buildAdSlot8() {
        // Screen size is the fallback; e.g. a container that is not yet laid out (0x0) keeps the
        // screen size, because both dimensions must be positive to replace it.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (this.adState != null) {
            ViewGroup container = this.adState.getContainer();
            if (container != null) {
                int width2 = container.getWidth();
                int height2 = container.getHeight();
                if (width2 > 0 && height2 > 0) {
                    width = width2;
                    height = height2;
                }
            }
        }
        // The express view size is converted to dp through DensityUtils, while the image size
        // stays in pixels.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DensityUtils.toDp(width), DensityUtils.toDp(height)).setImageAcceptedSize(width, height).setOrientation(1);
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // applyAdSlotParams runs last, so it can adjust any value set above before build().
        applyAdSlotParams(builder);
        return builder.build();
    }
}
