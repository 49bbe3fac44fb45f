/*
 * Static helpers that measure the status bar height once into a shared static cache and use it to
 * pad, size or offset views, plus helpers that set the window's status bar color, translucency and
 * icon color. getStatusBarHeight fills the cache through initStatusBarHeight on first use. Later
 * calls reuse the cached value for the whole process, even when they pass a different Activity.
 * The color and flag methods choose a path by API level: native Window calls from 21 up,
 * StatusBarCompat on 19 and 20, and the light-icon flag only from 23. setChildTopMargin and
 * resetChildTopMargin work as a pair on the content view's first child.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 * <p>
 * 提供状态栏相关的操作工具方法，包括：
 * 1. 获取状态栏高度
 * 2. 设置状态栏颜色和图标颜色
 * 3. 透明状态栏设置
 * 4. 适配状态栏的布局调整方法
 * </p>
 * <p>
 * 该类使用静态方法设计，便于在不同的Activity中快速调用。
 * Android 5.0及以上使用原生API，Android 4.4使用StatusBarCompat处理状态栏；
 * 状态栏图标颜色的调整仅在Android 6.0及以上生效。
 * </p>
 * <p>
 * 使用示例：
 * <pre>
 *    // 设置透明状态栏
 *    StatusBarUtil.setTransparentStatusBar(this);
 *    // 给视图应用状态栏高度的内边距
 *    StatusBarUtil.applyPaddingTop(this, rootView);
 *    // 设置深色状态栏图标
 *    StatusBarUtil.enableDarkStatusIcon(this);
 * </pre>
 * </p>
 */
public class StatusBarUtil {
    
    /**
     * 状态栏高度，缓存以避免重复计算
     */
    private static int statusBarHeight;
    
