/*
 * An interstitial ad view built on BannerViewBase that maps the base class's view getters to ids
 * in its layout. The bottom button pulses in scale without end, and its text comes from the loaded
 * ad data. init installs a CountdownTick, which shows the remaining seconds and, once the count is
 * no longer positive, swaps the countdown title for the scene title image. Several getters return
 * null, so the base class gets no description, icon or logo view from this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏样式，底部按钮循环缩放
 */
public class InteractionAdView3 extends BannerViewBase {

    /**
     * The view lookups just after super read rootView, so the base constructor must already have
     * inflated the layout.
     */
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;
    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title); // 倒计时标题父布局
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% on both axes, around the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.90f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes each 200 ms grow followed by a 200 ms shrink, which
        // gives a 400 ms pulse that never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_12;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCallToActionView() {
        // The call-to-action view here is the close button, not the bottom button.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdvertiserView() {
        // The bottom button serves as both the advertiser view and getAdChoiceView, and
        // setNativeDate overwrites its text.
        return rootView.findViewById(R.id.bottom_btn);
    }

    @Override
    public void init() {
        // The countdown writes to the same text view that getTextView returns.
        CountdownTick  counterDown = new CountdownTick(getTextView());
        setListener(counterDown);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        return bottomButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public void setNativeDate(final AbstractAdLoader<?> data) {
        super.setNativeDate(data);
        if (data != null) {
            // With null data, the button keeps whatever text it already had.
            bottomButton.setText(data.getDeviceMake());
        }
    }

    public class CountdownTick extends CountdownTask {
        public CountdownTick(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int remainingSeconds) {
            TextView countdownView = getTextView();
            if (countdownView != null) {
                if (remainingSeconds > 0) {
                    countdownView.setText(String.format(StringCipher.decode(new byte[]{},
                            new byte[]{}), remainingSeconds));
                } else{
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
