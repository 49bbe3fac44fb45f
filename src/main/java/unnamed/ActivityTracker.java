/*
 * Tracks the app's current activity and whether any activity is started, using activity lifecycle
 * callbacks. Created, started and resumed activities become the current one, held in a static weak
 * reference that getCurrentActivity reads, and destroying that activity clears it. A
 * started-activity counter finds the first start while none were started. That start refreshes the
 * daily user session, posts IntTaggedString(1) on the default EventBus and calls logout on
 * UserAccountService. The last stop posts IntTaggedString(2), and an optional AdSessionManager
 * gets create, start and stop events with the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so getCurrentActivity needs no instance, and weak so holding it does not keep a
     * finished activity in memory; null until the first update.
     */
    private static WeakReference<Activity> currentActivityRef;
    /**
     * Activities that passed onActivityStarted and are not yet stopped; each start adds one and
     * each stop subtracts one.
     */
    private int startedCount;
    /**
     * Null when no ad class name was configured, so each forwarding call checks it first.
     */
    private final AdSessionManager reporter;
    private boolean firstCreate = true;

    public ActivityTracker(AdConfig9 adConfig9) {
        // A null config and a null or empty class name both leave reporter null, since
        // TextUtils.isEmpty treats null as empty.
        String mainClass = null != adConfig9 ? adConfig9.getAdClass() : null;
        this.reporter = TextUtils.isEmpty(mainClass) ? null : new AdSessionManager(mainClass);
    }

    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Null if nothing was recorded yet, the tracked activity was destroyed, or the collector
        // has reclaimed it.
        Activity activity = (null == currentActivityRef ? null : currentActivityRef.get());
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683362L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * Clears the reference when it points at another activity, so the next check sees null and
     * wraps the new one; if it already holds this activity nothing changes. Example: holding A
     * when B resumes clears A's reference and stores a new one for B.
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        WeakReference<Activity> weakRef = currentActivityRef;
        if (null != weakRef && weakRef.get() != activity) {
            currentActivityRef.clear();
        }
        WeakReference<Activity> activityRef = currentActivityRef;
        if (null == activityRef || null == activityRef.get()) {
            currentActivityRef = new WeakReference<>(activity);
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683362L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Recording at creation lets getCurrentActivity return the activity even before it is
        // started.
        updateCurrentActivity(activity);
        if (null != this.reporter) {
            this.reporter.onActivityStop(activity);
        }
        if (firstCreate) {
            firstCreate = false;
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Pre-increment makes this block run only on the step from 0 to 1, the first start while
        // no other activity was started.
        if (++startedCount == 1) {
            UserSessionManager.getInstance().refreshDaily();
            EventBus.getDefault().post(new IntTaggedString(1));
            ModuleRegistry.getModule(UserAccountService.class).logout();
        }
        if (null != this.reporter) {
            this.reporter.onActivityCreated(activity, startedCount);
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        EventReporter4.checkAndPrompt(activity);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Pre-decrement makes this fire only when the last started activity stops: starting A and
        // B (2), then stopping A (1) and B (0) posts once.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new IntTaggedString(2));
        }
        if (null != this.reporter) {
            // The count is already decremented here, so 0 means no activity is left started.
            this.reporter.onActivityStart(activity, startedCount);
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        WeakReference<Activity> weakRef = currentActivityRef;
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the current reference.
        if (null != weakRef && weakRef.get() == activity) {
            currentActivityRef.clear();
        }
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1705386683363L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
