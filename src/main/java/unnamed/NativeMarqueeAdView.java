/*
 * Android view for a native ad style with a marquee: it supplies the layout id and maps the base
 * getters onto views in rootView, returning null for the description, icon and logo slots. The
 * constructor configures the optional marquee view from a style number, and setAllowClick
 * refreshes that view after the base class changes click state. bindIconView installs a
 * BannerImageLoader on the banner container rather than binding an icon. The advertiser and
 * ad-choice getters both look up tv_ad_btn, so they return one view.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeMarqueeAdView extends AdContainerView {
    /**
     * Filled in after super() returns and can be null when the inflated layout has no marquee
     * view, which is why the constructor checks it.
     */
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    public NativeMarqueeAdView(Context context, ViewGroup containerView, int adMarqueeViewStyle) {
        super(context, containerView);
        // Skips every marquee setup step when the view is absent; otherwise it must be an
        // AdMarqueeView for the casts below.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(adMarqueeViewStyle);
            // Style 2 sets a single color pair with both entries the same value, style 3 passes
            // two three-color arrays to setMultiColors, and any other style keeps the view's
            // default colors.
            if (adMarqueeViewStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (adMarqueeViewStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[] { 0xFFFF639F, 0xFFF74DFF, 0xFF9471FD },
                        new int[] { 0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F });
            }
            // Refresh runs after the style and colors are set, so the view reflects the new
            // configuration.
            ViewUtils.refresh(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; every id looked up below has to exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Container for the shake element; declared nullable, so a layout without fl_shake_group
        // yields null.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is also where bindIconView attaches its image loader.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view in this style, so callers have to handle null.
        return null;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is the close button in this layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Same id as getAdChoiceView, so both getters return the same view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAllowClick(boolean allowClick) {
        long startTime = System.currentTimeMillis();
        // The base class updates click state first, and the marquee is refreshed afterwards so it
        // redraws with that state.
        super.setAllowClick(allowClick);
        ViewUtils.refresh(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view in this style; bindIconView below binds to the banner container instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is the tag view iv_tag.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style, so callers get null.
        return null;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // Looks the banner container up again through getBannerContainer and hands it to a new
        // BannerImageLoader set as the listener, replacing any listener set before.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683477L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
