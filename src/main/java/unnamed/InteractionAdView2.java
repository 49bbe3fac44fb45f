/*
 * Binds an ad layout with a spinning light background, a pulsing button and a countdown label to
 * the view slots that BannerViewBase asks for. The constructor reads rootView right after super
 * returns, so the base constructor must already have set it. It then looks up the optional light
 * and button views and starts their endless animations. The slot getters map each slot to a view
 * id in R.layout.yg_sdk_interction_style_5, and some slots return null. init attaches a
 * CountdownUpdater to the countdown label. setNativeDate runs the base handling first and then may
 * rewrite the button text from the loader's getDeviceMake string.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerViewBase {

    /**
     * Looked up once in the constructor and then shared by getAdvertiserView, getAdChoiceView and
     * setNativeDate; it stays null if the layout has no ad_btn, and then setNativeDate skips the
     * text update.
     */
    private TextView adButton;

    public InteractionAdView2(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
        View lightView = rootView.findViewById(R.id.light_bg);
        // The light view is optional; when the layout lacks light_bg, no rotation is started.
        if (lightView != null) {
            // Both pivots are 0.5 relative to the view itself, so it turns about its centre; 0 to
            // 360 over 3000 ms with a linear interpolator gives a constant speed of one full turn
            // every 3 s, repeated forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator (new LinearInterpolator ());
            lightView.startAnimation(rotateAnimation);
        }

        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre; with REVERSE and INFINITE each 200 ms leg
            // runs 0.7 to 1.05 and then back, so one full pulse takes 400 ms.
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // alphaAnimation is the same ScaleAnimation object, so only scale is animated, not
            // alpha.
            Animation alphaAnimation = scaleAnimation2;
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator ());
            alphaAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() on the next line is
            // what schedules it to begin.
            adButton.setAnimation(alphaAnimation);
            alphaAnimation.start();
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_5;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is backed by the ad_des view.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no description view, so callers get null here.
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Also read by init, which hands this view to the CountdownUpdater.
        TextView textView = (TextView) rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is the close_btn view, not the animated ad_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Returns the same view as getAdChoiceView, so one button fills both slots.
        TextView adButton = this.adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    @Override
    public void init() {
        long startTime = System.currentTimeMillis();
        // getTextView does a new lookup; if countdown_tv is missing, the updater holds null and
        // onTick skips setting the text.
        setListener(new CountdownUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        TextView adButton = this.adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the constant 1, whatever ad data was set.
        return 1;
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> mBaseNative) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(mBaseNative);
        final String msg = mBaseNative.getDeviceMake();
        // Text is applied only when the button exists and the make string has more than 2
        // characters; for example "AB" (length 2) is ignored and the button keeps its layout text.
        if (adButton != null && msg != null &&
                msg.length() > 2) {
           // getDeviceMake is called a second time here rather than reusing msg, and replaceAll
           // treats its first argument as a regular expression applied to every match.
           String adChoiceText = mBaseNative.getDeviceMake().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
           // When the last character is a newline, exactly one is removed: "Ad\n" becomes "Ad",
           // while "Ad\n\n" becomes "Ad\n".
           if (adChoiceText.lastIndexOf("\n") == adChoiceText.length() - 1) {
               adChoiceText = adChoiceText.substring(0, adChoiceText.length() - 1);
           }
            adButton.setText(adChoiceText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static nested class, so it keeps no reference to the outer view; it gets its label only
     * through the CountdownTask constructor.
     */
    public static class CountdownUpdater extends CountdownTask {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int countdown) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // The countdown number is put into the format string, and the result goes through
                // Html.fromHtml so any markup in it renders as styled text.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            // Zero is still shown; only a negative value hides the label, so a tick of -1 sets the
            // text and then hides it.
            if (countdown < 0) {
                ViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
