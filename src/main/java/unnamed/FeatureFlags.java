/*
 * Process-wide switchboard of boolean settings kept in static fields, read and written directly by
 * any caller with no locking, persistence or change notification. Each of the 24 flags has one
 * getter and one setter; toastShown also has a second pair, getToastShownAgain and
 * setToastShownAgain, that act on the same field. Because nothing is saved, every flag goes back
 * to its initializer when the process restarts.
 */
package unnamed;

/**
 * 功能开关管理类
 */
public class FeatureFlags {
    /**
     * Fields with no initializer start false, and those assigned true start enabled, until a
     * setter changes them.
     */
    private static boolean permissionGranted;
    private static boolean debugMode;
    private static boolean cacheEnabled;
    /**
     * Shared by the ToastShown and ToastShownAgain accessor pairs, so a write through either pair
     * is seen by both getters.
     */
    private static boolean toastShown = true;
    private static boolean vibrateOnDeny = true;
    private static boolean analyticsEnabled = true;
    /**
     * Starts true while cacheEnabled and preferCache start false; no code here keeps these related
     * flags consistent with one another.
     */
    private static boolean offlineMode = true;
    private static boolean rememberChoice;
    private static boolean autoRetry = true;
    private static boolean showRationale;
    private static boolean darkTheme;
    private static boolean soundEnabled;
    private static boolean animateTransitions = true;
    private static boolean notifyOnChange = true;
    private static boolean keepScreenOn = true;
    private static boolean fullScreenMode = true;
    private static boolean logVerbose = true;
    private static boolean compactLayout = true;
    private static boolean lockOrientation;
    private static boolean showHints;
    private static boolean trackUsage;
    private static boolean preferCache;
    private static boolean skipSplash = true;
    private static boolean hapticFeedback;

    /**
     * Returns only what setPermissionGranted last stored, false at start; it does not query the
     * system's real grant state.
     */
    public static boolean getPermissionGranted() { return permissionGranted; }
    public static void setRememberChoice(boolean v){ rememberChoice = v; }
    public static void setShowRationale(boolean v){ showRationale = v; }
    public static boolean getKeepScreenOn() { return keepScreenOn; }
    public static void setToastShown(boolean v){ toastShown = v; }
    public static boolean getCompactLayout() { return compactLayout; }
    public static boolean getHapticFeedback() { return hapticFeedback; }
    public static boolean getDebugMode() { return debugMode; }
    public static void setKeepScreenOn(boolean v){ keepScreenOn = v; }
    public static void setShowHints(boolean v){ showHints = v; }
    public static void setSoundEnabled(boolean v){ soundEnabled = v; }
    /**
     * Only records the value; it neither requests nor checks any permission.
     */
    public static void setPermissionGranted(boolean v) { permissionGranted = v; }
    public static boolean getPreferCache() { return preferCache; }
    public static boolean getSoundEnabled() { return soundEnabled; }
    public static void setLockOrientation(boolean v){ lockOrientation = v; }
    public static void setCompactLayout(boolean v){ compactLayout = v; }

    public static boolean getAnalyticsEnabled() { return analyticsEnabled; }
    public static void setAnalyticsEnabled(boolean v){ analyticsEnabled = v; }
    public static void setSkipSplash(boolean v){ skipSplash = v; }
    public static boolean getAutoRetry() { return autoRetry; }
    public static boolean getFullScreenMode() { return fullScreenMode; }

    /**
     * Independent of offlineMode and preferCache; changing one leaves the others as they were.
     */
    public static void setCacheEnabled(boolean v) { cacheEnabled = v; }
    public static boolean getOfflineMode() { return offlineMode; }
    public static void setAnimateTransitions(boolean v){ animateTransitions = v; }
    public static boolean getVibrateOnDeny() { return vibrateOnDeny; }
    public static boolean getAnimateTransitions() { return animateTransitions; }
    public static boolean getToastShown() { return toastShown; }
    public static void setNotifyOnChange(boolean v){ notifyOnChange = v; }
    public static void setVibrateOnDeny(boolean v) { vibrateOnDeny = v; }
    public static void setLogVerbose(boolean v){ logVerbose = v; }
    public static void setDarkTheme(boolean v){ darkTheme = v; }
    public static boolean getCacheEnabled() { return cacheEnabled; }
    public static boolean getTrackUsage() { return trackUsage; }
    public static boolean getDarkTheme() { return darkTheme; }
    public static void setFullScreenMode(boolean v){ fullScreenMode = v; }
    public static boolean getRememberChoice() { return rememberChoice; }
    public static void setPreferCache(boolean v){ preferCache = v; }
    public static boolean getLockOrientation() { return lockOrientation; }
    public static void setOfflineMode(boolean v){ offlineMode = v; }

    public static void setHapticFeedback(boolean v){ hapticFeedback = v; }
    /**
     * Reads toastShown, the same field as getToastShown.
     */
    public static boolean getToastShownAgain() { return toastShown; }
    public static void setTrackUsage(boolean v){ trackUsage = v; }
    public static boolean getNotifyOnChange() { return notifyOnChange; }
    public static boolean getSkipSplash() { return skipSplash; }

    public static void setDebugMode(boolean v) { debugMode = v; }
    /**
     * Also writes toastShown, so whichever of setToastShown or setToastShownAgain runs last
     * decides the value.
     */
    public static void setToastShownAgain(boolean v) { toastShown = v; }
    public static boolean getShowHints() { return showHints; }
    public static boolean getShowRationale() { return showRationale; }
    public static boolean getLogVerbose() { return logVerbose; }
    /**
     * Only stores the flag; nothing in this class retries anything because of it.
     */
    public static void setAutoRetry(boolean v){ autoRetry = v; }
}
