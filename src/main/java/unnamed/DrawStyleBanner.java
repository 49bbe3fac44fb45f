/*
 * Binds a draw-style banner ad layout by looking up views by id inside adContainer and handing
 * them back to AdContainerView through the overridden getters, while styling the action button.
 * The button's gradient and text color live in two fields that the public setters replace and
 * getAdvertiserView reads each time it is called, so the setters only take effect if they run
 * before that getter. bindIconView ties image loading to the view from getBannerContainer, using
 * the fixed style from getImageStyle. The call-to-action and icon getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class DrawStyleBanner extends AdContainerView {
    /**
     * Two-stop default, so the button gets a gradient even if setGradientColors is never called;
     * getAdvertiserView only paints a background when this holds more than one color.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Default text color, parsed once at construction; a value of 0 here or from
     * setButtonTextColor makes getAdvertiserView keep the layout's own text color.
     */
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public DrawStyleBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Supplies the layout resource whose ids every other getter searches for in adContainer.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        { int layoutId = R.layout.yg_sdk_video_draw_style_layout; long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return layoutId; }
    }

    /**
     * 设置按钮文字颜色
     */
    public void setButtonTextColor(int buttonTextColor) {
        long startTime = System.currentTimeMillis();
        {
            // Only stored; the new color reaches the button the next time getAdvertiserView runs.
            this.buttonTextColor = buttonTextColor;
        }
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * Looks up the ad_des view; the ad_title view is what getDescriptionView returns.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        { android.widget.TextView descView = adContainer.findViewById(R.id.ad_des); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return descView; }
    }

    /**
     * The ad_view_container group found here is also the target given to BannerImageLoader in
     * bindIconView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        { android.view.ViewGroup container = (ViewGroup) adContainer.findViewById(R.id.ad_view_container); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return container; }
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        { android.widget.TextView titleView = adContainer.findViewById(R.id.ad_title); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return titleView; }
    }

    /**
     * No call-to-action view is supplied; the ad_btn button is exposed through getAdvertiserView
     * instead.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return null;
    }

    /**
     * Returns the ad_btn view after restyling it: with at least two colors it gets a new
     * bottom-left-to-top-right GradientDrawable, rectangle shaped, with 22 dp corners converted to
     * pixels, and a nonzero buttonTextColor replaces its text color. Each call builds a fresh
     * drawable, so repeated calls reapply the current settings.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        { android.widget.TextView button = adContainer.findViewById(R.id.ad_btn); if (gradientColors != null && gradientColors.length > 1) { android.graphics.drawable.GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors); background.setCornerRadius(DensityUtils.dp2px(22.0F)); background.setShape(GradientDrawable.RECTANGLE); button.setBackground(background); } if (buttonTextColor != 0) button.setTextColor(buttonTextColor); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return button; }
    }

    /**
     * No icon view is supplied; the ad_icon view is returned by getLogoView instead.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return null;
    }

    /**
     * 设置按钮渐变背景颜色，只给一个颜色时按纯色处理
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        {
            // Two or more colors are kept as passed, one color is doubled, e.g. {c} becomes {c,
            // c}, so the gradient draws as a solid fill, and null or empty input leaves the
            // current colors unchanged.
            if (gradientColors != null && gradientColors.length > 1) {
                // The caller's array itself is stored, so later changes to it also change the next
                // background built.
                this.gradientColors = gradientColors;
            } else if (gradientColors != null && gradientColors.length == 1) {
                this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * Looks up the ad_tag view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        { android.widget.ImageView tagView = adContainer.findViewById(R.id.ad_tag); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return tagView; }
    }

    /**
     * Returns the click_view view; the NonNull contract relies on the layout from getLayoutId
     * containing that id.
     */
    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        { android.view.View clickView = adContainer.findViewById(R.id.click_view); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return clickView; }
    }

    /**
     * Fixed style value that bindIconView passes to BannerImageLoader.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return 2;
    }

    /**
     * Looks up the ad_icon view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        { android.widget.ImageView iconView = adContainer.findViewById(R.id.ad_icon); long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };return iconView; }
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        {
            // Each call creates a new loader over the banner container, so that container must
            // already exist in adContainer; the style is set before the loader is registered
            // through setListener.
            BannerImageLoader mBannerImageLoader = new BannerImageLoader(getBannerContainer());
            mBannerImageLoader.setImageStyle(getImageStyle());
            setListener(mBannerImageLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime; { if (elapsed > 1705386683487L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }


}
