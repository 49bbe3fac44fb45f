/*
 * Static helpers for view animations. Some methods only build and return an AnimationSet, which
 * the caller then starts on a view. Others start animators on the given view right away. One
 * method builds an options Bundle for a shared-element activity transition. The accelerate and
 * overshoot interpolators are static fields, so every call to playRotateScaleAnimator reuses the
 * same instances.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the animation overshoot its end value further than the default
     * overshoot interpolator does before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


    /**
     * Creating an instance always throws UnsupportedOperationException, so the class can only be
     * used through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringUtils.decode(new byte[]{}, new byte[]{}));

    }

    public static AnimationSet createBounceZoomIn(Context context) {
        AnimationSet animatorSet = new AnimationSet(context, null);
        AlphaAnimation fa = new AlphaAnimation(0.0f, 1.0f);
        // Scales from half size to full size, pivoting on the view's centre (0.5 of its own width
        // and height), over 3000 ms with a bounce.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        sa.setDuration(3000l);
        // Fill-after keeps the full-size end state applied once the animation finishes.
        // Fill-before is off, so the start transform is not applied before the animation begins.
        sa.setFillAfter(true);
        sa.setFillBefore(false);
        sa.setInterpolator(new BounceInterpolator());

        // The returned set holds just this scale animation.
        animatorSet.addAnimation(sa);
        return animatorSet;
    }

    public static AnimationSet createSlideOutSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Moves the view on Y from 0 to 1.0 of its own height, so it slides down by its full
        // height in 250 ms. No fill-after is set, so the view is drawn back in place when the
        // animation ends unless the caller changes that.
        TranslateAnimation translateAnimation
                = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    public static Bundle makeSharedElementOptions(Activity activity, View sharedElement, String transitionName) {

        // If sharedElement is null the list stays empty, and the options describe a scene
        // transition with no shared elements.
        List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();

        if (sharedElement != null) {
            pairs.add(Pair.create(sharedElement, transitionName));
        }

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()]));

        return options.toBundle();
    }


    /**
     * The rotate animator runs 0 to 360 over 250 ms with acceleration. When it ends, the X and Y
     * scale animators both run from 0.2 to 1.0 over 250 ms with overshoot, so the whole sequence
     * takes about 500 ms.
     */
    public static void playRotateScaleAnimator(TextView view, AnimatorListenerAdapter animatorListener) {
        AnimatorSet locateImageAnimatorSet = new AnimatorSet();
        final ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, StringUtils.decode(new byte[]{}, new byte[]{}), new float[]{0, 360});
        rotateAnimator.setDuration(250);
        rotateAnimator.setInterpolator(accelerateInterpolator);

        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, StringUtils.decode(new byte[]{}, new byte[]{}), new float[]{0.2f,
                1.0f});
        scaleXAnimator.setDuration(250);
        scaleXAnimator.setInterpolator(overshootInterpolator);

        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, StringUtils.decode(new byte[]{}, new byte[]{}), new float[]{0.2f,
                1.0f});
        scaleYAnimator.setDuration(250);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached only to the Y scale animator, so its end callback fires when
        // scaling finishes, not when the rotation does.
        scaleYAnimator.addListener(animatorListener);
        // play().with() starts both scale animators together, and after() holds them until
        // rotateAnimator completes.
        locateImageAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).after(rotateAnimator);
        locateImageAnimatorSet.start();
    }


    public static AnimationSet createFadeScaleIn(Context context) {
        AnimationSet animatorSet = new AnimationSet(context, null);


        AlphaAnimation fa = new AlphaAnimation(0.0f, 1.0f);

        // Grows from 0.8 to full size around the centre while alpha goes from 0 to 1. The fade
        // (100 ms) finishes before the scale (150 ms).
        ScaleAnimation sa = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        fa.setDuration(100l);
        sa.setDuration(150l);

        animatorSet.addAnimation(fa);
        animatorSet.addAnimation(sa);
        // The set's interpolator is a bounce.
        animatorSet.setInterpolator(new BounceInterpolator());


        return animatorSet;
    }

    public static void shake(View view) {
        // Shifts the view 5 px to the left on X. With 3 repeats in REVERSE mode there are four 100
        // ms runs: 0 to -5, -5 to 0, 0 to -5, -5 to 0. The view ends where it started after 400
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    public static AnimationSet createSlideInSet(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Mirror of createSlideOutSet: the view starts one full height below its position and
        // slides up to 0 in 250 ms.
        TranslateAnimation translateAnimation
                = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet animatorSet = new AnimationSet(context, null);


        AlphaAnimation fa = new AlphaAnimation(1.0f, 0.0f);

        // Fades from 1 to 0 in 100 ms while shrinking to 0.8 around the centre in 150 ms, so the
        // view is already transparent before the scale ends.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        fa.setDuration(100l);
        sa.setDuration(150l);

        animatorSet.addAnimation(fa);
        animatorSet.addAnimation(sa);
        animatorSet.setInterpolator(new OvershootInterpolator());


        return animatorSet;
    }

    public static void animateHeight(final View view, final int targetHeight,final long duration, final Animator.AnimatorListener listener) {
        // The start height is read once, so layout changes made during the animation do not move
        // the start point. The view must already have layout params, because each frame writes
        // their height.
        final int currentHeight = view.getHeight();

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated int from 1 to 100 becomes a fraction from 0.01 to 1.0. For example,
                // with a current height of 200, a target of 400 and a value of 50, the fraction is
                // 0.5 and IntEvaluator gives 300. At 100 the height equals the target exactly.
                final float fraction = ((int) animation.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, currentHeight, targetHeight);
                // Changing the layout params has no visible effect until requestLayout triggers a
                // new layout pass.
                view.requestLayout();
            }
        });
        // The listener is optional and is attached only when it is non-null.
        if(listener !=null)
                valueAnimator.addListener(listener);
        valueAnimator.setDuration(duration).start();
    }}
