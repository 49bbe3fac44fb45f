/*
 * Resizes an activity's content view so it fits in the window area left visible, for example when
 * the soft keyboard opens. attach registers a global layout listener on the first child of the
 * android.R.id.content frame. On each layout pass the listener compares the visible window height
 * with the frame's measured height and sets the child's layout height accordingly. detach
 * unregisters the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardLayoutFixer {
    private View contentChild;
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final FrameLayout contentLayout;
    private FrameLayout.LayoutParams contentParams;

    /**
     * The content frame must already hold a child, because its first child is read at once and its
     * params are cast to FrameLayout.LayoutParams.
     */
    private KeyboardLayoutFixer(Activity activity) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentLayout = frameLayout;
        this.contentChild = frameLayout.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                KeyboardLayoutFixer.dispatchLayout(KeyboardLayoutFixer.this);
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.contentParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        this.contentChild.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public static void dispatchLayout(KeyboardLayoutFixer fixer) {
        fixer.adjustContentHeight();
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        // Nothing changes unless the visible height has moved since the last adjustment.
        if (visibleHeight != this.lastVisibleHeight) {
            int contentHeight = this.contentLayout.getMeasuredHeight();
            int keyboardHeight = contentHeight - visibleHeight;
            // The threshold is a quarter of the frame. With a 2000 px frame and 1200 px visible,
            // the hidden 800 px exceeds 500, so the child shrinks to 1200 px, plus the status bar
            // height from KitKat on; with 1900 px visible, the 100 px gap restores the full 2000
            // px.
            if (keyboardHeight > contentHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.contentParams.height = (contentHeight - keyboardHeight) + DeviceUtils2.getStatusBarHeight(this.contentLayout.getContext());
                } else {
                    this.contentParams.height = contentHeight - keyboardHeight;
                }
            } else {
                this.contentParams.height = contentHeight;
            }
            this.contentChild.requestLayout();
            // Storing the height after requestLayout means the layout pass that the request
            // triggers sees no change and does not resize again; the field starts at 0, so the
            // first callback always sets a height.
            this.lastVisibleHeight = visibleHeight;
        }
    }

    public static KeyboardLayoutFixer attach(Activity activity) {
        return new KeyboardLayoutFixer(activity);
    }

    public void detach() {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
        // Clearing the listener afterwards makes a second detach do nothing.
        if (onGlobalLayoutListener != null && this.contentChild != null) {
            this.contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            this.layoutListener = null;
        }
    }
}
