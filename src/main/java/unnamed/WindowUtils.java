/*
 * Adjusts Activity windows for display cutouts and a device-specific layout flag, and caches the
 * status bar height. applyAllFlags runs the cutout step first and then the OEM flag step, each
 * reaching the Window through activity.getWindow(). The OEM step finds its method by reflection
 * and only logs reflection failures.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowUtils {
   /**
    * The value -1 marks not yet measured; once set, the height is reused for every later Activity.
    */
   private static int cachedStatusBarHeight = -1;
   public static final int UI_FLAG_LAYOUT_STABLE = 256;
   public static final int UI_FLAG_LAYOUT_HIDE_NAVIGATION = 512;
   public static final int UI_FLAG_FULLSCREEN = 1024;

   public static void applyWindowFlags(Activity activity) {
      applyOemStatusFlags(activity.getWindow());
   }

   public static void enableCutoutLayout(Window window) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         // The value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; the field exists only from
         // API 28, hence the P check, and older versions are left unchanged.
         attributes.layoutInDisplayCutoutMode = 1;
         window.setAttributes(attributes);
      }
   }

   public static boolean hasNotch(Activity activity) {
      return ScreenUtils.hasNotch(activity);
   }

   public static void applyAllFlags(Activity activity) {
      applyCutoutMode(activity);
      applyWindowFlags(activity);
   }

   public static void applyCompatFlags(Window window) {
      applyOemStatusFlags(window);
   }

   // Calls a static (String, String) method looked up by reflection; returns defaultValue on failure.
   private static String readReflectedString(String key, String defaultValue) {
      try {
         Class<?> targetClass = Class.forName(StringDecoder.decode( new byte[]{}, new byte[]{}));
         Method method = targetClass.getMethod(StringDecoder.decode( new byte[]{}, new byte[]{}), String.class, String.class);
         // The class object is passed as receiver, which Method.invoke ignores for a static
         // method.
         return (String)method.invoke(targetClass, key, defaultValue);
      } catch (Exception e) {
         e.printStackTrace();
         return defaultValue;
      }
   }

   public static void applyCutoutMode(Activity activity) {
      enableCutoutLayout(activity.getWindow());
   }

   public static void applyOemStatusFlags(Window window) {
      int sdkInt = Build.VERSION.SDK_INT;
      // Acts only on API 26 and 27, then only for one brand and one reflected property value; all
      // other devices return with the window untouched.
      if (sdkInt == 26 || sdkInt == 27) {
         if (Build.BRAND.equals(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
            if (readReflectedString(StringDecoder.decode( new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{})).equals(StringDecoder.decode( new byte[]{}, new byte[]{}))) {
               try {
                  Method method = Window.class.getMethod(StringDecoder.decode( new byte[]{}, new byte[]{}), Integer.TYPE);
                  // 768 is 256 | 512, the same bits as UI_FLAG_LAYOUT_STABLE and
                  // UI_FLAG_LAYOUT_HIDE_NAVIGATION, passed as the single int argument.
                  method.invoke(window, 768);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   public static int getStatusBarHeight(Activity activity) {
      // A null Activity returns 0 without touching the cache, so a later call with a real Activity
      // still measures.
      if (activity == null) {
         return 0;
      } else {
         if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = ScreenUtils.getStatusBarHeight(activity);
         }

         return cachedStatusBarHeight;
      }
   }
}
