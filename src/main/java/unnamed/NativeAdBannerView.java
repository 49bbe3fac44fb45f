package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeAdBannerView extends AdViewBase {

    public NativeAdBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup view = container;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> model) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(model);
        LinearLayout llMultipleImgContainer = container.findViewById(R.id.multiple_img_container);
        if (llMultipleImgContainer != null) {
            bindImages(llMultipleImgContainer, model.getImageUrls());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindImages(LinearLayout llMultipleImgContainer, List<String> imageAddresses) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageAddresses != null && !imageAddresses.isEmpty()) {
            int minSize = Math.min(imageAddresses.size(), llMultipleImgContainer.getChildCount());
            for (int i = 0; i < minSize; i++) {
                ImageView imageView = (ImageView) llMultipleImgContainer.getChildAt(i);
                if (i < llMultipleImgContainer.getChildCount()) {
                    ViewUtils.show(imageView);

                    String adAddress = imageAddresses.get(i);
                    ImageLoader.getInstance().display(adAddress, imageView, DisplayOptions2.defaultOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            ViewUtils.show(llMultipleImgContainer);
        } else {
            ViewUtils.hide(llMultipleImgContainer);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683483L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
