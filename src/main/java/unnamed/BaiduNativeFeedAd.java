/*
 * Requests a Baidu native feed ad through a BaiduNativeManager and feeds the outcome into the
 * BaseAdLoader lifecycle. loadAd sets the app SID and starts an asynchronous request whose
 * FeedAdListener callbacks either record a failure message and call handleLoadFailed, or store the
 * first NativeResponse, set its eCPM, wrap it in a NativeResponseAdapter as bidResult and notify
 * adListener. The nativeResponse field is shared state read by showAd, reportBidFailure and
 * loadRawAdObject, so those depend on a successful load having stored it first. Bidding outcomes
 * go back to the same response: biddingSuccess when a shown ad is closed, biddingFail when
 * reportBidFailure is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

    /**
     * 百度原生信息流广告加载器
     * <p>
     * 封装百度信息流广告，处理广告请求与展示上报逻辑
     */

public class BaiduNativeFeedAd extends BaseAdLoader {

    /**
     * 百度原生广告管理器
     */
    private final BaiduNativeManager nativeManager;

    /**
     * 百度响应对象
     */
    private NativeResponse nativeResponse;

    /**
     * 百度原生信息流广告构造方法
     *
     * @param context     上下文Context对象
     * @param initializer 广告初始化器
     * @param positionBean 本地广告位配置对象
     * @param adListener  广告生命周期监听
     * @param loadState   广告状态对象
     * @param posId       广告位ID
     */

