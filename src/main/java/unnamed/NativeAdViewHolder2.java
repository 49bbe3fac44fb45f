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
    private final View marqueeView = containerView.findViewById(R.id.adMarqueeView);

    public NativeAdViewHolder2(Context context, ViewGroup containerView) {
        super(context, containerView);
        if (marqueeView != null) {
            ViewUtils.show(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) containerView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) containerView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) containerView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = containerView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) containerView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) containerView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setAllowClick(boolean allowClick) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setAllowClick(allowClick);
        if (allowClick) {
            ViewUtils.hide(marqueeView);
        } else {
            ViewUtils.show(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) containerView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = containerView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }
}
