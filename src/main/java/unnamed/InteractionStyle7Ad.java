/*
 * Binds the yg_sdk_interction_style_7 layout to the BannerViewBase contract. Each getter looks up
 * one view by id in containerView, or returns null where the layout has no such slot. The
 * constructor starts two endless animations: a linear 3-second spin on the light background and a
 * 200 ms pulse on the ad button. init installs a CountdownTextSetter bound to the countdown label.
 * Its onTick writes the remaining time into that label and hides it once the count goes negative.
 * The ad button is also returned as the ad-choice view, and the close button as the call-to-action
 * view.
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

public class InteractionStyle7Ad extends BannerViewBase {

    /**
     * Set once in the constructor from R.id.ad_btn. getAdChoiceView returns this field as is, so
     * it is null when the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionStyle7Ad(Context context, ViewGroup container) {
        super(context, container);

        // containerView must already be set by the superclass constructor; otherwise these lookups
        // would throw. The null checks let a layout omit either animated view.
        View lightBgView = containerView.findViewById(R.id.light_bg);
        if (lightBgView != null) {

            //构造RotateAnimation对象，顺时针旋转
            Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn every 3000 ms about the view's centre (pivot 0.5, 0.5 relative to
            // itself), repeated without end.
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            //将动画设置给控件
            lightBgView.startAnimation(rotateAnimation);
        }

        adButton = containerView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            //逐渐放大
            Animation scaleAnimation = new ScaleAnimation(0.7f,
                    1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // With REVERSE repeat mode, the button grows from 70% to 105% in 200 ms, then shrinks
            // back over the next 200 ms. One full pulse therefore takes 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);      //永久循环
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());     //先加速后减速插值器
            scaleAnimation.setDuration(200);

            //将动画设置给控件
            adButton.setAnimation(scaleAnimation);

            // setAnimation only attaches the animation to the view; start() marks it to begin on
            // the next frame that is drawn.
            scaleAnimation.start();
        }
    }

    /**
     * Every id that the getters look up must exist in this layout; a missing id makes that getter
     * return null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        // elapsed-time check; the threshold lies far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = containerView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = containerView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * The layout has no description, advertiser or icon slot, so those getters return null.
     * Callers of the base class must handle null for them.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the countdown label. init hands it to CountdownTextSetter, so it must be resolvable
     * by the time init runs.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = containerView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    /**
     * The close button serves as the call-to-action view in this style.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View closeButton = containerView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getTextView is called again here rather than cached, so the countdown targets whatever
     * countdown_tv holds when init runs.
     */
    @Override
    public void init() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownTextSetter(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = containerView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        TextView button = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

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
     * Countdown callback that renders leftTime into its TextView as HTML built from a decoded
     * format string, and hides that view once leftTime drops below zero.
     */
    public static class CountdownTextSetter extends CountdownTask {

        public CountdownTextSetter(TextView countdownTextView) {
            super(countdownTextView);
        }

        @Override
        public void onTick(int leftTime) {
            long startTime = System.currentTimeMillis();
            // The local named adButton is the countdown label passed to the constructor, not the
            // outer class's ad button.
            TextView adButton = getTextView();
            if (adButton != null) {
                // Html.fromHtml parses the formatted string, so markup in the decoded format is
                // rendered rather than shown as text.
                adButton.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Integer.valueOf(leftTime))));
            }
            // The text is written before this check. At leftTime -1 the label first receives the
            // formatted -1 and is then hidden; at 0 and above it stays visible.
            if (leftTime < 0) {
                ViewUtils.hide(adButton);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683474L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
