/*
 * Binds one native ad layout by mapping each role that the AdContainerView base asks for to a view
 * in containerView, returning null for the description, icon and logo roles. A marquee view is
 * shown at construction and toggled by setAllowClick. Every getter runs findViewById on each call
 * rather than caching its result, and bindIconView attaches a BannerImageLoader to the ad image
 * container.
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

public class NativeAdViewHolder2 extends AdContainerView {
    /**
     * Initialised from the base class's containerView, which a field initialiser can only read
     * after the super constructor has run, so that constructor must have set it. The value is null
     * if the layout lacks the view.
     */
    private final View marqueeView = containerView.findViewById(R.id.adMarqueeView);

    /**
     * Shows the marquee at once if the layout contains it, before any call to setAllowClick.
     */
    public NativeAdViewHolder2(Context context, ViewGroup containerView) {
        super(context, containerView);
        if (marqueeView != null) {
            ViewUtils.show(marqueeView);
        }
    }

    /**
     * Selects the style-8 native ad layout resource for this holder.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = containerView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Looks up fl_shake_group, which is annotated nullable, so callers must handle its absence.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup shakeContainer = containerView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    /**
     * The fl_ad_img container also serves as the target of the BannerImageLoader set up in
     * bindIconView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup imageContainer = containerView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return imageContainer;
    }

    /**
     * Returns null, so this holder supplies no description view; getIconView and getLogoView do
     * the same.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The call-to-action role returns the close_btn view, not tv_ad_btn.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View closeButton = containerView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * The second title role is filled by the discount_tag text view.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView discountTagView = containerView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return discountTagView;
    }

    /**
     * Returns the same tv_ad_btn view as getAdChoiceView, so both roles share one view.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView adButtonView = containerView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return adButtonView;
    }

    /**
     * Calls the base implementation first, then hides the marquee when clicks are allowed and
     * shows it when they are not.
     */
    @Override
    public void setAllowClick(boolean allowClick) {
        long startTime = System.currentTimeMillis();
        super.setAllowClick(allowClick);
        if (allowClick) {
            ViewUtils.hide(marqueeView);
        } else {
            ViewUtils.show(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The image role is the small iv_tag view, while the main picture goes through bindIconView.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView tagImageView = containerView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return tagImageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View adButtonView = containerView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return adButtonView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Instead of binding an icon, installs a BannerImageLoader over the fl_ad_img container from
     * getBannerContainer as the listener.
     */
    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }
}
