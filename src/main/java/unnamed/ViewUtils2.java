package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils2 {
    public static int dpToPx(Context context, float f) {
        long l = System.currentTimeMillis();
        int i = (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705386683057L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void removeFromParent(View view) {
        long l = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705386683057L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
