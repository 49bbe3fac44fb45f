package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2Holder extends AdViewBase {
    public NativeAdStyle2Holder(Context context, ViewGroup parent) {
        super(context, parent);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long stringBuilderIndex = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView title = null;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long stringBuilderIndex = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getCallToActionView() {
        long stringBuilderIndex = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView iconView = null;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getImageView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView adTag = (ImageView) rootView.findViewById(R.id.ad_tag);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView advertiserView = getAdvertiserView();
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserView;
    }

    @Override
    public ImageView getLogoView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView imageView = null;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void bindIconView() {
        long stringBuilderIndex = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683468L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