    /**
     * 给View添加状态栏高度的paddingTop，让子View避开状态栏区域
     * <p>
     * 可以直接应用于页面根布局，解决内容被状态栏遮挡的问题，
     * 适用于使用沉浸式状态栏效果的场景。
     * </p>
     * <p>
     * 该方法会：
     * 1. 获取屏幕状态栏高度
     * 2. 给指定View添加该高度的paddingTop
     * </p>
     * 
     * @param activity 当前Activity
     * @param view 需要添加paddingTop的View，通常为页面根布局
     */
    public static void applyPaddingTop(Activity activity, View view) {
        // A null activity returns silently. The view is not checked, but any exception from it,
        // including one caused by a null view, is caught and printed.
        if (activity == null) {
            return;
        }
        
        try {
            // 获取状态栏高度并应用
            int paddingTop = getStatusBarHeight(activity);
            // Only the top padding is replaced; left, right and bottom keep their values. Because
            // the old top padding is overwritten rather than added to, a second call leaves the
            // padding unchanged.
            view.setPadding(
                    view.getPaddingLeft(),
                    paddingTop,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
            view.requestLayout(); // 重新布局
        } catch (Exception e) {
            e.printStackTrace(); // 仅打印错误，不崩溃
        }
    }

    /**
     * 设置View的高度为状态栏高度，用于顶部固定显示的视图
     * 
     * @param activity 当前Activity，用于获取状态栏高度
     * @param view 需要设置高度的View（通常是固定在顶部的视图）
     */
    public static void setViewStatusBarHeight(Activity activity, View view) {
        setViewHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 设置View的高度为状态栏高度加上指定的额外高度
     * <p>
     * 适用于固定在顶部的View，如ActionBar、自定义导航栏等
     * </p>
     * 
     * @param activity 当前Activity，用于获取状态栏高度
     * @param view 需要设置高度的View
     * @param extraHeightPx 额外的高度（像素），会与状态栏高度相加
     */
    public static void setViewHeightWithStatusBar(Activity activity, View view, int extraHeightPx) {
        if (activity == null) {
            return;
        }
        
        try {
            // 获取状态栏高度
            int paddingTop = getStatusBarHeight(activity);
            
            // 修改View的高度为状态栏高度+额外高度
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is set outright, replacing any earlier value. For example, a cached
            // height of 63 px with extraHeightPx 112 makes the view 175 px tall.
            // setViewStatusBarHeight passes 0, which makes the view exactly the status bar height.
            layoutParams.height = paddingTop + extraHeightPx;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace(); // 仅打印错误，不崩溃
        }
    }
    
    /**
     * 为View添加状态栏高度的marginTop，让子View避开状态栏区域
     * <p>
     * 与applyPaddingTop不同，此方法通过修改margin而非padding来调整位置，
     * 适用于需要保持内部填充不变，仅调整外部位置的场景。
     * </p>
     *
     * @param activity 当前Activity
     * @param targetView 目标View，需要设定marginTop的View
     * @param <T> 支持MarginLayoutParams的ViewGroup的子类型
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyMarginTop(Activity activity, View targetView) {
        if (activity == null) {
            return;
        }
        
        try {
            // 获取状态栏高度并设置为marginTop
            int marginTop = getStatusBarHeight(activity);
            // The cast to T is unchecked, so params that are not MarginLayoutParams, or null
            // params, raise an exception that the catch block prints. topMargin is written into
            // the existing params object.
            T params = (T) targetView.getLayoutParams();
            params.topMargin = marginTop;
        } catch (Exception e) {
            e.printStackTrace(); // 仅打印错误，不崩溃
        }
    }

    /**
     * 获取状态栏高度，带缓存优化
     * <p>
     * 首次调用时计算状态栏高度并缓存，后续调用直接返回缓存值，
     * 避免重复计算提高性能。
     * </p>
     *
     * @param activity 当前Activity
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Activity activity) {
        // A value of zero or less counts as not yet computed, so a failed measurement is retried
        // on the next call instead of being cached.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
    
    /**
     * 初始化状态栏高度
     * <p>
     * 通过多种方式尝试获取状态栏高度：
     * 1. 通过窗口可视区域计算
     * 2. 通过系统资源获取
     * </p>
     *
     * @param activity 当前Activity
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        
        // This early return keeps the first positive height for the life of the process; nothing
        // in this class resets the cache.
        if (statusBarHeight > 0) {
            return; // 已经初始化过，跳过
        }
        
        // 方法1: 通过窗口可视区域计算
        Rect rect = new Rect();
        // The top of the decor view's visible frame is taken as the height. When it is zero or
        // less, the resource lookup below runs instead.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int frameTop = rect.top; // 可视区域顶部，即状态栏高度（近似值）
        statusBarHeight = frameTop;
        
        if (frameTop > 0) {
            return;
        }

        // 方法2: 通过系统资源获取
        Resources resources = activity.getResources();
        // Looks up a system dimension resource by the decoded name, type and package strings, then
        // stores its pixel size as the cached height, whatever value it has.
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        
        statusBarHeight = resources.getDimensionPixelSize(resourceId);
    }
    
    /**
     * 设置沉浸式状态栏及其背景颜色
     * <p>
     * 针对不同版本的Android系统使用不同的实现方式：
     * 1. Android 5.0+：使用原生API设置
     * 2. Android 4.4：使用StatusBarCompat
     * </p>
     *
     * @param activity 当前Activity
     * @param transparent 为true时在Android 6.0及以上启用深色状态栏图标
     * @param backgroundColor Android 6.0及以上使用的状态栏颜色
     * @param compatBackgroundColor 低于Android 6.0时使用的状态栏颜色
     */
    public static void setStatusBarStyle(Activity activity, boolean transparent, int backgroundColor, int compatBackgroundColor) {
        if (activity == null) {
            return;
        }
        
        Window window = activity.getWindow();
        // 根据SDK版本选择不同的实现方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 19 nothing changes. On 19 and 20 the translucent flag is added and
            // StatusBarCompat applies dark icons and compatBackgroundColor. Any exception from
            // StatusBarCompat is ignored, and the method returns before reaching the native path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 添加半透明状态栏标志
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                
                try {
                    StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                    statusBarCompat.setDarkIcon(true);
                    statusBarCompat.setStatusBarColor(compatBackgroundColor); // 设置状态栏回退颜色
                } catch (Exception e) {
                    // 忽略异常
                }
            }
            return;
        }
        
        // Android 5.0及以上版本
        // 清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置全屏和布局标志
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 添加可绘制状态栏背景标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
        // 设置图标颜色（仅Android 6.0+支持）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The setSystemUiVisibility call above replaced all the flags and dropped any earlier
            // light-icon flag. Icons therefore end up light unless transparent is true and
            // enableDarkStatusIcon ORs the flag back in. On 21 and 22, compatBackgroundColor is
            // used instead of backgroundColor.
            window.setStatusBarColor(backgroundColor);
            
            // 是否使用深色状态栏图标
            if (transparent) {
                enableDarkStatusIcon(activity); // 深色图标
            }
        } else {
            // Android 6.0以下不支持调整图标颜色，使用兼容颜色
            window.setStatusBarColor(compatBackgroundColor);
        }
    }

    /**
     * 设置状态栏为透明效果，适用于沉浸式布局
     * <p>
     * 该方法会：
     * 1. 设置状态栏为透明背景
     * 2. 启用全屏布局（内容延伸到状态栏区域）
     * </p>
     * 
     * @param activity 当前Activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        
        // Does nothing below API 19. From 21 it clears translucency, lets content extend under the
        // bar and sets a fully transparent color. On 19 and 20 it only calls
        // StatusBarCompat.setDarkIcon(false) and prints any exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // 清除半透明状态栏标志
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                
                // 设置全屏和布局标志
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                
                // 添加可绘制状态栏背景标志
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏背景颜色为透明
                window.setStatusBarColor(0x00000000);
            } else {
                try {
                    // Android 4.4使用StatusBarCompat
                    StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                    statusBarCompat.setDarkIcon(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 启用深色状态栏图标（黑色）
     * 
     * @param activity 当前Activity
     */
    public static void enableDarkStatusIcon(Activity activity) {
        if (activity == null) {
            return;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // ORing the flag into the current value keeps the other visibility flags. For example,
            // 0x0500 (layout fullscreen and stable) becomes 0x2500. Below API 23 the method does
            // nothing.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // 添加黑色图标标志
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 禁用深色状态栏图标，即使用白色图标
     * 
     * @param activity 当前Activity
     */
    public static void disableDarkStatusIcon(Activity activity) {
        if (activity == null) {
            return;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Clears only the light-status-bar bit and keeps the rest, so 0x2500 becomes 0x0500.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // 移除黑色图标标志
            decorView.setSystemUiVisibility(flags);
        }
    }
    
    /**
     * 设置状态栏颜色
     * 
     * @param activity 当前Activity
     * @param color 状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        
        // Below API 19 nothing happens. From 21 only the color is set and the icon flags are left
        // alone. On 19 and 20, StatusBarCompat switches to dark icons before it applies the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0及以上版本
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    // Android 4.4使用StatusBarCompat
                    StatusBarCompat statusBarCompat = new StatusBarCompat(activity);
                    statusBarCompat.setDarkIcon(true);
                    statusBarCompat.setStatusBarColor(color); // 设置颜色
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断当前状态栏图标是否为深色（黑色）
     * <p>
     * 仅在Android 6.0及以上版本可用
     * </p>
     * 
     * @param activity 当前Activity
     * @return true表示当前为深色图标，false表示当前为白色图标
     */
    public static boolean isDarkStatusIcon(Activity activity) {
        if (activity == null) {
            return false;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Masking the flags and comparing the result with the flag is true only when the
            // light-status-bar bit is set. Below API 23 the method always returns false.
            return (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }
    
    /**
     * 为内容视图设置状态栏高度的topMargin
     * <p>
     * 这个方法会修改android.R.id.content第一个子视图的topMargin
     * </p>
     * 
     * @param activity 当前Activity
     */
    public static void setChildTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        
        // The height is read before the lookup, so the cache is filled even when the content view
        // has no children. The margin is set outright, so repeated calls do not stack. This method
        // relies on the content view being a FrameLayout whose children carry
        // FrameLayout.LayoutParams.
        int paddingTop = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            View childView = viewGroup.getChildAt(0); // 获取第一个子视图
            
            if (childView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                params.topMargin = paddingTop;
                childView.setLayoutParams(params);
            }
        }
    }
    
    /**
     * 重置内容视图第一个子视图的topMargin
     * <p>
     * 用于撤销setChildTopMargin方法的效果
     * </p>
     * 
     * @param activity 当前Activity
     */
    public static void resetChildTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        
        int paddingTop = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            View childView = viewGroup.getChildAt(0); // 获取第一个子视图
            
            if (childView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // The height is subtracted only when the margin is at least that large, so the
                // margin never goes negative. With a height of 63, a topMargin of 63 becomes 0,
                // while a topMargin of 40 is left unchanged. Called without a prior
                // setChildTopMargin, it still reduces any larger margin set elsewhere.
                if (params != null && params.topMargin >= paddingTop) {
                    params.topMargin = params.topMargin - paddingTop;
                    childView.setLayoutParams(params);
                }
            }
        }
    }
}
