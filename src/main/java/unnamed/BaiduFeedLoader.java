/*
 * Requests one Baidu native feed ad, keeps the first response and exposes it through a
 * NativeResponseAdapter stored in adDisplay. loadAd hands the SDK a listener whose success path
 * stores nativeResponse, sets the eCPM when isAdReady() allows it and calls onAdLoaded, while the
 * fail and no-ad paths record an error text and call handleLoadFailure. showAd and
 * reportBiddingFail act on the response only after that success callback has set nativeResponse.
 * Until then, showAd installs no close callback and reportBiddingFail makes no SDK bidding call.
 * Every method also times itself with the same elapsed-time block.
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

public class BaiduFeedLoader extends BaseAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list; the close callback and reportBiddingFail
     * check it for null before calling the SDK. An empty result leaves any earlier response in
     * place.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager baiduNativeManager;

    /**
     * 构造器
     *
     * @param context           Context
     * @param Adinfo       广告单元信息
     * @param configItem        广告位配置
     * @param listener          广告回调
     */
    public BaiduFeedLoader(Context context, BaseInitializer Adinfo,
                           PositionConfigBean.PositionConfigItem configItem, AdListener listener, NativeAdState adContainerHolder, String logTag) {
        super(context, Adinfo, configItem, listener, adContainerHolder, logTag);
        // appSid is already set here because the base constructor runs first; loadAd later
        // replaces it on the manager with the configured app id.
        baiduNativeManager = new BaiduNativeManager(context, appSid);
    }

    /**
     * 通过反射读取原生广告对象的内部字段
     */
    @Override
    public Object loadRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored response through ReflectUtils; any reflection failure
        // propagates out as the declared Throwable.
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when end minus start exceeds this constant; the
        // result is returned unchanged either way.
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        //1、创建Request请求对象
        RequestParameters requestParameters = buildRequestParameters()
                .build();

        // Sets the app id from AppSdk's config on each load, so the value given to the constructor
        // is not the one used for requests.
        baiduNativeManager.setAppSid(AppSdk.getConfig().getAppIdOrDefault());

        //2、请求原生信息流广告
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long start = System.currentTimeMillis();
                //广告请求失败回调
                String fullMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMessage);
                //更新错误信息
                setErrorMessage(fullMessage);
                //更新广告状态
                handleLoadFailure();

                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load. The method
                // returns early, so adDisplay and the listener are not touched.
                if (list == null || list.size() == 0) {
                    //更新错误信息
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //更新广告状态
                    handleLoadFailure();

                    long end = System.currentTimeMillis();
                    if (end - start > 1705386683736L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                //只取第一条广告
                nativeResponse = list.get(0);

                // The SDK's eCPM level is converted by parsePrice and stored only when isAdReady()
                // is true; otherwise no eCPM is set.
                if (isAdReady()) {
                    double parsePrice = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(parsePrice);
                }
                // 创建 NativeResponseAdapter，将广告和相关信息合并在一起
                adDisplay = new NativeResponseAdapter(context, nativeResponse, adListener);

                // The listener is optional. The ad is stored and wrapped even when no listener is
                // set, but nobody is notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long start = System.currentTimeMillis();
                //无广告回调
                String fullMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMessage);
                //更新错误信息
                setErrorMessage(fullMessage);
                //更新广告状态
                handleLoadFailure();

                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                //视频物料下载失败
                AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                //视频物料下载成功
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // 应用内落地页被关闭
                long end = System.currentTimeMillis();
                if (end - start > 1705386683736L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // When no ad has been wrapped, the listener swap is skipped but performShow still runs
        // below.
        if (adDisplay != null) {

            // Rebinding to the Activity lets the adapter use the showing Activity rather than the
            // context it was built with.
            if (adDisplay instanceof NativeResponseAdapter) {
                ((NativeResponseAdapter) adDisplay).setContext(activity);
            }
            // Wraps adListener so the normal close handling still runs, with a bidding report
            // added on close.
            adDisplay.setAdListener(new AdShowCallback(adListener, null) {
                @Override
                public void onClose() {
                    long start = System.currentTimeMillis();
                    // super.onClose() runs first so the wrapped listener sees the close before the
                    // bidding report.
                    super.onClose();
                    //上报竞价成功
                    if (isAdReady() && nativeResponse != null) {
                        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // Reports the win using the response's own eCPM level, and only when
                        // isAdReady() holds and a response exists.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long end = System.currentTimeMillis();
                    if (end - start > 1705386683741L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        // Showing is delegated to the base class after the close callback is in place.
        performShow(activity);

        long end = System.currentTimeMillis();
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        // This loader always reports the FEED source type.
        AdSourceType adSourceType = AdSourceType.FEED;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The base class handling runs before the SDK is told about the loss.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // getPriceStatus supplies the status and buildReportMap(adLoader) supplies the details
            // about the competing loader; both are passed to biddingFail.
            String status = getPriceStatus();
            HashMap fails = buildReportMap(adLoader);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + fails.toString());
            nativeResponse.biddingFail(status, fails);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAvailable() {
        long start = System.currentTimeMillis();
        // Availability is taken entirely from the base class, and the result is returned
        // unchanged.
        boolean adAvailable = super.isAdAvailable();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683736L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAvailable;
    }

}
