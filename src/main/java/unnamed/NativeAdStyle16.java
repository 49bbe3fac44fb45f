/*
 * Binds the yg_sdk_native_ad_style_16 layout to AdContainerView. The getters find the title, the
 * single-image container, the button and the ad tag by id in containerView. They return null for
 * description, advertiser and icon, which this layout lacks. The whole containerView acts as the
 * ad-choice view. bindIconView installs a BannerImageLoader over the image container, sized by the
 * yg_sdk_ad_style_15_corner dimension, so this style reuses style 15's corner value.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16 extends AdContainerView {

    public NativeAdStyle16(Context context, ViewGroup container) {
        // Unlike InteractionStyle7Ad, the constructor starts no animations; every view lookup
        // happens later, inside the getters.
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        // elapsed-time check; the threshold lies far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = containerView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * findViewById's generic return is assigned to ViewGroup, which inserts a cast. The layout
     * must declare news_single_img as a ViewGroup, or a ClassCastException follows.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = containerView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * This getter, getAdvertiserView and getIconView have no matching view in the layout and
     * return null.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The iv_btn view acts as the call-to-action target.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View button = containerView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = containerView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the root container itself, so the ad-choice area is the entire ad rather than one
     * child view.
     */
    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.containerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Binds the banner image, not an icon: it looks up getBannerContainer again and passes it with
     * the corner size in pixels. getDimensionPixelSize converts the dimension for the screen
     * density; for example, 4dp at density 2.0 gives 8 pixels.
     */
    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        Resources resources = containerView.getResources();
        setListener(new BannerImageLoader(getBannerContainer(), resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
