/*
 * Gives BannerViewBase a fixed layout and tells it which child view of rootView fills each role,
 * such as title, description, countdown text, logo and container. The constructor looks up the
 * bottom button once, keeps it in a field and starts a pulsing scale animation on it. The other
 * role getters each call findViewById on rootView when invoked, so they return whatever rootView
 * holds at that moment, or null if the id is absent. The advertiser and ad-choice roles both
 * resolve to that same stored bottom button, and the icon role resolves to nothing.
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

public class AnimatedInteractionView extends BannerViewBase {

    /**
     * Stored at construction instead of being looked up on each call. getAdvertiserView returns
     * it, and getAdChoiceView does too by delegating to getAdvertiserView. Because it is assigned
     * in the constructor body, any override that runs during the superclass constructor still sees
     * it as null.
     */
    private final TextView bottomButton;

    /**
     * Returns a fixed layout resource id. The getters in this class only find views if rootView
     * was built from a layout that contains every id they look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Returns the constant style 1 regardless of any state.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * super runs first, so rootView must already be non-null when it returns, since the lookup on
     * the next line dereferences it.
     */
    public AnimatedInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        TextView textView = this.rootView.findViewById(R.id.bottom_btn);
        this.bottomButton = textView;
        // Pulsing scale animation on the bottom button, repeating forever
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Together with the scale arguments above, which pivot at 0.5 of the button's own width
        // and height, the button grows and shrinks about its center. REVERSE makes each repeat
        // play backward, so the scale goes 0.9 to 1.05 and then 1.05 to 0.9 instead of snapping
        // back to 0.9.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each pass lasts 200 ms, so one full grow-and-shrink cycle takes 400 ms, and the
        // interpolator eases both ends of every pass.
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, and start() on the next line marks
        // it to begin on the next drawn frame.
        textView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the countdown text view, looked up again on each call.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The title role is filled by the view with id sub_title, while getDescriptionView uses the
     * view with id title. Callers receive views by role, not by id name.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The description role maps to the view with id title.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the stored bottom button, the same view the constructor animates, so text set
     * through this role appears on the pulsing button.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The explicit cast fails with ClassCastException if the layout's advanced_view_container is
     * not a ViewGroup. A null lookup result passes through the cast unchanged.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The image role maps to the view with id ad_tag.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns null on every call, so callers must handle an absent icon view.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The call-to-action role is the view with id close_btn, returned as a plain View.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * The logo role maps to the view with id icon.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Delegates to getAdvertiserView, so the ad-choice and advertiser roles share one view, and an
     * override of getAdvertiserView changes both.
     */
    @Override
    @NonNull
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        TextView advertiserView = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserView;
    }
}
