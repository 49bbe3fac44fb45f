/*
 * View helpers that accept null: every method does nothing when given null, so callers can pass
 * views that may not exist.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 广告视图的显示、隐藏与刷新
 */
public class ViewUtils {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove a child. A view with no parent, or with another kind
        // of parent, is left where it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** 重绘视图（跑马灯等随状态变化的装饰） */
    public static void refresh(View view) {
        if (view != null) {
            view.invalidate();
        }
    }

    /** 普通比例屏幕：背景图拉伸铺满 */
    public static void applyDefaultLayout(ImageView imageView) {
        if (imageView != null) {
            // FIT_XY ignores the aspect ratio, so the image may stretch. The tall variant's
            // CENTER_CROP keeps the ratio and trims the edges instead.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /** 细长屏幕（高宽比大于 16:9）：背景图居中裁剪 */
    public static void applyTallLayout(ImageView imageView) {
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
