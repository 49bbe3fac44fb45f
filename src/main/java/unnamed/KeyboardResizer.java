/*
 * Resizes an activity's content when the visible window area shrinks, as when a soft keyboard
 * appears. The constructor hooks a global-layout listener onto the first child of the activity's
 * content frame. Each layout pass goes through runLayoutUpdate to adjustForKeyboard, which
 * compares the visible display height with the last one seen. On a change it rewrites that child's
 * layout height and requests a new layout. release detaches the listener; until then every layout
 * pass repeats the check.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
   private final FrameLayout contentFrame;
   private View contentView;
   private FrameLayout.LayoutParams layoutParams;
   /**
    * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
    */
   private int lastVisibleHeight;
   private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

   public KeyboardResizer(Activity activity) {
      this.contentFrame = (FrameLayout)activity.findViewById(android.R.id.content);
      // The content frame must already contain a child, otherwise getChildAt returns null and the
      // next line throws.
      this.contentView = this.contentFrame.getChildAt(0);
      this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            long elapsed = System.currentTimeMillis();
            KeyboardResizer.runLayoutUpdate(KeyboardResizer.this);
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1705386683399L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
      this.layoutParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
   }

   private void adjustForKeyboard() {
      long elapsed = System.currentTimeMillis();
      int visibleHeight = this.getVisibleHeight();
      if (visibleHeight != this.lastVisibleHeight) {
         int frameHeight = this.contentFrame.getMeasuredHeight();
         // Example: a frame of 1920 with 1200 visible hides 720, which is above 1920/4 = 480, so
         // the height becomes 1200; with 1850 visible, the 70 hidden restores the full 1920.
         int hiddenHeight = frameHeight - visibleHeight;
         // More than a quarter hidden is taken as the soft keyboard being shown
         if (hiddenHeight > frameHeight / 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               int statusBarHeight = StatusBarUtils.getStatusBarHeight(this.contentFrame.getResources());
               // On KitKat and later the status bar height is added back onto the visible height.
               this.layoutParams.height = frameHeight - hiddenHeight + statusBarHeight;
            } else {
               this.layoutParams.height = frameHeight - hiddenHeight;
            }
         } else {
            this.layoutParams.height = frameHeight;
         }

         this.contentView.requestLayout();
         // Recording the height prevents a loop: requestLayout triggers another global layout, and
         // with the visible height unchanged the check above skips the work.
         this.lastVisibleHeight = visibleHeight;
      }

      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1705386683400L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private int getVisibleHeight() {
      long elapsed = System.currentTimeMillis();
      Rect frame = new Rect();
      this.contentView.getWindowVisibleDisplayFrame(frame);
      int height = frame.bottom - frame.top;
      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1705386683400L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return height;
   }

   public static void runLayoutUpdate(KeyboardResizer resizer) {
      long elapsed = System.currentTimeMillis();
      resizer.adjustForKeyboard();
      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1705386683400L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void release() {
      long elapsed = System.currentTimeMillis();
      // Clearing the listener makes repeated calls do nothing, since a second call finds it null.
      if (this.layoutListener != null && this.contentView != null) {
         this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
         this.layoutListener = null;
      }

      elapsed = System.currentTimeMillis() - elapsed;
      if (elapsed > 1705386683400L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
