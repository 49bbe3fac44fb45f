/*
 * Binds a native ad into one fixed layout: the overrides tell the base AdViewBase which layout to
 * use and which views inside container hold the title, description and call-to-action, while icon,
 * main image, advertiser and banner container are reported as null. setNativeDate lets the base
 * class bind first, then fills a row of ImageViews from the ad's image URLs through the shared
 * ImageLoader. Every method times itself and prints the elapsed milliseconds with a decoded suffix
 * only when it exceeds a fixed threshold.
 */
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
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up in container on each call rather than cached, so it is null if the layout has
        // no view with this id.
        TextView view = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no banner container, so null is returned here.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The view with id close_btn is what this style reports as its call-to-action view.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // The container itself is returned, which meets the @NonNull contract as long as container
        // is set.
        ViewGroup view = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> model) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first; the image row is filled afterwards.
        super.setNativeDate(model);
        LinearLayout llMultipleImgContainer = container.findViewById(R.id.multiple_img_container);
        // Layouts without multiple_img_container skip image binding entirely.
        if (llMultipleImgContainer != null) {
            bindImages(llMultipleImgContainer, model.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindImages(LinearLayout llMultipleImgContainer, List<String> imageAddresses) {
        long startTime = System.currentTimeMillis();
        if (imageAddresses != null && !imageAddresses.isEmpty()) {
            // Only as many slots as both sides allow are filled: 3 URLs and 2 children give
            // minSize 2; 1 URL and 3 children fill only child 0, and children 1 and 2 keep their
            // previous visibility and image.
            int minSize = Math.min(imageAddresses.size(), llMultipleImgContainer.getChildCount());
            for (int i = 0; i < minSize; i++) {
                // Every child of the row is assumed to be an ImageView; any other view type throws
                // ClassCastException.
                ImageView imageView = (ImageView) llMultipleImgContainer.getChildAt(i);
                if (i < llMultipleImgContainer.getChildCount()) {
                    ViewUtils.show(imageView);

                    String adAddress = imageAddresses.get(i);
                    // URL i is handed to ImageLoader for child i with the default display options.
                    ImageLoader.getInstance().display(adAddress, imageView, DisplayOptions2.defaultOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            ViewUtils.show(llMultipleImgContainer);
        } else {
            // A null or empty URL list hides the whole row instead of showing empty slots.
            ViewUtils.hide(llMultipleImgContainer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683483L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
