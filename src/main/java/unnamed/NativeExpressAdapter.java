/*
 * Wraps the native express ad SDK as one loadable ad behind the shared adapter base class.
 * onLoadFinished builds a listener and requests one ad sized to the host container, and the
 * listener stores the first returned view, reports its price and extras, and forwards load,
 * exposure, click and close events to adListener. showAd then renders that stored view inside a
 * centred wrapper in the container and destroys it when the wrapper is removed. Bid results reach
 * the same view through onAdReady as a win or onPriceReady as a loss, and getRawJson reads its ad
 * content by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdapter extends AbstractRewardVideoAd{

    /**
     * The single ad view this adapter shows; it stays null until onADLoaded receives a non-empty
     * list, so every later step checks it first.
     */
    private NativeExpressADView expressView;

    public NativeExpressAdapter(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem config, AdListener adListener, NativeAdState adContainer, String fromWhere) {
        super(context,initializer,config,adListener,adContainer,fromWhere);
    }
    @Override
    public void onLoadFinished() {
        // A new listener is built on each load call; except for render and leave-application
        // events, it updates state or forwards to adListener only after logging.
        NativeExpressAD.NativeExpressADListener lis = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.isEmpty()) {
                    handleNoAd();
                } else{

                    // loadAD(1) asks for one ad, so only the first element is kept and any others
                    // are ignored.
                    expressView = list.get(0);

                    AdData adData = expressView.getBoundData();
                    // The price is reported only when bound data exists; without it the load still
                    // succeeds, just with no price.
                    if( adData != null ){
                        int ecpm = adData.getECPM();
                        String ecpmLevel = adData.getECPMLevel();
                        reportPrice(ecpm, ecpmLevel);
                    }

                    applyExtras(expressView.getExtraInfo());
                    // loaded is set before adListener hears of the load, so code reacting to
                    // onAdLoaded already sees the adapter as loaded.
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError error) {
                AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // handleNoAd runs before the error is reported; error must be non-null, since
                // reading its code would otherwise throw.
                requestUrl("", 0, 3);
                handleNoAd();
                reportLoadError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }
        };

        // The current Activity is preferred as the SDK context, with the constructor context used
        // only when there is none.
        Context adContext = getActivity();
        if (adContext == null) {
            adContext = context;
        }
        // The 320 dp default is kept when there is no container or it has no width yet, as before
        // layout. Example: a 1080 px container with 30 px padding each side gives 1020 px, which
        // px2dp turns into 340 at density 3.
        int adWidth = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            int w = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (w > 0) {
                adWidth = SizeUtils.px2dp(w);
            }
        }

        NativeExpressAD nativeExpressAD;
        // A bidding token, when present, is passed to the SDK so the request joins that bid;
        // otherwise the plain constructor is used.
        if (TextUtils.isEmpty(biddingToken)) {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(adWidth, -2), positionId, lis);
        } else {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(adWidth, -2), positionId, lis, biddingToken);
        }
        // Video ads are set to start muted under the chosen autoplay policy.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public Object getRawJson() throws Throwable {
        JSONObject adJson = extractAdJson();
        return adJson;
    }

    @Override
    public void showAd(Activity activity) {
        // A view that already has a parent is not added again, so a repeat showAd call does
        // nothing.
        if (expressView != null && expressView.getParent() == null && adContainer != null) {
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                expressView.render();
                // The full-width wrapper with wrap-content height lets the ad, itself
                // wrap-content, sit centred in the container.
                FrameLayout wrapper = new FrameLayout(activity);
                FrameLayout.LayoutParams wrapperLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                wrapperLayoutParams.gravity = Gravity.CENTER;
                container.addView(wrapper, wrapperLayoutParams);
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                adLayoutParams.gravity = Gravity.CENTER;
                wrapper.addView(expressView, adLayoutParams);
                // Removing the wrapper from the hierarchy destroys the ad view through
                // destroyExpressView.
                ViewRemoveHelper.attachRemoveListener(wrapper, expressView, () -> destroyExpressView());
            }
        }
    }

    private void destroyExpressView() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public void onAdReady() {
        if (expressView != null) {
            // 获胜竞价
            expressView.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isLoadable() {
        // The adapter never refuses a load request.
        return true;
    }

    /**
     * Walks four nested fields by reflection, reading the last two from superclasses. If
     * expressView or any intermediate value is null, the next getClass call throws
     * NullPointerException, which reaches callers of getRawJson through its throws clause.
     */
    public JSONObject extractAdJson() throws Throwable {
        Object expressADWrapper = ReflectUtil.getFieldValue(expressView, expressView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdInfoProxy = ReflectUtil.getFieldValue(expressADWrapper, expressADWrapper.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdContentJson = ReflectUtil.getFieldValue(mAdInfoProxy, mAdInfoProxy.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectUtil.getFieldValue(mAdContentJson, mAdContentJson.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adJson;
    }

    @Override
    public void onPriceReady(String reason, int videoP) {
        if (expressView != null) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoP);
            // A loss is sent only for a loaded view, using videoP as the price and reason as the
            // cause.
            expressView.sendLossNotification(videoP, 1, reason);

        }
    }
}
