/*
 * Watches activity lifecycle callbacks to tell when the whole app moves between foreground and
 * background, using one singleton that holds the started-activity count and the foreground and
 * background timestamps. On the last stop it records the background time, reports it, and may
 * start a self-rescheduling poll. On the next first start it compares the elapsed time with a
 * configured delay and may navigate to an ARouter route. Nothing is tracked until
 * registerCallbacks has been called with the Application; the callbacks also keep
 * ActivityStackManager's stack and current activity up to date.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleMonitor {
    /**
     * Taken from InstanceHolder, so this field and InstanceHolder.getInstance() return the same
     * object.
     */
    private static final AppLifecycleMonitor instance = AppLifecycleMonitor.InstanceHolder.getInstance();
    /**
     * Number of activities between onStart and onStop; only the 0→1 and 1→0 transitions are
     * treated as entering foreground or background.
     */
    private int startedCount;
    /**
     * Compared by exact match against getLocalClassName() in isExcluded.
     */
    private final static List<String> excludedActivities = new ArrayList<>();
    private long foregroundTime = System.currentTimeMillis();
    /**
     * -1 means no background period is waiting to be checked; it is set on the last stop and
     * cleared after the foreground check or when MainActivity is created.
     */
    private long backgroundTime = -1L;
    /**
     * Grows by 10 per poll because polls run 10,000 ms apart, e.g. 30 after three runs.
     */
    private int pollCount = 0;
    private Runnable noopTask = () -> {
    };
    /**
     * Kept in one field so removeFromMainThread cancels the same Runnable that was posted.
     */
    private Runnable pollTask = () -> pollAd();

    static {
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        excludedActivities.add(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Increments the poll counter and reschedules itself every 10 seconds.
     */
    private void pollAd() {
        pollCount += 10;
        StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String pollStatusText = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + pollCount;
        // Reposts itself, so polling repeats until onActivityStarted removes pollTask on the next
        // foreground.
        ThreadUtils2.postToMainDelayed(pollTask, 10000L);
    }

    /**
     * Only InstanceHolder constructs the single instance.
     */
    private AppLifecycleMonitor() {
    }

    public static AppLifecycleMonitor getInstance() {
        return instance;
    }

    /**
     * Each registration adds its own callbacks that update the same counters, so this should run
     * once per Application.
     */
    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String createdText = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + activity.getLocalClassName();
                String className = activity.getLocalClassName();
                // Only activities whose local class name contains one of two decoded substrings
                // are pushed onto the stack.
                if (className.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})) || className.contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
                    // The launch activity returns here, which also skips the MainActivity check
                    // below.
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getAppService().getLaunchActivityName(), className)) {
                        return;
                    }
                    ActivityStackManager.getInstance().pushActivity(activity);
                }
                if (activity instanceof MainActivity) {
                    // Creating MainActivity discards any pending background time, so the next
                    // start does not run the delay check.
                    backgroundTime = -1;
                    if (!SettingsStore.getInstance().isFlagEnabled()) {
                        AppInitializer.getInstance().enableTracking();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String startText = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + activity.getLocalClassName();
                // Android starts the new activity before stopping the old one, so moving from A to
                // B goes 1→2→1 and never reaches 0 here.
                startedCount++;
                if (startedCount == 1) {
                    StatsReporter3.getInstance().reportForeground();
                    foregroundTime = System.currentTimeMillis();
                    // A -1 here, as on a cold start, skips the delay check entirely.
                    if (backgroundTime != -1) {
                        String excludeText = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + isExcluded(activity);
                        if (!isExcluded(activity)) {
                            // The cached value is in seconds: 30 gives 30,000 ms, and 45 s in
                            // background (45,000 > 30,000) passes the time test; a negative result
                            // falls back to AdConfig8.configLong01.
                            long delay = SettingsStore.getInstance().getCachedInt() * 1000L;
                            if (delay < 0) {
                                delay = AdConfig8.configLong01;
                            }
                            if (foregroundTime - backgroundTime > delay && SettingsStore.getInstance().getFlagTrue() && SettingsStore.getInstance().isFlagEnabled()) {
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                // Navigates from the started activity with no transition
                                // animation, unless the lifecycle service disables it.
                                if (!ComponentManager.Companion.getInstance().getLifecycleService().isReturnPageDisabled()) {
                                    ARouter.getInstance()
                                            .build(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not navigation happened, so one background period is
                        // checked at most once.
                        backgroundTime = -1;
                    }
                    ThreadUtils2.runOnMainImmediately(noopTask);
                    // Stops any polling scheduled by the last background transition.
                    ThreadUtils2.removeFromMainThread(pollTask);
                    // Excluded activities do not trigger onAppForeground, although the stats
                    // report above is still sent.
                    if (!isExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleService().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String stopText = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + activity.getLocalClassName();
                startedCount--;
                // Reached only when the last started activity stops.
                if (startedCount == 0) {
                    StatsReporter3.getInstance().reportBackground();
                    backgroundTime = System.currentTimeMillis();
                    PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getApplication());
                    boolean gDTConfig = preferenceStore.getBoolean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            false);
                    int backTime = preferenceStore.getInt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            0);
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{});
                    String gdtLogText = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + gDTConfig + backTime;
                    // Scheduling happens only when the stored boolean is false, resolveFlag is
                    // false and backTime is positive; backTime 5 runs noopTask after 5,000 ms, and
                    // polling starts after 10,000 ms.
                    if (gDTConfig || SettingsStore.getInstance().resolveFlag() || backTime <= 0) {
                    } else {
                        ThreadUtils2.executeDelayed(noopTask, backTime * 1000);
                        ThreadUtils2.postToMainDelayed(pollTask, 10000L);
                    }
                    // Unlike onAppForeground, this call does not depend on isExcluded.
                    ComponentManager.Companion.getInstance().getLifecycleService().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Checks the exact local name first. Otherwise, when the full class name contains
     * configText57, it calls a static method of class configText54 that takes an Activity by
     * reflection and returns its Boolean result. Any exception, including a null result failing to
     * unbox, is printed and gives false.
     */
    private boolean isExcluded(Activity activity) {
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AdConfig8.configText57)) {
            try {
                Class<?> clazz = Class.forName(AdConfig8.configText54);
                Method method = clazz.getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Initialized during the outer class's static setup, because the outer instance field reads
     * it.
     */
    public static class InstanceHolder {
        private static final AppLifecycleMonitor instance = new AppLifecycleMonitor();

        private InstanceHolder() {
        }

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static AppLifecycleMonitor getInstance() {
            return instance;
        }
    }
}
