/*
 * Maps the view slots of an AdContainerView onto views in one native ad layout. Each getter looks
 * up its view by id in rootView, the view built from getLayoutId. Several slots point at views
 * whose ids differ from the slot name, so the id chosen here, not the getter's name, decides which
 * view is filled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdTemplateView extends AdContainerView {

    public NativeAdTemplateView(Context context, ViewGroup contentView) {
        super(context, contentView);
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the getters below look up; findViewById yields null for any id absent
        // from it.
        return R.layout.yg_sdk_native_ad_style_2;
    }


    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public View getCallToActionView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView2() {
        return rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public TextView getAdvertiserView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        // This template has no icon view, so callers receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        // The ad-choice slot reuses the advertiser view (default_btn), so both slots refer to the
        // same view.
        return getAdvertiserView();
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public void bindIconView() {
        // Attaches a BannerImageLoader built on the container returned by getBannerContainer.
        setListener(new BannerImageLoader(getBannerContainer()));
    }

}
