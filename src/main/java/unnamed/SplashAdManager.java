/*
 * Moves a splash view into the small lower-right "click-eye" window. Callers first store the ad,
 * the view, its on-screen location, the decor size and the small-window size in the public fields
 * of the single instance. They then call show, or attachTo once the splash page is gone. Both
 * paths use animateToClickEye, which reports the duration at the start and calls onAdShown at the
 * end. dismiss and release clear only the ad, the view and the ready flag; the size and location
 * fields keep their values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 穿山甲开屏“点睛”（开屏关闭后缩成右下角小窗）管理：记下开屏广告与其视图，关闭时把开屏视图缩到小窗位置，
 * 动画结束后由回调展示点睛小窗。
 */
public class SplashAdManager {
    private static final int MARGIN_PX = 16;
    private static final long ANIMATION_MILLIS = 300;
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /**
     * A soft reference, so the ad can be reclaimed under memory pressure while the long-lived
     * singleton still exists.
     */
    public SoftReference<CSJSplashAd> adRef;
    public View splashView;
    public final int[] splashLocation = new int[2];
    public int decorWidth;
    public int decorHeight;
    public int clickEyeWidth;
    public int clickEyeHeight;
    /** 广告已就绪可展示点睛小窗（onSplashClickEyeReadyToShow） */
    public boolean ready;

    public interface Callback2 {
        /** 缩小动画结束：展示点睛小窗 */
        void onAdShown();

        /** 缩小动画开始，参数为动画时长（毫秒） */
        void onAdStatusChanged(int status);
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    /** 在开屏所在页面把开屏视图缩到小窗位置。 */
    public void show(View splashView, ViewGroup container, Callback2 callback) {
        if (splashView == null || container == null) {
            return;
        }
        animateToClickEye(splashView, callback);
    }

    /** 开屏页已关闭时：把开屏视图放进新页面的 rootView，再缩到小窗位置；返回承载它的容器。 */
    public ViewGroup attachTo(View splashView, ViewGroup rootView, Callback2 callback) {
        // The view is detached first because a view that already has a parent cannot be added to
        // another one.
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        FrameLayout holder = new FrameLayout(rootView.getContext());
        holder.addView(splashView, new FrameLayout.LayoutParams(
                decorWidth > 0 ? decorWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                decorHeight > 0 ? decorHeight : ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(holder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.setX(splashLocation[0]);
        splashView.setY(splashLocation[1]);
        animateToClickEye(splashView, callback);
        return holder;
    }

    private void animateToClickEye(View view, Callback2 callback) {
        // The decor size wins over the view's own size. The scale is the click-eye size divided by
        // that size, or 1 when either size is unknown. Example: decor 1080x1920 and click-eye
        // 270x480 give a scale of 0.25 on each axis, and the view ends at x = 1080-270-16 = 794, y
        // = 1920-480-16 = 1424.
        int width = decorWidth > 0 ? decorWidth : view.getWidth();
        int height = decorHeight > 0 ? decorHeight : view.getHeight();
        float scaleX = width > 0 && clickEyeWidth > 0 ? clickEyeWidth / (float) width : 1f;
        float scaleY = height > 0 && clickEyeHeight > 0 ? clickEyeHeight / (float) height : 1f;
        // The pivot sits at the top-left so the x/y targets mark the small window's top-left
        // corner after scaling.
        view.setPivotX(0);
        view.setPivotY(0);
        if (callback != null) {
            callback.onAdStatusChanged((int) ANIMATION_MILLIS);
        }
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(width - clickEyeWidth - MARGIN_PX)
                .y(height - clickEyeHeight - MARGIN_PX)
                .setDuration(ANIMATION_MILLIS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the listener so that a later animate() on the same view does not
                        // call onAdShown again.
                        view.animate().setListener(null);
                        if (callback != null) {
                            callback.onAdShown();
                        }
                    }
                })
                .start();
    }

    /** 点睛小窗未展示就结束（关闭或未就绪）：移除开屏视图并清空。 */
    public void dismiss() {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        release();
    }

    /** 清空记下的广告与视图。 */
    public void release() {
        adRef = null;
        splashView = null;
        ready = false;
    }
}
