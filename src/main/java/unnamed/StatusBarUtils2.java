/*
 * Thin wrappers over StatusBarUtil for status bar color and style, plus a helper that sets
 * fitsSystemWindows on the activity's layout root.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils2
{
    public static void setStatusBarColor(Activity activity, int bgColor)
    {
        if (activity == null)
        {
            return;
        }
        StatusBarUtil.setStatusBarColor2(activity, bgColor);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows)
    {
        // There is no null check here, unlike the other two methods; android.R.id.content's first
        // child is the root view from setContentView, and the call does nothing if that container
        // has no child.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup)
        {
            ViewGroup realContentView = (ViewGroup) contentView;
            View rootView = realContentView.getChildAt(0);
            if (rootView != null)
            {
                rootView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean translucent)
    {
        if (activity == null)
        {
            return;
        }
        // translucent=true passes false with color 0, while false passes true with the
        // semi-transparent black value.
        boolean notTranslucent = !translucent;
        // 0x33000000: semi-transparent black status bar color
        StatusBarUtil.setStatusBarStyle(activity, notTranslucent, 0, notTranslucent ? 855638016 : 0);
    }
}
