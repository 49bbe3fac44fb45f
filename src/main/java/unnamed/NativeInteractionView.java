/*
 * Fills a native interaction ad layout: the constructor starts two looping animations, and the
 * overridden getters tell BannerViewBase which view in rootView serves each ad slot. Most getters
 * look up rootView by id on every call. The advertiser and ad choice slots both return the same
 * pulsing bottom button, and the description and icon slots return null. init installs a
 * CountdownTicker on the countdown text, and setNativeDate writes a cleaned device make string
 * onto the bottom button after the base class has bound the ad.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends BannerViewBase {
    private final TextView bottomButton;


    public NativeInteractionView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is read right after super returns, so the base constructor must already have
        // set it; a missing fo_light view would make startAnimation below throw.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View fo_light = rootView.findViewById(R.id.fo_light);
        // The light spins a full 360 degrees about its own center every 6000 ms at constant speed,
        // forever.
        RotateAnimation mRotateAnimation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(6000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());

        fo_light.startAnimation(mRotateAnimation);

        // The button grows from 90% to 105% of its size about its center in 200 ms, then REVERSE
        // plays it back, so one full pulse takes 400 ms and repeats without end.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(0.9f, 1.05f,
                0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, so start is called right after to
        // set it running.
        bottomButton.setAnimation(mScaleAnimation);
        mScaleAnimation.start();

    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null leaves the description slot without a view in this style.
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The close button, not the bottom button, is handed out as the call-to-action view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The same bottomButton also serves as the ad choice view below, so both slots point at
        // one TextView.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void init() {
        long startTime = System.currentTimeMillis();
        // The ticker writes into the countdown text of this layout; if that view is not found the
        // ticker gets null and onTick skips drawing.
        setListener(new CountdownTicker(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null leaves the icon slot without a view in this style.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The image style is fixed at 1 for this view.
        return 1;
    }


    /**
     * Renders each countdown tick into the TextView that was handed to CountdownTask.
     */
    public static class CountdownTicker extends CountdownTask {
        public CountdownTicker(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int time) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // A positive time is formatted into the decoded pattern; zero or below shows a
                // fixed decoded text instead, so the final tick replaces the number.
                if (time > 0) {
                    final CharSequence text = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            time);
                    textView.setText(text);
                } else {
                    final CharSequence text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    textView.setText(text);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public void setNativeDate(AbstractAdLoader<?> basicNativeAd) {
        long startTime = System.currentTimeMillis();
        // super runs first so the base class binds the ad before the button text is overwritten.
        super.setNativeDate(basicNativeAd);
        final String deviceMake = basicNativeAd.getDeviceMake();
        // Only a make of three or more characters is used; a null or shorter value leaves the
        // button text unchanged.
        if (bottomButton != null && deviceMake != null && deviceMake.length() > 2) {
            String format = basicNativeAd.getDeviceMake().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
             // Strips one trailing newline after the replacement: for "Install\n", lastIndexOf
             // gives 7, which equals length 8 minus 1, so the text becomes "Install". Only a
             // single final newline is removed.
             if (format.lastIndexOf("\n") == format.length() - 1) {
                 format = format.substring(0, format.length() - 1);
             }
            final CharSequence text = format;

            bottomButton.setText(text);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
