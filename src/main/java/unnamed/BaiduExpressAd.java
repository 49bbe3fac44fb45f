/*
 * Loads and shows a Baidu template feed ad as one source in the base loader's fallback chain.
 * loadAd requests ads through BaiduNativeManager, keeps the first ExpressResponse, prices it when
 * bidding is on, attaches an interaction listener and renders it. Render success tells adListener
 * the ad is loaded, while every no-ad, load or render failure records a message and hands off via
 * triggerNextSource. showAd relies on that earlier load and adds the rendered view to the
 * container held by adState. Bidding outcomes go back on the stored response: a win when the ad is
 * exposed, a loss through reportBiddingFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：百度信息流模板广告实现 <br/>
 */
public class BaiduExpressAd extends BaseAdLoader {
    /**
     * Responses whose style type equals this value are shown at three quarters of the screen
     * width; every other style fills the container's width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; showAd, reportBiddingFailure and
     * loadRawAdObject all read it, and the first two skip their work while it is null.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String slotId) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, slotId);
        // Runs after the super constructor, so this.slotId is already set when the manager is
        // bound to it.
        nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id is applied on every call, just before each request.
        nativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());
        // Every failure callback below follows the same order: build a code-plus-message string,
        // log it, store it with setErrorMessage, then move on with triggerNextSource.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int code, String message) {
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                triggerNextSource();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so control falls through to the next
                // source instead of leaving the loader waiting.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    triggerNextSource();
                    return;
                }

                // Only the first response is used; any further entries in the list are ignored.
                expressResponse = list.get(0);
                if (isBiddingEnabled()) {
                    // The price is parsed from the SDK's ECPM level only in bidding mode;
                    // otherwise no price is set here.
                    double price = parsePrice(expressResponse.getECPMLevel());
                    setEcpmPrice(price);
                }

                // The listener is attached before render() so the render success or failure
                // callbacks cannot be missed.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            //回调曝光
                            adListener.onAdShown();
                        }
                        // On exposure the ad's own ECPM level is sent back as the winning price.
                        if (expressResponse != null) {
                            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            //上报曝光真实价格
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 渲染失败回调
                     * @param adView 广告视图
                     * @param reason 失败原因
                     * @param errorCode 错误码
                     */
                    @Override
                    public void onAdRenderFail(View adView, String reason, int errorCode) {
                        String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        // A render failure also falls back to the next source, so a load can still
                        // fail after ads were returned.
                        setErrorMessage(errorMessage);
                        triggerNextSource();
                    }

                    /**
                     * 渲染成功
                     * @param adView 广告视图
                     * @param width 广告宽度
                     * @param height 广告高度
                     */
                    @Override
                    public void onAdRenderSuccess(View adView, float width, float height) {
                        AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (adListener != null) {
                            // Loaded is signalled only here, after rendering, not in onNativeLoad,
                            // so listeners hear of the ad only once its view exists.
                            adListener.onAdLoaded();
                        }
                    }
                });
                expressResponse.render(); // 调用信息流模板渲染接口
            }

            @Override
            public void onNativeFail(int code, String message) {
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                triggerNextSource();
            }

            @Override
            public void onLpClosed() {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Requires a completed load and an ad the SDK still reports as available.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View itemView = expressResponse.getExpressAdView();

            ViewGroup.LayoutParams layoutParams;
            if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                // Integer math multiplies before dividing: a 1080 px wide screen gives 1080 * 3 /
                // 4 = 810 px, with the height wrapping the content.
                layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (adState.getContainer() != null && itemView != null) {
                // The activity is bound before the view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                adState.getContainer().addView(itemView,layoutParams);
            } else {
                // A missing container or ad view is reported with the same -100 code used when no
                // ad is available.
                notifyLoadError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyLoadError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void reportBiddingFailure(AdLoader heightRequester) {
        // The base class report runs first; the SDK loss report follows only if a response was
        // stored.
        super.reportBiddingFailure(heightRequester);
        if (expressResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap map = buildReportMap(heightRequester);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends the price status together with the map built from the winning loader passed in
            // as heightRequester.
            expressResponse.biddingFail(priceStatus,map);
        }
    }

    @Override
    public Object loadRawAdObject() throws Throwable {
        // Reads a field from the stored response by reflection; any reflection error reaches the
        // caller through the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public boolean isAdAvailable() {
        // Defers entirely to the base class and does not consult the response's own isAdAvailable,
        // which showAd checks.
        return super.isAdAvailable();
    }
}
