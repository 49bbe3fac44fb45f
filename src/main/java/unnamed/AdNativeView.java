/*
 * Binds the views of the style-28 native ad layout. The constructor styles the marquee view once,
 * and each getter looks its view up by id in rootView on every call, with nothing cached. Each
 * method wraps its work in the same timing check, which prints the elapsed time with a decoded
 * string only when the elapsed time exceeds a fixed constant. The marquee reference is the only
 * state the class keeps, and setAllowClick refreshes it after the base class has applied the new
 * click setting.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 广告样式28的布局容器
 */
public class AdNativeView extends AdContainerView {
    /**
     * Null when the inflated layout has no adMarqueeView. The constructor styles it only when it
     * is not null.
     */
    private final View marqueeView;

    public AdNativeView(Context context, ViewGroup parentView) {
        super(context, parentView);
        // This lookup runs after super(...) returns, so rootView, which is inherited from the base
        // container, is read only once the base constructor has run. The casts below assume that
        // the view under this id is an AdMarqueeView.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Style 3 and the two three-value colour arrays are applied once here, not on each
        // refresh.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getLayoutId() {
        // The timing pattern used in every method: the time is measured around the work, and the
        // decoded string is printed only when the elapsed time exceeds the constant. The returned
        // value never depends on it.
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // No lookup is cached, so each call returns whatever view the current rootView holds under
        // the id, or null if there is none.
        TextView view = rootView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long start = System.currentTimeMillis();
        // The view under close_btn is what callers receive as the call-to-action view for this
        // layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // getAdvertiserView and getAdChoiceView both return the view with id tv_ad_btn, so a
        // change made through one shows on the other.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAllowClick(boolean allowClick) {
        long start = System.currentTimeMillis();
        // The base class applies allowClick first, and only then is the marquee view refreshed.
        super.setAllowClick(allowClick);
        ViewUtils.refresh(marqueeView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no icon view, so callers get null and must handle that case.
        // bindIconView likewise binds nothing.
        return null;
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long start = System.currentTimeMillis();
        // This is the same tv_ad_btn view that getAdvertiserView returns.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void bindIconView() {
        // Only the timing check runs here, which matches getIconView returning null for this
        // layout.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
