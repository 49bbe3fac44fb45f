/*
 * Requests a single native ad through the qq.e NativeUnifiedAD SDK and adapts it to the shared ad
 * lifecycle. onLoadFinished builds the SDK loader with an anonymous listener; on success that
 * listener stores the first NativeUnifiedADData, reports its eCPM and extra info, wraps it in a
 * GdtNativeAd stored as adWrapper, marks the adapter loaded and notifies adListener. On failure it
 * logs the SDK error, runs the base failure handling and records an error message. The stored data
 * object is then reused by showAd, resume, destroy, getAdInfo and the win and loss bidding
 * notifications, so all of these depend on a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇原生广告适配器。
 * <p>
 * 使用 NativeUnifiedAD 拉取原生广告，并交由 {@link GdtNativeAd} 渲染。
 */
public class GdtNativeAdAdapter extends AbstractRewardVideoAd {

    /** 优量汇返回的原生广告数据对象 */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdAdapter(Context context, BaseInitializer initializer,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            NativeAdState adState, String extraParam) {
        super(context, initializer, positionConfigItem, adListener, adState, extraParam);
    }

    /**
     * These static helpers take the adapter explicitly so the anonymous load listener can reach
     * inherited fields and methods; each setter returns the value it just assigned.
     */
    public static boolean setLoaded(GdtNativeAdAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    /**
     * Does the same as handleLoadError: both delegate to handleLoadFailure.
     */
    public static void handleNoAd(GdtNativeAdAdapter adapter) {
        adapter.handleLoadFailure();
    }

    public static NativeUnifiedADData setNativeAd(GdtNativeAdAdapter adapter, NativeUnifiedADData nativeAd) {
        adapter.nativeAd = nativeAd;
        return nativeAd;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAdAdapter adapter) {
        return adapter.nativeAd;
    }

    public static String getAdSlotId(GdtNativeAdAdapter adapter) {
        return adapter.adSlotId;
    }

    public static String getPosId(GdtNativeAdAdapter adapter) {
        return adapter.posId;
    }

    public static String getLogTag(GdtNativeAdAdapter adapter) {
        return adapter.logTag;
    }

    public static void notifyLoadFailed(GdtNativeAdAdapter adapter, String message) {
        adapter.setLoadErrorMessage(message);
    }

    /**
     * Reads videoMuteMode, the same field getMuteMode reads; onADLoaded checks it against 0 to
     * decide whether a VideoOption is built at all.
     */
    public static int getVideoMode(GdtNativeAdAdapter adapter) {
        return adapter.videoMuteMode;
    }

    public static int getMuteMode(GdtNativeAdAdapter adapter) {
        return adapter.videoMuteMode;
    }

    public static void handleLoadError(GdtNativeAdAdapter adapter) {
        adapter.handleLoadFailure();
    }

    /**
     * The wrapper stored here in adWrapper is the one showAd later attaches its callback to.
     */
    public static AbstractAdLoader<?> setRenderer(GdtNativeAdAdapter adapter, AbstractAdLoader<?> renderer) {
        adapter.adWrapper = renderer;
        return renderer;
    }

    public static AdListener getAdListener(GdtNativeAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener peekAdListener(GdtNativeAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener fetchAdListener(GdtNativeAdAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * @return 始终返回 {@code true}
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * 释放广告资源，并销毁 NativeUnifiedADData。
     */
    @Override
    public void destroy() {
        // Base cleanup runs first; nativeAd stays null when no ad was loaded, so the SDK destroy
        // call is skipped in that case.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * 向优量汇发起原生广告拉取请求。
     * <p>
     * 成功后将首条 NativeUnifiedADData 封装为 {@link GdtNativeAd} 渲染层，
     * 并回调 onAdLoaded。
     */
    @Override
    public void onLoadFinished() {
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADData) {
                // 空列表视为无广告
                if (nativeUnifiedADData == null || nativeUnifiedADData.isEmpty()) {
                    handleNoAd(GdtNativeAdAdapter.this);
                    return;
                }
                // 取列表中的第一条原生数据
                setNativeAd(GdtNativeAdAdapter.this, nativeUnifiedADData.get(0));
                // The eCPM and its level are read from the data just stored and passed to
                // reportPrice, before the wrapper is built.
                reportPrice(getNativeAd(GdtNativeAdAdapter.this).getECPM(),
                        GdtNativeAdAdapter.this.getNativeAd(GdtNativeAdAdapter.this).getECPMLevel());
                applyExtras(getNativeAd(GdtNativeAdAdapter.this).getExtraInfo());
                // Worked cases: videoMuteMode 0 leaves this null for GdtNativeAd, 1 builds an
                // option muted on autoplay and detail page, and any other non-zero value builds an
                // unmuted option.
                VideoOption videoOption = null;
                // 配置非 0 时构建视频播放配置，值为 1 时静音
                if (getVideoMode(GdtNativeAdAdapter.this) != 0) {
                    boolean muted = getMuteMode(GdtNativeAdAdapter.this) == 1;
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }
                // 创建 GdtNativeAd 渲染层并持有引用
                setRenderer(GdtNativeAdAdapter.this,
                        new GdtNativeAd(getNativeAd(GdtNativeAdAdapter.this), videoOption, getAdSlotId(GdtNativeAdAdapter.this),
                                getAdSource().getAppId(),
                                getPosId(GdtNativeAdAdapter.this), fetchAdListener(GdtNativeAdAdapter.this)));
                // Loaded is set only after adWrapper is in place, so a listener reacting to
                // onAdLoaded can already show the ad.
                setLoaded(GdtNativeAdAdapter.this, true);
                if (peekAdListener(GdtNativeAdAdapter.this) != null) {
                    getAdListener(GdtNativeAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestUrl("", 0, 3);
                // Logs the SDK error code and message under the adapter's log tag.
                AppLogger.logErrorSimple(getLogTag(GdtNativeAdAdapter.this),
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                                + adError.getErrorCode()
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + adError.getErrorMsg());
                // Base failure handling runs first; then the code and message are joined and
                // stored through setLoadErrorMessage.
                handleLoadError(GdtNativeAdAdapter.this);
                notifyLoadFailed(GdtNativeAdAdapter.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + adError.getErrorMsg());
            }
        };
        // 无 token 时使用三参数构造，否则附带 token
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(adToken)
                ? new NativeUnifiedAD(context, posId, loadListener)
                : new NativeUnifiedAD(context, posId, loadListener, adToken);
        // 一次仅拉取 1 条广告
        nativeUnifiedAD.loadData(1);
    }

    /**
     * 获取广告的原始 JSON 信息。
     *
     * @return 广告原始 JSON 对象
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Any reflection failure, or a null nativeAd before a load succeeds, propagates to the
        // caller as a Throwable.
        return extractRawJson();
    }

    /**
     * 展示原生广告。
     * <p>
     * 渲染层存在时先为其设置回调，再在宿主 Activity 中展示。
     *
     * @param activity 展示广告的宿主 Activity
     */
    @Override
    public void showAd(Activity activity) {
        // 渲染层存在时为其设置回调
        if (adWrapper != null) {
            // The callback forwards show events to adListener and must be attached before
            // performShow so the first events reach it.
            adWrapper.setAdListener(new AdShowCallback(adListener, null) {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                }
            });
        }
        // Runs even when adWrapper is null, leaving that case to the base class.
        performShow(activity);
    }

    /**
     * 恢复时同时恢复 NativeUnifiedADData。
     */
    @Override
    public void resume() {
        super.resume();
        // Resume reaches the SDK data only after a load has stored it.
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }


    /**
     * 通过反射逐层读取广告数据对象的字段，取得广告的 JSONObject。
     *
     * @return 广告 JSONObject
     */
    public JSONObject extractRawJson() throws Throwable {
        // Walks three nested fields by reflection, and the last one is looked up on the superclass
        // of the second object's class; a null nativeAd or a null intermediate value fails with a
        // NullPointerException from getClass.
        Object adDataHolder = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object adManagerHolder = ReflectUtil.getFieldValue(adDataHolder, adDataHolder.getClass(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        return (JSONObject) ReflectUtil.getFieldValue(adManagerHolder, adManagerHolder.getClass().getSuperclass(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
    }


    // ========== Bidding 扩展 ==========

    /** 当前适配器是否为竞价广告 */
    @Override
    public boolean isBiddingAd() {
        // Always reports this adapter as a bidding participant.
        return true;
    }

    /**
     * 记录日志并向优量汇上报竞价失败。
     *
     * @param adWinner 赢得竞价的广告平台 ID
     * @param price    胜利方出价
     */
    @Override
    public void onPriceReady(String adWinner, int price) {
        // Without loaded data there is nothing to notify, so the call is skipped; otherwise it
        // logs app id, posId, winner and price, then sends a loss notification with the winning
        // price, the constant 1 and the winner id.
        if (nativeAd != null) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {})
                    + getAdSource().getAppId()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + posId
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adWinner
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + price);
            nativeAd.sendLossNotification(price, 1, adWinner);
        }
    }

    // 竞价成功时上报胜出价格
    @Override
    public void onAdReady() {
        // NativeUnifiedADData is used through its IBidding interface; winPrice is an inherited
        // field sent as the winning price.
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(winPrice);
        }
    }
}
