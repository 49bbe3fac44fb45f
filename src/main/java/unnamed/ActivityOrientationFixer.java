/*
 * Runs only on API 26 exactly: fixOrientation asks isTranslucentOrFloating whether the activity's
 * theme marks it translucent or floating, and only then lets setUnspecifiedOrientation overwrite
 * the orientation in the activity's own ActivityInfo. Both helpers work through reflection with
 * names decoded at run time. Each catches every exception, prints its stack trace and falls back
 * to false, so a failed lookup leaves the orientation untouched rather than crashing the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 在 Android 8.0（API 26）上，将透明或浮动 Activity 的屏幕方向重置为未指定。
 */
public class ActivityOrientationFixer {

    public static void fixOrientation(Activity activity) {
        // The check uses ==, so API 25 and 27 do nothing, and short-circuit && means the theme is
        // inspected only when the version matches.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentOrFloating(activity)) {
            setUnspecifiedOrientation(activity);
        }
    }

    /**
     * 判断当前activity是不是透明的
     *
     * @return true 表示是透明或者是浮动的
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads a static int[] of attribute ids from a class found by name, then resolves
            // those attributes against the activity's theme.
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field field = styleableClass.getField(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] ints = (int[]) field.get(null);
            final TypedArray typedArray = activity.obtainStyledAttributes(ints);
            Class<?> activityInfoClass = ActivityInfo.class;
            Method method = activityInfoClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // The ActivityInfo method is invoked statically with a null receiver on the styled
            // array, and its boolean result replaces the default false.
            isTranslucentOrFloating = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 设置为未指定的屏幕方向
     */
    private static boolean setUnspecifiedOrientation(Activity activity) {
        try {
            Field activityInfoField = Activity.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ActivityInfo o = (ActivityInfo) activityInfoField.get(activity);
            // Changes the ActivityInfo object the activity holds in place, so no setter is needed;
            // fixOrientation ignores the returned boolean.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
