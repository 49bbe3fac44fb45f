/*
 * Tints the status and navigation bars of an activity with a translucent window by placing plain
 * colored views in the decor view behind those bars. The constructor finds which bars are
 * translucent, measures them through SystemBarConfig, and creates a hidden view for each
 * translucent bar. The public setters then change that view's color, drawable, alpha or
 * visibility, and each checks the same flag that decided whether its view was created, so calls
 * for a bar without a view do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;

import java.lang.reflect.Method;

public class StatusBarCompat {
    /**
     * Default background of both tint views: black with alpha 0x99, about 60% opaque.
     */
    public static final int SCRIM_COLOR = 0x99000000;
    /**
     * Set once by the static block and read by SystemBarConfig.readHasNavBar; null before KitKat
     * or when the reflective call throws.
     */
    private static String cachedSystemProperty;

    static {
        // Calls a static one-String method, found by decoded class and method names, with a
        // decoded argument; catching Throwable turns any lookup or access failure into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                cachedSystemProperty = (String) method.invoke((Object) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                cachedSystemProperty = null;
            }
        }

    }

    /**
     * Store the last value passed to the tint-enabled setters, even when the bar has no view to
     * show.
     */
    private boolean statusBarTintEnabled;
    private boolean navBarTintEnabled;
    /**
     * True also means the matching tint view exists; every setter relies on this before touching
     * statusBarView or navBarView.
     */
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private final SystemBarConfig config;
    private View statusBarView;
    private View navBarView;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarCompat(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup)win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A bar counts as translucent if the theme attribute or, below, the window flag says
            // so; either alone is enough.
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});

            try {
                this.translucentStatus = typedArray.getBoolean(0, false);
                this.translucentNavigation = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }

            int flags = win.getAttributes().flags;
            if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                this.translucentStatus = true;
            }

            if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                this.translucentNavigation = true;
            }
        }

        // The config is built while the nav flag still holds the caller's value; clearing it
        // afterwards stops a nav view being added when no nav bar height was found.
        this.config = new SystemBarConfig(activity, this.translucentStatus, this.translucentNavigation);
        if (!this.config.hasNavBar()) {
            this.translucentNavigation = false;
        }

        // Added after translucentNavigation is final, because addStatusBarView reads it to leave
        // room on the right.
        if (this.translucentStatus) {
            this.addStatusBarView(activity, decorViewGroup);
        }

        if (this.translucentNavigation) {
            this.addNavBarView(activity, decorViewGroup);
        }

    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        this.navBarView = new View(context);
        LayoutParams layoutParams;
        // In portrait or at 600dp and wider the nav bar is a bottom strip of nav-bar height;
        // otherwise, as on a 360dp phone in landscape, it is a full-height strip of nav-bar width
        // on the right.
        if (this.config.isTablet()) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.config.getNavBarHeight());
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams = new LayoutParams(this.config.getNavBarWidth(), LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT;
        }

        this.navBarView.setLayoutParams(layoutParams);
        this.navBarView.setBackgroundColor(SCRIM_COLOR);
        this.navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(this.navBarView);
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        this.statusBarView = new View(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.config.getStatusBarHeight());
        layoutParams.gravity = Gravity.TOP;
        // With the nav strip on the right, the status strip is shortened by its width so the two
        // don't overlap.
        if (this.translucentNavigation && !this.config.isTablet()) {
            layoutParams.rightMargin = this.config.getNavBarWidth();
        }

        this.statusBarView.setLayoutParams(layoutParams);
        this.statusBarView.setBackgroundColor(SCRIM_COLOR);
        this.statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(this.statusBarView);
    }

    public static String getCachedSystemProperty() {
        return cachedSystemProperty;
    }

    public boolean isNavBarTintEnabled() {
        return this.navBarTintEnabled;
    }

    /**
     * Applies one value to both bars; the half for a non-translucent bar is skipped.
     */
    public void setTintColor(int color) {
        this.setStatusBarColor(color);
        this.setNavBarColor(color);
    }

    public void setStatusBarResource(int res) {
        if (this.translucentStatus) {
            this.statusBarView.setBackgroundResource(res);
        }

    }

    public void setTintDrawable(Drawable drawable) {
        this.setStatusBarDrawable(drawable);
        this.setNavBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (this.translucentStatus) {
            this.statusBarView.setBackgroundColor(color);
        }

    }

    /** Dark status bar icons (on a light bar) where the system has them (Android 6+). */
    public void setDarkIcon(boolean dark) {
        // statusBarView is only used to reach the root view, so nothing happens without a
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.statusBarView != null) {
            View decorView = this.statusBarView.getRootView();
            int flags = decorView.getSystemUiVisibility();
            // Only the light-status-bar bit changes; all other visibility flags are written back
            // as read.
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (this.translucentStatus) {
            this.statusBarView.setBackgroundDrawable(drawable);
        }

    }

    public boolean isStatusBarTintEnabled() {
        return this.statusBarTintEnabled;
    }

    public void setStatusBarTintEnabled(boolean enable) {
        this.statusBarTintEnabled = enable;
        if (this.translucentStatus) {
            this.statusBarView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

    }

    public void setTintResource(int res) {
        this.setStatusBarResource(res);
        this.setNavBarResource(res);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        // View alpha needs Honeycomb or later; on older versions the call is ignored.
        if (this.translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.navBarView.setAlpha(alpha);
        }

    }

    public void setTintAlpha(float alpha) {
        this.setStatusBarAlpha(alpha);
        this.setNavBarAlpha(alpha);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (this.translucentNavigation) {
            this.navBarView.setBackgroundDrawable(drawable);
        }

    }

    public void setNavBarTintEnabled(boolean enable) {
        this.navBarTintEnabled = enable;
        if (this.translucentNavigation) {
            this.navBarView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

    }

    public SystemBarConfig getConfig() {
        return this.config;
    }

    public void setNavBarColor(int color) {
        if (this.translucentNavigation) {
            this.navBarView.setBackgroundColor(color);
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (this.translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.statusBarView.setAlpha(alpha);
        }

    }

    public void setNavBarResource(int res) {
        if (this.translucentNavigation) {
            this.navBarView.setBackgroundResource(res);
        }

    }

    /**
     * Sizes and orientation read once in the private constructor; all fields are final, so they
     * describe the configuration at that moment.
     */
    public static class SystemBarConfig {
        private static final String unusedResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandscapeRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String showNavBarRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final boolean isPortrait;
        private final float smallestWidthDp;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean hasNavBar;
        private final boolean translucentStatus;
        private final boolean translucentNav;

        /**
         * Uses the real display size where available, which includes the system bars. Example:
         * 1080 by 1920 pixels at density 3 gives 360 and 640, so 360.
         */
        @SuppressLint(value = {"NewApi"})
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }

            float widthPixels = metrics.widthPixels;
            float density = metrics.density;
            float heightPixels = metrics.heightPixels;
            return Math.min(widthPixels / density, heightPixels / density);
        }

        /**
         * getIdentifier returns 0 for an unknown name, so a missing resource yields 0 instead of
         * an exception.
         */
        private int readDimension(Resources resources, String name) {
            int i = 0;
            int j = resources.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (j > 0) {
                i = resources.getDimensionPixelSize(j);
            }

            return i;
        }

        /**
         * Picks the portrait or landscape resource from isPortrait, so that field must be set
         * first; 0 before Ice Cream Sandwich or when readHasNavBar finds no bar.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            int i = 0;
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && this.readHasNavBar(context)) {
                String str = this.isPortrait ? navBarHeightRes : navBarHeightLandscapeRes;
                i = readDimension(resources, str);
            }

            return i;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            int i = 0;
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && this.readHasNavBar(context)) {
                i = this.readDimension(resources, navBarWidthRes);
            }

            return i;
        }

        /**
         * Without the boolean resource, a device lacking a permanent menu key is taken to show an
         * on-screen nav bar.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean readHasNavBar(Context context) {
            Resources resources = context.getResources();
            int i = resources.getIdentifier(showNavBarRes, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean configValue;
            if (i != 0) {
                configValue = resources.getBoolean(i);
                // the reflected value can override the resource setting
                boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(StatusBarCompat.getCachedSystemProperty());
                boolean result;
                if (matches) {
                    result = false;
                } else {
                    matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(StatusBarCompat.getCachedSystemProperty());
                    if (!matches) {
                        result = configValue;
                    } else {
                        result = true;
                    }
                }

                return result;
            } else {
                ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
                configValue = !viewConfiguration.hasPermanentMenuKey();
                return configValue;
            }
        }

        /**
         * Converts the theme's actionBarSize complex dimension to pixels with the current display
         * metrics.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
                return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            } else {
                return 0;
            }
        }

        public int getNavBarHeight() {
            return this.navBarHeight;
        }

        public boolean hasNavBar() {
            return this.hasNavBar;
        }

        public int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        /**
         * Bottom padding for content: the nav-bar height only when that bar is translucent and
         * laid out at the bottom.
         */
        public int getNavBarHeightIfTablet() {
            return this.translucentNav && this.isTablet() ? this.navBarHeight : 0;
        }

        public int getActionBarHeight() {
            return this.actionBarHeight;
        }

        /**
         * True in any portrait orientation as well as at a smallest width of 600dp or more; it
         * chooses bottom versus right placement of the nav bar.
         */
        public boolean isTablet() {
            return this.smallestWidthDp >= 600.0F || this.isPortrait;
        }

        public int getNavBarWidth() {
            return this.navBarWidth;
        }

        /**
         * Example: a translucent 72px status bar plus a 168px action bar gives 240; without status
         * translucency the result is 168, or 0 if withActionBar is false.
         */
        public int getTopInset(boolean withActionBar) {
            int i = 0;
            int j = this.translucentStatus ? this.statusBarHeight : 0;
            if (withActionBar) {
                i = this.actionBarHeight;
            }

            return j + i;
        }

        /**
         * Right padding equal to the nav-bar width, only for a translucent nav bar placed on the
         * right.
         */
        public int getNavBarWidthIfPhone() {
            return this.translucentNav && !this.isTablet() ? this.navBarWidth : 0;
        }

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            Resources resources = activity.getResources();
            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; it must be set before
            // readNavBarHeight, which chooses its resource from it.
            this.isPortrait = resources.getConfiguration().orientation == 1;
            this.smallestWidthDp = computeSmallestWidthDp(activity);
            this.statusBarHeight = readDimension(resources, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.actionBarHeight = readActionBarHeight(activity);
            this.navBarHeight = readNavBarHeight(activity);
            this.navBarWidth = readNavBarWidth(activity);
            // Derived from the height, so a nav bar whose height resource is missing counts as
            // absent and nav tinting is then dropped.
            this.hasNavBar = this.navBarHeight > 0;
            this.translucentStatus = translucentStatusBar;
            this.translucentNav = translucentNavBar;
        }
    }
}
