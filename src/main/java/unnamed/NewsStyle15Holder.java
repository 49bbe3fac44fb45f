/*
 * Supplies the style-15 news layout for a native ad and finds the view for each ad field inside
 * rootView by id. The advertiser text view doubles as the ad choice view, and this style has no
 * image, icon or logo view. bindIconView installs an image loader on the banner container instead
 * of an icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15Holder extends AdViewBase {

    public NewsStyle15Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {

        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getDescriptionView() {

        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {

        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getImageView() {
        // This layout has no such view, so the caller gets null here, as for the icon and logo.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return rootView.findViewById(R.id.tv_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        // Returns the same tv_btn view as getAdvertiserView.
        return getAdvertiserView();
    }

    @Override
    public void bindIconView() {
        // Installs a BannerImageLoader on the banner container, passing the style-15 corner
        // dimension in pixels.
        setListener(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
