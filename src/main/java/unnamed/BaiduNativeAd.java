/*
 * Adapts a Baidu NativeResponse to AbstractAdLoader, answering each getter from one field of the
 * response, such as icon URL, title, description or logo URL. Views are tracked through
 * onTrackViews, which registers them with the response and turns its exposure and click callbacks
 * into postAdShown and postAdClicked. onAttachView feeds it the single attached view unless
 * reflection finds a (ViewGroup, List) method declared on AbstractAdLoader. getImageUrls fills the
 * inherited keywords list lazily and then reuses it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AbstractAdLoader<NativeResponse> {

    public BaiduNativeAd(NativeResponse adSource, AdListener adListener) {
        super(adSource, adListener);
    }

    @Override
    public String getAdTypeName() {
        return adSource.getBrandName();
    }

    @Override
    public boolean isVideoAd() {
        // An action type of 2 counts as a video ad, and getDeviceMake then shows the download
        // label instead of the detail label.
        return adSource.getAdActionType() == 2;
    }

    @Override
    public String getDeviceInfo() {
        return adSource.getIconUrl();
    }

    @Override
    public String getSlotId() {
        return adSource.getTitle();
    }

    @Override
    public void onAttachView(@NonNull ViewGroup adView, @NonNull View attachView) {
        // Stays false unless the reflective lookup succeeds, and only a false value leads to
        // tracking here.
        boolean reconstruction = false;
        // Only tracks the single view itself when the base class lacks the looked-up method
        try {
            // getDeclaredMethod searches only methods declared on AbstractAdLoader itself, not
            // those it inherits.
            AbstractAdLoader.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{ViewGroup.class, List.class});
            reconstruction = true;
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed, so the single attached view is tracked below.
            e.printStackTrace();
        }
        if (!reconstruction) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(attachView);
            onTrackViews(adView, views);
        }
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdToken() {
        return adSource.getBaiduLogoUrl();
    }

    @Override
    public String getDeviceModel() {
        return adSource.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call only, so later calls return the same list even if the response's
        // images change.
        if (keywords == null) {
            keywords = new ArrayList<>();
            // A single image URL takes priority, and the multi-picture list is used only when it
            // is empty; with neither, the list stays empty.
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                keywords.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                keywords.addAll(adSource.getMultiPicUrls());
            }
        }
        return keywords;
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup adView, @NonNull List<View> attachViews) {
        // With a null source or no views, nothing is registered and no shown or clicked events
        // will fire.
        if (adSource != null && attachViews != null && attachViews.size() > 0) {
            // With no container given, the first view is used if it is a ViewGroup, else its
            // parent; a parentless plain view leaves adView null.
            if (adView == null) {
                View view = attachViews.get(0);
                if (view instanceof ViewGroup) {
                    adView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adView = (ViewGroup) view.getParent();
                }
            }
            // A final copy is needed because the anonymous listener captures it for
            // recordImpression.
            final ViewGroup finalAdView = adView;

            // The same list is passed as both of the view arguments.
            adSource.registerViewForInteraction(adView, attachViews, attachViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adSource.recordImpression(finalAdView);
                    postAdShown();
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onAdClick() {
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onADStatusChanged() {
                }
            });
        }
    }

    @Override
    public void loadAd() {
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getDeviceMake() {
        int res = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppSdk.getApp().getResources().getString(res);
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
