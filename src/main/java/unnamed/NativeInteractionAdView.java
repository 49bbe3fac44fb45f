/*
 * Android view for a native interaction ad style: it supplies its layout id and maps the base
 * class's getters onto views found in rootView, returning null for the description, icon and logo
 * slots. The constructor starts an endless pulsing scale animation on the bottom button.
 * setNativeDate then writes the ad's getDeviceMake() text onto that same button, after the base
 * binding has run. getAdvertiserView looks the bottom button up by id and getAdChoiceView returns
 * the cached field, so both getters hand out that one view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BannerViewBase {
    /**
     * Java runs field initializers after super() returns, so rootView must already be filled in by
     * the superclass constructor for this lookup to find the button.
     */
    private final TextView bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);

    public NativeInteractionAdView(Context context, ViewGroup containerView) {
        super(context, containerView);
        // Scales from 90% to 100% on both axes around the button's own center, since both pivots
        // are 0.5 relative to itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f,0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE repeats, each 200 ms leg goes 0.9 to 1.0 and back, giving a
        // 400 ms pulse that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200); // 设置动画持续时间
        // The animation is attached to the button first and then started, so it runs on the button
        // as soon as the view draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; the view ids looked up below have to exist in it.
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled by the sub-title view in this layout.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no description view, so callers have to handle a null result.
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Text view used for the countdown.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is the close button, so the base class's call-to-action handling
        // lands on close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Same id as the cached bottomButton field, so this returns the same view that
        // getAdChoiceView hands out.
        TextView view = (TextView) rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is the ad tag view.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // Returns the field cached at construction instead of searching the tree again.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value for this layout, with no variation by ad data.
        return 1;
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first, so the device-make text written below is what stays on the
        // bottom button whenever both set it; with null data the button keeps its earlier text.
        super.setNativeDate(nativeAdData);
        if (nativeAdData != null) {
            bottomButton.setText(nativeAdData.getDeviceMake());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683471L) {
            System.out.println(elapsed
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
