/*
 * Renders a splash ad with a blurred background and a circular close countdown. setNativeDate
 * finds the close ring, the close button and the background view. It then builds a three-second
 * animator that runs from 0 to 1, updates the ring, and clicks the close button when it ends.
 * After binding through the superclass, it starts the countdown with showSplashAd. showSplashAd
 * posts adjustBgAndStart to the banner container, which picks a background layout from the root
 * view's measured proportions and then starts the animator. bindIconView installs an image loader
 * that also blurs each fitted bitmap into the background. cancelAnimator detaches and drops the
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends AdViewBase {
    /**
     * Ring that draws the countdown. It is assigned in setNativeDate and is null before that.
     */
    private CircleProgressView2 closeProgress;
    /**
     * Clicked from code when the countdown ends, and also returned as the call-to-action view.
     */
    private View closeButton;
    /**
     * Receives the blurred copy of the loaded image. Null until setNativeDate runs.
     */
    private ImageView bgImage;
    /**
     * Countdown animator. It is null before setNativeDate and after cancelAnimator, and
     * adjustBgAndStart checks for that before starting it.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Always returns the same splash layout resource; the timing code does not change the result.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_splash_style_layout_1;
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        //加载背景图
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void fitBitmap(Bitmap src, ImageView view) {
                long callbackStart = System.currentTimeMillis();
                super.fitBitmap(src, view);
                // Null means blurring failed, because blurBitmap catches every exception. In that
                // case the background gets the default layout instead of a blurred image.
                Bitmap blurBitmap = blurBitmap(view.getContext(), src);
                if (blurBitmap != null) {
                    // CENTER_CROP fills the background view with the blurred copy and crops
                    // whatever overflows, instead of leaving empty bands.
                    getBgImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImage(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.applyDefaultLayout(getBgImage(SplashAdView.this));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        loader.setImageStyle(1);
        // The loader's style is set before it is registered here, so it is already set up when
        // setListener receives it.
        setListener(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> adLoader) {
        long startTime = System.currentTimeMillis();
        // These ids must exist in rootView. closeProgress is used a few lines below, so a missing
        // view throws NullPointerException there.
        closeProgress = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgress.getContext();
        // The ring's stroke width in pixels; it is reused below to inset the close button.
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(progressWidth);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        // Margins can only be set when the parent gives margin-aware layout params. Otherwise the
        // button keeps its layout unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width goes on every side. For example, a 6 px stroke gives 3 px
            // margins, and because of the int cast a 5 px stroke gives 2.
            int margin = (int) (progressWidth / 2F);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }
        // Running from 0 to 1 makes the animated value the fraction of the countdown already
        // elapsed, which is passed straight to the ring.
        animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long callbackStart = System.currentTimeMillis();
                // An ofFloat animator reports a Float, so this cast holds.
                float process = (float) animation.getAnimatedValue();
                getCloseProgress(SplashAdView.this).updateProcess(process);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                long callbackStart = System.currentTimeMillis();
                // Reaching the end triggers the button's own click handling, exactly as a tap
                // would. This listener is removed by cancelAnimator, so a cancelled countdown does
                // not click.
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        //进度条动画时间
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The superclass binding runs once the three-second animator is configured, but before the
        // ring receives it and before it starts.
        super.setNativeDate(adLoader);
        closeProgress.setAnimator(animator);
        // The countdown does not start inside this call; showSplashAd only schedules the start.
        showSplashAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor used by the anonymous listeners to read the field through an explicit
     * instance. Returns null before setNativeDate.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View closeButton = splashAdView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Used by the animator's update listener to push each new fraction to the ring.
     */
    public static CircleProgressView2 getCloseProgress(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 closeProgress = splashAdView.closeProgress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeProgress;
    }

    /**
     * Used by the loader's fitBitmap. It returns null until setNativeDate has assigned the field.
     */
    public static ImageView getBgImage(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView bgImage = splashAdView.bgImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bgImage;
    }

    public void showSplashAd() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // Shows the same section that getAdChoiceView returns.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting runs adjustBgAndStart in a later turn of the message queue, usually after a
        // layout pass, so the ratio check reads measured sizes instead of running during this
        // call.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long callbackStart = System.currentTimeMillis();
                adjustBgAndStart();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683486L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void adjustBgAndStart() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            // Height over width. For example, 1080x2340 gives about 2.17, which is above 16/9
            // (about 1.78), so the tall layout is chosen. 1080x1920 gives exactly 16/9, which is
            // not greater, so it takes the default. A zero width gives infinity, which picks tall,
            // or NaN if both sizes are zero, which picks default.
            float rootViewRatio = (rootView.getMeasuredHeight() * 1.0F) / rootView.getMeasuredWidth();
            if (rootViewRatio > (16F / 9F)) {
                ViewUtils.applyTallLayout(bgImage);
            } else {
                ViewUtils.applyDefaultLayout(bgImage);
            }
        }
        // The field may already have been cleared by cancelAnimator before this posted task runs.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap rsBitmap = null;
        RenderScript rs = null;
        try {
            //创建输出 Bitmap
            rsBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            //创建一个 RenderScript
            rs = RenderScript.create(context.getApplicationContext());

            // The blur reads the source allocation and writes only to the new same-sized ARGB_8888
            // bitmap, so the caller's bitmap is left unchanged. The radius of 5 is inside
            // ScriptIntrinsicBlur's allowed range of 0 to 25.
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation blurOutAlloc = Allocation.createFromBitmap(rs, rsBitmap);

            //创建高斯模糊脚本
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //设置模糊半径
            blurScript.setRadius(5f);
            //设置输入
            blurScript.setInput(overlayAlloc);
            //执行脚本
            blurScript.forEach(blurOutAlloc);

            //更新输出分配
            blurOutAlloc.copyTo(rsBitmap);

            //在模糊图上叠加颜色
            Canvas canvas = new Canvas(rsBitmap);
            // Draws one parsed color over the whole blurred image. If Color.parseColor rejects the
            // string it throws IllegalArgumentException, which the catch below turns into a null
            // result.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        } catch (Exception e) {
            // Any exception while creating, blurring or tinting returns null rather than a partly
            // processed bitmap. fitBitmap then falls back to the default background layout.
            rsBitmap = null;
        } finally {
            // The RenderScript context is destroyed after both success and failure. rs is still
            // null only if creating it failed.
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683487L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rsBitmap;
    }


    /**
     * The close button doubles as the call-to-action view. Null before setNativeDate.
     */
    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View closeButton = this.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Looked up again on every call. Returns null if the layout has no such id.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout provides no logo view, so every call returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Also used by showSplashAd as the view it posts to, and by bindIconView as the loader's
     * container. Each call repeats the lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The image slot here is the ad_tag view, separate from the background and the icon.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looked up on each call from rootView by id.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looked up on each call; null if the layout has no title view.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looked up on each call; null if the layout has no subtitle view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        // A second call finds the field null and does nothing.
        if (animator != null) {
            // Listeners are removed before cancel because Android's cancel also dispatches
            // onAnimationEnd to a running animator, which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes a later adjustBgAndStart skip starting the animator.
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same section that showSplashAd makes visible.
     */
    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
