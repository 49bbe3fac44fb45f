/*
 * Binds a native interaction ad layout to the views that BannerViewBase asks for. It names the
 * layout resource to inflate and returns child views of rootView by resource id. Every getter
 * measures its own elapsed milliseconds with System.currentTimeMillis and prints only when that
 * exceeds a fixed constant; the lookup result is returned either way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView2 extends BannerViewBase {
    public NativeInteractionView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        // The timing pair brackets just the resource lookup; duration is the difference of two
        // wall-clock readings and may be zero.
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters below look up, or findViewById returns
        // null for the missing ones.
        int ad_interction_style_2   = R.layout.yg_sdk_interction_style_2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_interction_style_2;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // rootView, inherited from BannerViewBase, must be non-null before any getter runs, since
        // each getter calls findViewById on it.
        TextView textView = rootView.findViewById(R.id.des);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container returned here is the inner banner container from the layout.
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container_inner);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown text is what this class returns as its generic text view.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action role is given to the view with the close-button id in this layout.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // getAdChoiceView returns the same btn view, so both roles share one view.
        TextView textView = rootView.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers get null and must handle it.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image role is filled by the view with the ad-tag id.
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Same lookup as getAdvertiserView, returning the btn view.
        View view = rootView.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683472L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every instance reports a constant 1 as its image style.
        return 1;
    }
}
