/*
 * Static accessors over one SPUtils preference file for flags that must survive restarts, plus an
 * in-memory overlay flag that resets with every process. The widget flag is a cached reading:
 * refresh queries ScheduledTaskRunner.isEnabled and stores the result, so hasPermission returns
 * what the last refresh or apply wrote, and false before either. The app-start config is stored as
 * JSON and parsed again on every read.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Flags of the step pages kept across launches (widget state, manual widget guide, user group) and the
 * overlay-permission flag of this session.
 */
public class PermissionFlags {
    /**
     * Every key lives in this one named file, apart from the app's default preferences.
     */
    private static final String STORE = "step_flags";
    private static final String KEY_WIDGET = "widget_placed";
    private static final String KEY_MANUAL_GUIDE = "manual_add_guide_shown";
    private static final String KEY_USER_GROUP = "user_group";
    private static final String KEY_APP_START = "app_start_config";

    /**
     * Static and never saved, so it is false again after each process start.
     */
    private static boolean overlayHandled;

    private static SPUtils store() {
        return SPUtils.getInstance(STORE);
    }

    /** Whether the app's widget stands on the home screen (as last taken). */
    public static boolean hasPermission() {
        return store().getBoolean(KEY_WIDGET, false);
    }

    public static void apply(boolean widgetPlaced) {
        store().put(KEY_WIDGET, widgetPlaced);
    }

    public static void reset() {
        // Removing the key makes hasPermission fall back to false, the same as a stored false.
        store().remove(KEY_WIDGET);
    }

    /** Takes the widget state from the home screen again. */
    public static void refresh() {
        apply(ScheduledTaskRunner.isEnabled(Utils.getApp()));
    }

    public static boolean hasShownManualAddGuide() {
        return store().getBoolean(KEY_MANUAL_GUIDE, false);
    }

    public static void setManualAddGuideShown() {
        store().put(KEY_MANUAL_GUIDE, true);
    }

    public static String readUserGroup() {
        // Null when no group has ever been saved.
        return store().getString(KEY_USER_GROUP, null);
    }

    public static void saveUserGroup(String group) {
        store().put(KEY_USER_GROUP, group);
    }

    public static boolean wasOverlayHandled() {
        return overlayHandled;
    }

    public static void setOverlayHandled() {
        overlayHandled = true;
    }

    public static void resetOverlayFlags() {
        overlayHandled = false;
    }

    /** The app-start config kept from the server (its version goes with the statistics); null when none. */
    public static ActivityState getAppStartCache() {
        String json = store().getString(KEY_APP_START, null);
        if (json == null) {
            return null;
        }
        // A malformed or mismatched JSON string counts as no cache and returns null instead of
        // throwing.
        try {
            return JSON.parseObject(json, ActivityState.class);
        } catch (Exception e) {
            return null;
        }
    }
}
