/*
 * Supplies AdViewBase with the views for the style-5 native ad layout, and each getter finds its
 * view by id in rootView. It also exposes a shake container. Only the icon slot returns null. The
 * advertiser and ad-choice slots both look up tv_ad_btn and so return the same view, and the
 * call-to-action slot is the close button. bindIconView gives the fl_ad_img container to a
 * BannerImageLoader through setListener. Each override times itself and prints the elapsed
 * milliseconds only above a fixed constant.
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

public class NativeAdStyle5Holder extends AdViewBase {
    public NativeAdStyle5Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The print below fires only when the elapsed milliseconds exceed the long threshold.
        int layoutId = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Unlike style 2, this layout has a real title view.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when rootView has no fl_shake_group.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner image container, which bindIconView hands to BannerImageLoader.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot shows in the icon-name text view.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The close button serves as the call-to-action view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // getAdChoiceView looks up this same id, so both slots return one view.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is empty in this style. The icon-style image goes to getLogoView instead.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The tag image fills the image slot.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view as getAdvertiserView.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot is filled from the ad icon view id.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // The container lookup runs before the loader is built, so rootView must already hold
        // fl_ad_img for the loader to get a non-null container.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