    public BaiduNativeFeedAd(Context context, BaseInitializer initializer,
            PositionConfigBean.PositionConfigItem positionBean, AdListener adListener,
            NativeAdState loadState, String posId) {
        super(context, initializer, positionBean, adListener, loadState, posId);
        // Built once from the inherited posId field rather than the argument, so it relies on the
        // value the superclass constructor leaves there; the final manager is reused by every
        // loadAd call.
        nativeManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        // The result is read reflectively from the currently stored nativeResponse, so this is
        // meaningful only after onNativeLoad has stored one; reflection errors propagate through
        // the declared Throwable.
        long logicTimeStamp = System.currentTimeMillis();
        // 通过反射获取百度广告内部对象，用于后续广告控制
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void loadAd() {
        long logicTimeStamp = System.currentTimeMillis();
        // 构建百度广告请求参数并设置应用 SID
        RequestParameters parameters = buildRequestParameters().build();

        // The SID is applied on every loadAd before loadFeedAd, so the value current at request
        // time is the one used.
        nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());

        // The request is asynchronous: loadAd returns right away and every outcome arrives only
        // through the callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            // 广告加载失败回调
            @Override
            public void onNativeFail(int reason, String message) {
                long logicTimeStamp = System.currentTimeMillis();
                // The failure text joins the SDK reason code and its message, giving the caller
                // both.
                String msg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The message is recorded before handleLoadFailed runs; onNoAd and the empty-list
                // branch keep the same two-step order.
                setFailMessage(msg);
                handleLoadFailed();
                if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                    System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long logicTimeStamp = System.currentTimeMillis();
                // A failed video download is only logged; it does not fail the load or change any
                // loader state.
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                    System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long logicTimeStamp = System.currentTimeMillis();
                // Success is likewise only logged, with no state change.
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                    System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 落地页关闭回调（无操作）
            @Override
            public void onLpClosed() {
                long logicTimeStamp = System.currentTimeMillis();
                if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                    System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告加载成功回调
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long logicTimeStamp = System.currentTimeMillis();
                AppLogger.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a no-fill, going down the same failure path
                // as onNoAd.
                if((list == null) || (list.size() == 0)) {
                    setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFailed();
                    if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                        System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first response is kept; with a list of three, index 0 is stored and
                    // the other two are dropped.
                    setNativeResponse(list.get(0));

                    // eCPM is set only when isAdReady holds; otherwise the existing value is left
                    // untouched.
                    if (isAdReady()) {
                        // The price comes from parsing the response's ECPM level string through
                        // parsePrice.
                        double price = parsePrice(getNativeResponse().getECPMLevel());
                        setEcpm(price);
                    }

                    // The adapter is first built with the original adListener; showAd later
                    // replaces that listener on bidResult.
                    bidResult = new NativeResponseAdapter(context, getNativeResponse(), adListener);
                    // A null listener still leaves the loaded ad stored, only the notification is
                    // skipped.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                        System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int rec, String msg) {
                long logicTimeStamp = System.currentTimeMillis();
                String message = rec + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 设置失败信息
                setFailMessage(message);
                // No-fill is treated the same way as onNativeFail: message stored, then shared
                // failure handling.
                handleLoadFailed();
                if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683743L)
                    System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long logicTimeStamp = System.currentTimeMillis();
        // 更新广告对象上下文并添加关闭监听
        if (bidResult != null) {
            // Only an adapter instance has its context switched to the showing activity; other
            // bidResult types keep theirs.
            if (bidResult instanceof NativeResponseAdapter) {
                ((NativeResponseAdapter) bidResult).setContext(activity);
            }
            // A new listener is installed at show time so that closing the ad can report the
            // bidding result.
            bidResult.setAdListener(new AdShowCallback(adListener, null) {
                // 广告关闭回调，通知竞价成功
                @Override
                public void onClose() {
                    long logicTimeStamp = System.currentTimeMillis();
                    // The wrapped callback's own close handling runs first, before the bidding
                    // report.
                    super.onClose();
                    // Success is reported only when isAdReady holds and a response exists, so a
                    // closed ad with no stored response sends nothing.
                    if (BaiduNativeFeedAd.this.isAdReady() && getNativeResponse() != null) {
                        AppLogger.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse().getECPMLevel());
                        // The response's own ECPM level is sent back as the winning price.
                        getNativeResponse().biddingSuccess(getNativeResponse().getECPMLevel());
                    }
                    if ((System.currentTimeMillis() - logicTimeStamp) > 1705386683733L)
                        System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // attachActivity runs even when bidResult is null and no listener was installed.
        attachActivity(activity);
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long logicTimeStamp = System.currentTimeMillis();
        // The source type is fixed for every instance and does not depend on the loaded response.
        AdSourceType result = AdSourceType.INTERACTION;
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void reportBidFailure(AdLoader loser) {
        long logicTimeStamp = System.currentTimeMillis();
        // Base bookkeeping runs first; the Baidu notice below is sent only when a response was
        // loaded, since biddingFail is called on it.
        super.reportBidFailure(loser);
        if (nativeResponse != null) {
            // The price level and the report map (built from loser) are passed together to
            // biddingFail.
            String priceLevel = getPriceStatus();
            HashMap map = buildReportMap(loser);
            AppLogger.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(priceLevel, map);
        }
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAdAvailable() {
        long logicTimeStamp = System.currentTimeMillis();
        // Delegates unchanged to the base availability check.
        boolean result = super.isAdAvailable();
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 返回百度原生广告响应对象
     *
     * @return NativeResponse对象
     */

    private NativeResponse getNativeResponse() {
        long logicTimeStamp = System.currentTimeMillis();
        // No null check: the field stays null until onNativeLoad stores a response, and callers
        // such as onClose test for that.
        NativeResponse result = nativeResponse;
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 设置百度原生信息流广告响应对象
     *
     * @param nativeResponse baidu广告响应对象
     */

    private void setNativeResponse(NativeResponse nativeResponse) {
        long logicTimeStamp = System.currentTimeMillis();
        // Called only from onNativeLoad with the first list entry, so each successful load
        // overwrites the previous response.
        this.nativeResponse = nativeResponse;
        if ((System.currentTimeMillis() - logicTimeStamp) >  1705386683733L)
            System.out.println((System.currentTimeMillis() - logicTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
