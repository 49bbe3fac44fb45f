/*
 * Estimates the soft keyboard height from the gap between the decor view's bottom and the window's
 * visible display frame. It can also watch layout passes and report height changes. Every
 * getKeyboardHeight call rewrites the static fullHeight and hiddenOffset, so readings from
 * different windows share that state. attachKeyboardListener stores its listener as a tag on the
 * content view, and removeKeyboardListener later finds it there, so attach must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardHeightHelper {

    /**
     * 软键盘显示监听器
     */
    public interface OnSoftInputChangedListener {
        /**
         * 软键盘高度更改回调
         *
         * @param height 软键盘高度
         */
        void onSoftInputChanged(int height);
    }

    private KeyboardHeightHelper() {
        // Throwing here blocks instantiation, even through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 判断软键盘是否可见
     *
     * @param activity Activity 实例
     * @return true:可见 false:不可见
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // Any positive height counts as visible. Zero means the gap was no taller than the system
        // bars.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 设置软键盘显隐状态改变的监听器
     *
     * @param activity Activity 实例
     * @param listener 监听器实例
     */
    public static void setKeyboardListener(@NonNull final Activity activity,
                                           @NonNull final OnSoftInputChangedListener listener) {
        attachKeyboardListener(activity.getWindow(), listener);
    }

    /**
     * 移除软键盘显隐状态改变的监听器
     *
     * @param window Window 实例
     */
    public static void removeKeyboardListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        // If no listener was attached, the tag is null and nothing is removed.
        Object listener = contentView.getTag(LAYOUT_LISTENER_TAG);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener needs API 16. On older versions the listener stays
            // attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }

    // 记录全屏高度值
    private static int fullHeight = 0;
    // 记录底部虚拟按键栏高度值
    private static int hiddenOffset = 0;

    // 获取软键盘高度
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        // Takes the larger of the two bottoms, so a frame that reaches past the decor view still
        // gives a non-negative gap.
        fullHeight = Math.max(decorView.getBottom(), rect.bottom);

        // Example: with status bar 63 and navigation bar 126, a gap of 126 is at most 189. It is
        // stored as hiddenOffset and 0 is returned. A later gap of 800 exceeds 189 and is reported
        // as 800 - 126 = 674.
        int keyboardHeight = fullHeight - rect.bottom;
        if (keyboardHeight <= getStatusBarHeight() + getNavigationBarHeight()) {
            // 底部虚拟按键栏处于显示状态
            hiddenOffset = keyboardHeight;
            return 0;
        }

        // 底部虚拟按键栏处于隐藏状态
        keyboardHeight -= hiddenOffset;
        return keyboardHeight;
    }

    /**
     * 获取底部虚拟按键栏高度
     * @return 底部虚拟按键栏高度值
     */
    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取状态栏高度
     * @return 状态栏高度值
     */
    private static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        int statusBarHeight = 0;
        // A zero id means the resource was not found, so the height stays 0.
        if (resourceId != 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Tag key shared by attach and remove to store and find the layout listener on the content
     * view.
     */
    private static final int LAYOUT_LISTENER_TAG = -8;

    /**
     * 监听软键盘显隐状态
     *
     * @param window   Window 实例
     * @param listener 监听器实例
     */
    public static void attachKeyboardListener(@NonNull final Window window,
                                              @NonNull final OnSoftInputChangedListener listener) {
        // Cleared before the first reading so every later measurement is taken with the window
        // held to normal layout bounds.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            // 清除不限制布局边界的标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height, which a captured
        // local could not do. It starts at the current height, so nothing fires until the height
        // changes.
        final int[] lastKeyboardHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newKeyboardHeight = getKeyboardHeight(window);
                // Reports changes only. Going from 0 to 674 calls back once with 674, and repeated
                // layouts at 674 stay silent.
                if (lastKeyboardHeight[0] != newKeyboardHeight) {
                    listener.onSoftInputChanged(newKeyboardHeight);
                    lastKeyboardHeight[0] = newKeyboardHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The tag keeps only the most recently attached listener, and that is the one
        // removeKeyboardListener detaches.
        contentView.setTag(LAYOUT_LISTENER_TAG, layoutListener);
    }
}
