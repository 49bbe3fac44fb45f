/*
 * Reads the status bar height and styles the status bar across Android versions.
 * getStatusBarHeight tries a reflected resource id, then Resources.getIdentifier, then a 36 dp
 * default. It keeps the first positive result in a static cache that every later call returns. The
 * styling methods branch on SDK_INT. On Lollipop and above they let content draw under the bar and
 * set its colour directly. On KitKat they fall back to the translucent-status flag.
 * setStatusBarTranslucent picks arguments for setStatusBarColor, which in turn calls
 * setLightStatusBar on Marshmallow and above.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏工具类
 * <p>
 * 提供获取状态栏高度、设置状态栏颜色、深色图标等功能。
 * </p>
 *
 * @description 状态栏工具类
 */
public class StatusBarUtils {

    /** 默认状态栏高度 dp */
    private static final int STATUS_BAR_HEIGHT_DP = 36;

    /** 缓存的状态栏高度 */
    private static int cachedStatusBarHeight = 0;

    /**
     * 获取当前状态栏高度
     *
     * @param res 当前应用的资源信息
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Resources res) {
        // A null Resources neither reads nor fills the cache; it always gets the dp default.
        long startTime = System.currentTimeMillis();
        if (res == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }
        // Each stage runs only while the cache is not positive, so the first positive size wins.
        // From then on, every call returns it at once, even when given a different Resources.
        if (cachedStatusBarHeight <= 0) {
            try {
                // The reflected class is instantiated and one public field is read as an int
                // resource id. Any failure here, such as a missing class or field or a non-numeric
                // value, is printed and leaves the cache unchanged.
                Class<?> resourceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = resourceClass.newInstance();
                Field field = resourceClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resId = Integer.parseInt(field.get(instance).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cachedStatusBarHeight <= 0) {
            // This may store -1 when no identifier matches; the next check then replaces it.
            cachedStatusBarHeight = getStatusBarHeightFromRes(res);
        }

        if (cachedStatusBarHeight <= 0) {
            // The default is cached as well, so once this stage is reached the resource lookups
            // are never tried again.
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 从资源文件中获取状态栏高度
     *
     * @param res 当前应用的资源信息
     * @return 状态栏高度，未找到时返回 -1
     */
    private static int getStatusBarHeightFromRes(Resources res) {
        long startTime = System.currentTimeMillis();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, which is mapped to -1 here.
        int height = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : -1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 获取默认状态栏高度（dp转px）
     *
     * @return 默认状态栏高度
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        int height = DimenUtils.dp2px(STATUS_BAR_HEIGHT_DP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 设置系统状态栏为透明
     *
     * @param activity 当前页面
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity or window makes this a no-op; below KitKat it also changes nothing.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The translucent flag is cleared because setStatusBarColor has no effect
                    // while it is set. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
                    // setStatusBarColor needs it. The layout flags let content extend beneath the
                    // bar.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // KitKat has no setStatusBarColor, so the translucent flag is the only styling
                    // available.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置全屏（API19 以下）或半透明状态栏（API19 及以上）
     *
     * @param window Window对象
     */
    public static void setFullScreen(Window window) {
        long startTime = System.currentTimeMillis();
        // There is no null check, so a null window throws. Below KitKat the bar is hidden
        // entirely; from KitKat on, content draws under a translucent bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param activity 页面对象
     * @param type     为 false 时启用浅色状态栏模式，并在低版本使用半透明黑色背景
     */
    public static void setStatusBarTranslucent(Activity activity, boolean type) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // type false turns light mode on with a 0x33000000 fallback, which is black at alpha 0x33,
        // about 20 percent. type true leaves light mode off and uses a transparent fallback. The
        // colour used from API 23 is always 0, which is fully transparent.
        setStatusBarColor(activity, !type, 0, !type ? 0x33000000 : Color.TRANSPARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏颜色（适配各版本 Android）
     *
     * @param activity 应用程序Activity
     * @param type     是否启用浅色状态栏模式（仅 API23+）
     * @param color    状态栏颜色（API23+ 使用）
     * @param backColor 兼容模式下的背景色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean type, int color, int backColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        // Lollipop and above get the same flag sequence as setTransparentStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Only Marshmallow and above receive color and the optional light mode; Lollipop and
            // Lollipop MR1 get backColor instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                // This has to follow setSystemUiVisibility above. That call replaces all flags,
                // while setLightStatusBar ORs its bit into the current ones, so calling it earlier
                // would lose the bit.
                if (type) setLightStatusBar(activity);
            } else {
                window.setStatusBarColor(backColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat, StatusBarCompat always asks for dark icons, whatever type is. Any
            // exception it throws is swallowed, leaving only the translucent flag in place.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                statusBarCompat.setDarkIcon(true);
                statusBarCompat.setStatusBarColor(backColor);
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将状态栏图标与文字色彩调整为亮色模式（适用于 Android M 及以上）
     *
     * @param activity 页面对象
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the current flags and ORs in the light-status-bar bit, so layout flags set
            // earlier survive.
            View window = activity.getWindow().getDecorView();
            int flags = window.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setSystemUiVisibility(flags);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度（仅当版本支持透明状态栏）
     *
     * @param res 当前应用的资源信息
     * @return 状态栏高度，不支持则返回 0
     */
    public static int getStatusBarHeightIfSupported(Resources res) {
        long startTime = System.currentTimeMillis();
        // Below KitKat this returns 0 without calling getStatusBarHeight, so the cache stays
        // untouched.
        int height = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? getStatusBarHeight(res) : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 设置 View 高度为状态栏高度（仅适用于 Android 4.4 及以上）
     *
     * @param context   应用程序Context
     * @param v         目标View
     */
    public static void setViewHeightToStatusBar(Context context, View v) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When the view has no layout params its height is left alone, but the status bar
            // height is still resolved and cached.
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            int height = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = height;
                v.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
