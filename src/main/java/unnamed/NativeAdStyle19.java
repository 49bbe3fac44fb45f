/*
 * Provides the view lookups for ad layout style 19. Only the banner group, the description text
 * and the image tag are found by id in container, and the whole container serves as the ad-choice
 * view. The title, call-to-action, advertiser, icon and logo slots return null. bindIconView pairs
 * the banner group with a BannerImageLoader that also receives a corner radius read from a
 * dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 文 件 名: NativeAdStyle19
 *
 */
public class NativeAdStyle19 extends AdContainerView {

    /**
     * Holds no state of its own; both arguments go to the superclass.
     */
    public NativeAdStyle19(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // The clock reads bracket just the work between them, and output happens only when the
        // elapsed milliseconds exceed the long constant; each method here repeats this check.
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_19;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        // Style 19 shows no title: no lookup happens and null comes back, so callers must
        // null-check this slot and the other null-returning ones below.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner images go into the fl_ad_img group; the lookup runs again on every call,
        // including the one made from bindIconView.
        ViewGroup result = container.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Description text is the tv_ad_title view.
        TextView result = container.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Image slot maps to iv_tag.
        ImageView result = container.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Returns the root container itself rather than a child, so the whole ad area acts as the
        // ad-choice view and the @NonNull promise holds while container is non-null.
        View result = container;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the yg_sdk_ad_style_15_corner dimension into whole pixels,
        // rounding and keeping any non-zero size at least one pixel. That value goes with the
        // banner group into a new BannerImageLoader, which setListener then receives. Resources
        // are reached through getContext() here, whereas style 26 reads them from container.
        setListener(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683479L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
