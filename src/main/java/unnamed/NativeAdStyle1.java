/*
 * Supplies the view lookups for one native ad layout. getLayoutId names the layout resource, and
 * each slot getter finds one view by id inside container, or returns null for a slot the layout
 * does not offer. The getters only work once container holds that layout's views, since the
 * lookups go through findViewById, which yields null for an absent id. bindIconView ties the
 * banner group to a BannerImageLoader through setListener, and getAdChoiceView reuses the
 * advertiser lookup.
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

public class NativeAdStyle1 extends AdContainerView {

    /**
     * Keeps no state of its own; both arguments go straight to the superclass.
     */
    public NativeAdStyle1(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // startTime and endTime bracket only the resource read, so timeCost is its duration in
        // milliseconds, and the line prints only if that exceeds the long constant; every method
        // below repeats this check around its own work.
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is served by the view with id ad_subtitle, not by a title id.
        TextView result = container.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Nullable because findViewById returns null when the layout has no fl_shake_group view.
        ViewGroup result = container.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Group that receives the banner image; bindIconView looks it up again through this method
        // rather than using a cached copy.
        ViewGroup result = container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Description text goes into the view with id sceneadsdk_default_ad_title.
        TextView result = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is the close_btn view, so any action a caller binds to the
        // call-to-action lands on that view.
        View result = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // Second title slot maps to discount_tag.
        TextView result = container.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Advertiser text maps to default_btn, and getAdChoiceView returns this same view, so the
        // two slots share one widget.
        TextView result = container.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon slot: nothing is looked up and null is returned, so callers must
        // handle a null icon view.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getAdvertiserView, so the result is the default_btn view and that method's
        // own timing check runs nested inside this one.
        View result = getAdvertiserView();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Logo slot maps to ad_icon, while getIconView supplies none.
        ImageView result = container.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new BannerImageLoader around the banner group found at that moment
        // and hands it to setListener; no corner radius is passed here, unlike styles 19 and 26.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683476L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
