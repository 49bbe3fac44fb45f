/*
 * Two static view helpers: converting density-independent pixels to pixels with rounding, and
 * detaching a view from its parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils2 {
    public static int dpToPx(Context context, float f) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28. For negative input the cast truncates toward zero,
        // so -10 dp at density 1 gives -9.
        int i = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, a view with no parent, or a parent that is not a ViewGroup is left as is.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
