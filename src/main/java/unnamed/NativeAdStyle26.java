/*
 * Maps ad layout style 26 to its views with the fewest slots of the three styles. The banner group
 * news_single_img is the only view found by id, and the whole container is the ad-choice view. The
 * title, description, call-to-action, advertiser, icon and image getters all return null.
 * bindIconView installs a BannerImageLoader on that group with a corner radius from the same
 * dimension resource style 19 uses.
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
 * 文 件 名: NativeAdStyle26
 *
 */
public class NativeAdStyle26 extends AdContainerView {

    /**
     * Holds no state of its own; both arguments go to the superclass.
     */
    public NativeAdStyle26(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // Elapsed time between the two clock reads is compared against the long constant, and the
        // print runs only when it is larger; each method below repeats this check.
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_26;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        // No title view in this layout; the null result tells callers to skip this slot, as do the
        // other null-returning getters here.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The only lookup by id in this style; if news_single_img is absent, findViewById yields
        // null and bindIconView passes that null on to BannerImageLoader.
        ViewGroup result = container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Returns container itself rather than a child, which keeps the @NonNull promise as long
        // as container is non-null.
        View result = container;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // Resources come from the container view here; getDimensionPixelSize rounds the corner
        // dimension to whole pixels before it goes with the banner group into a new
        // BannerImageLoader, which setListener then receives.
        setListener(new BannerImageLoader(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1705386683481L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
