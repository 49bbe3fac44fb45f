/*
 * Loads one native ad through the com.qq.e ads library and adapts it to this program's ad
 * lifecycle. onLoadFinished builds a NativeUnifiedAD, passing bidId when one is set, and requests
 * a single ad. On success the listener keeps the first ad in nativeAd, reports its price and
 * extras, wraps it in a GdtNativeAd as adLoader, sets loaded and then notifies adListener. On
 * failure it reports, logs and calls handleNoAd. Later calls for showing, resuming, destroying,
 * style filling and bid notification all act on nativeAd and do nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇原生广告加载器
 *
 */
public class NativeUnifiedAdLoader extends AbstractRewardVideoAd {

    /**
     * Set only in onADLoaded and null until a load succeeds; every method that uses it except
     * getAdJson checks for null first.
     */
    private NativeUnifiedADData nativeAd;

    public NativeUnifiedAdLoader(Context context,
                                 BaseInitializer initializer,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener adListener,
                                 NativeAdState nativeAdState,
                                 String placementId) {
        super(context, initializer, positionConfigItem, adListener, nativeAdState, placementId);

    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // The null check lets destroyAd run safely when no ad was ever loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Walks three levels of library objects by reflection: a field of nativeAd, then a field of
     * that object, then a field declared on the superclass of the second object's class, cast to
     * JSONObject. There is no null check, so calling this before a load throws, and the throws
     * clause passes that to getData's caller.
     */
    public JSONObject getAdJson() throws Throwable {
        Object advanceObject = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v2Object = ReflectUtil.getFieldValue(advanceObject, advanceObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(v2Object, v2Object.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadFinished() {
        NativeUnifiedAD nativeUnifiedAD;
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as no fill, so only handleNoAd runs and no error is
                // reported.
                if (list == null || list.isEmpty()) {
                    handleNoAd();
                } else {
                    // Only the first entry is used, which matches the single ad requested by
                    // loadData(1).
                    nativeAd = list.get(0);
                    //上报ecpm
                    reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyExtras(nativeAd.getExtraInfo());
                    //生成对象
                    adLoader = new GdtNativeAd(nativeAd, slotId, getAdConfig().getAdKey(), placementId, adListener);
                    // loaded and adLoader are set before adListener.onAdLoaded, so the listener
                    // sees a ready loader.
                    loaded = true;
                    if (adListener != null) {
                        //正常的广告，执行回调
                        adListener.onAdLoaded();
                    }
                }
            }
            @Override
            public void onNoAD(AdError adError) {
                //上报失败
                requestUrl("", 0, 3);
                AppLogger.logErrorSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                handleNoAd();
                reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

        };
        // When a bidId is present, the four-argument constructor ties the request to that bid;
        // otherwise a plain request is made.
        if (TextUtils.isEmpty(bidId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, placementId, nativeADUnifiedListener, bidId);
        }
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public Object getData() throws Throwable {
        return getAdJson();
    }

    @Override
    public void showWithActivity(Activity activity) {
        if (adLoader != null) {
            // Replaces the wrapper's listener with an AdShowCallback around adListener before the
            // show is announced.
            adLoader.setAdListener(new AdShowCallback(adListener, null));
        }
        notifyAdShow();
    }

    public void fillStyle(NativeAdStyle29 nativeAdStyle29) {
        // The four compliance fields are copied only when the ad carries app info; otherwise the
        // style is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public NativeAdLayout wrapLoaderCallback(NativeAdLayout adLayout) {
        // Layouts of any other type pass straight to the superclass unchanged.
        if (adLayout instanceof NativeAdStyle29) {
            //style29 展示 Miit（工信部规范）信息
            fillStyle((NativeAdStyle29) adLayout);
        }
        return super.wrapLoaderCallback(adLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public boolean isLoadable() {
        return true;
    }


    @Override
    public void onAdReady() {
        if (nativeAd != null) {
            // Sends the win notice with winPriceCents, and only after an ad has loaded.
            nativeAd.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public void onPriceReady(String bidId, int bidPrice) {
        if (nativeAd != null) {
            AppLogger.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            // Sends the loss notice with the competing bidPrice and bidId.
            nativeAd.sendLossNotification(bidPrice, 1, bidId);
        }
    }


}
