/*
 * Supplies the view slots of a single-image news ad style to the AdContainerView base. It gives
 * the base the layout resource, the title text, a container for the image, the close button as the
 * call-to-action view and the whole container as the ad-choice view. The description, advertiser,
 * image and icon slots return null, so this style provides none of them. Every lookup goes through
 * the inherited container field, so the layout must already be in it before any getter or
 * bindIconView is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageViewHolder extends AdContainerView {

    public NewsSingleImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Only this resource id is returned. The elapsed-time check below changes nothing but
        // whether a line is printed, and the same holds for every getter here.
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683480L) {
            return layoutId;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683480L) {
            return titleView;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById is generic, so if the view with id news_single_img is not a ViewGroup this
        // assignment throws ClassCastException. If no such view exists, the result is null.
        ViewGroup imageContainer = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683480L) {
            return imageContainer;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // null here means this layout has no description view; the advertiser, image and icon
        // getters below behave the same way.
        return null;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is filled by the view with id close_btn, so whatever the base
        // class does with the call-to-action view is applied to that button.
        View closeButton = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683480L) {
            return closeButton;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Returns the root container itself; the @NonNull contract holds only once container has
        // been set.
        ViewGroup viewGroup = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1705386683480L) {
            return viewGroup;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // Binds a BannerImageLoader, not an icon view. The loader wraps the container returned by
        // getBannerContainer, which does a fresh findViewById lookup on each call and may pass
        // null into the loader.
        setListener(new BannerImageLoader(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
