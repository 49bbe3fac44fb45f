/*
 * Wraps one Baidu native feed response as an ad item. It renders the response into an XNativeView
 * that is built once and cached, and passes the response's title, description, images, icon and
 * logo URLs out through the base getters. It also registers views for exposure and click tracking.
 * The interaction listener turns Baidu exposure and click callbacks into postAdShown and
 * postAdClicked. A context must be set before getAdView can build a view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告适配类
 */
public class BaiduNativeAdItem extends AbstractAdLoader<NativeResponse> {

    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAdItem(Context context, NativeResponse adSource, AdListener listener) {
        super(adSource, listener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isVideoAd() {
        // Action type 2 counts as video, and this also picks the download button label in
        // getDeviceMake.
        return adSource.getAdActionType() == 2;
    }

    @Override
    public String getAdTypeName() {
        return adSource.getBrandName();
    }

    @Override
    public String getDeviceInfo() {
        return adSource.getIconUrl();
    }


    @Override
    public View getAdView() {
        // With no context no view can be built, so the call logs a warning and returns null. A
        // later call succeeds once setContext has supplied a context.
        if (context == null) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is built and rendered only on the first call and reused after that, so the
        // response stays bound to a single view.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            //设置是否出现进度条
            nativeView.setShowProgress(true);
            //设置进度条的颜色
            nativeView.setProgressBarColor(Color.GRAY);
            //设置进度条背景的颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            //设置进度条的高度（单位dp）
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adSource);
            nativeView.render();
            return nativeView;
        }
        return nativeView;
    }

    @Override
    public String getSlotId() {
        return adSource.getTitle();
    }

    @Override
    public void onAttachView(@NonNull ViewGroup container, @NonNull View trackView) {
        // Checks by reflection whether AbstractAdLoader declares a method with the decoded name
        // that takes a ViewGroup and a List. Only if the lookup throws NoSuchMethodException does
        // this item register tracking itself, wrapping the single track view in a list for
        // onTrackViews.
        boolean methodFound = false;
        try {
            AbstractAdLoader.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!methodFound) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> trackViews = new ArrayList<>();
            trackViews.add(trackView);
            onTrackViews(container, trackViews);
        }
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in keywords. A single image URL wins, otherwise all
        // multi-picture URLs are used, and with neither the list stays empty rather than null.
        if (keywords == null) {
            keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                keywords.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                keywords.addAll(adSource.getMultiPicUrls());
            }
        }
        return keywords;
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup container, @NonNull List<View> trackViews) {
        // A null response, or a null or empty list, registers nothing.
        if (adSource != null && trackViews != null && trackViews.size() > 0) {
            final ViewGroup trackView;
            // The interaction root is the container if one is given. Otherwise it is the first
            // track view when that is a ViewGroup, or else its parent; for a detached plain view
            // it is null.
            if (container != null) {
                trackView = container;
            } else {
                View firstView = trackViews.get(0);
                if (firstView instanceof ViewGroup) {
                    trackView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    trackView = (ViewGroup) firstView.getParent();
                } else {
                    trackView = null;
                }
            }
            // The same list is passed for both view-list parameters.
            adSource.registerViewForInteraction(
                    trackView,
                    trackViews,
                    trackViews,
                    new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onADExposed() {
                            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The impression is recorded against the chosen root before the shown
                            // event is posted.
                            adSource.recordImpression(trackView);
                            postAdShown();
                        }

                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onAdClick() {
                            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            postAdClicked();
                        }

                        @Override
                        public void onADStatusChanged() {

                        }

                        @Override
                        public void onAdUnionClick() {

                        }
                    }
            );
        }
    }

    @Override
    public String getDeviceModel() {
        return adSource.getDesc();
    }

    @Override
    public String getDeviceMake() {
        // Reads the download label for video ads and the detail label otherwise from the
        // application's resources.
        int buttonRes = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppSdk.getApp().getResources().getString(buttonRes);
    }

    @Override
    public String getAdToken() {
        return adSource.getBaiduLogoUrl();
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadAd() {
    }

}
