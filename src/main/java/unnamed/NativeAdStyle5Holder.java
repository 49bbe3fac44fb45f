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
        long stringBuilderIndex = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_5;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683483L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long stringBuilderIndex = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long stringBuilderIndex = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long stringBuilderIndex = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long stringBuilderIndex = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView imageView = null;
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long stringBuilderIndex = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long stringBuilderIndex = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683484L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void bindIconView() {
        long stringBuilderIndex = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long bundleSize = System.currentTimeMillis() - stringBuilderIndex;
        if (bundleSize > 1705386683483L) {
            System.out.println(bundleSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
