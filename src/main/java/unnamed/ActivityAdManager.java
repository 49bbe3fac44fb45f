/*
 * Watches activity lifecycle events and matches each activity's local class name against tag
 * substrings registered per key with registerTags. When an activity is created, recordActivityTags
 * marks every key with a matching tag; releaseKey then drops a key's registration only if it was
 * marked this way. wrapDecorView can move a matching activity's decor view children into a
 * ProxyAdFrameLayout, once per class name, until onActivityDestroyed clears that record.
 * updatePosition and isPositionStable report whether two consecutive nonzero coordinate pairs were
 * equal, and markSeen tracks which string values were already seen per root id.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdManager implements Application.ActivityLifecycleCallbacks {

    private final String tag = StringFog.decrypt(new byte[]{}, new byte[]{});
    /**
     * Volatile, so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private volatile static ActivityAdManager instance;
    private ActivityAdManager() {
    }
    /**
     * Lazily creates the single instance with double-checked locking; the second null check inside
     * the lock stops two threads that both saw null from each creating an instance. The finally
     * block only measures elapsed time.
     */
    public static ActivityAdManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdManager.class) {
                if (instance == null) {
                    instance = new ActivityAdManager();
                }
            }
        }
        try {
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Local class names of activities whose decor view already holds the proxy layout, so
     * wrapDecorView does not wrap the same activity twice; clearActivity removes a name when that
     * activity is destroyed. It is a plain HashSet with no locking.
     */
    public HashSet<String> processedActivities = new HashSet<>();
    /**
     * Matches by substring, so a tag "Splash" matches a local class name "ui.SplashActivity".
     * Nothing changes when no registered tag matches, when the name is already in
     * processedActivities, or when the window or decor view is missing.
     */
    private void wrapDecorView(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            boolean isContained = false;
            String key = activity.getLocalClassName();
            // The break in the inner loop only leaves that loop, so the isContained check after it
            // is what stops the outer scan at the first matching tag.
            for (ArrayList<String> arrayList : this.tagsByKey.values()) {
                if (arrayList != null) {
                    for (String id : arrayList) {
                        if (activity.getLocalClassName().contains(id)) {
                            isContained = true;
                            break;
                        }
                    }
                }
                if (isContained) {
                    break;
                }
            }

            if (!isContained) {
                return;
            }
            if (processedActivities.contains(key)) {
                return;
            }
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView == null) {
                return;
            }
            ProxyAdFrameLayout proxyAdFrameLayout = new ProxyAdFrameLayout(activity);
            //倒序取出 decorView 的子 View 放入代理佈局
            for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                final View viewAt = decorView.getChildAt(i);
                if (viewAt != null) {
                    // A View can have only one parent, so each child must leave the decor view
                    // before the proxy can add it. With more than one child, appending in this
                    // backward order reverses their order inside the proxy.
                    decorView.removeView(viewAt);
                    proxyAdFrameLayout.addView(viewAt);
                }
            }
            // Every non-null child has been moved by now, so the proxy ends up as the decor view's
            // only child apart from any null entries.
            decorView.addView(proxyAdFrameLayout);

            // Recorded only after wrapping completes, so an early return leaves the activity
            // eligible on a later call.
            processedActivities.add(key);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registration keys whose tags matched at least one created activity; releaseKey only removes
     * keys found here.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Adds every key that has any tag contained in the class name; the set absorbs repeated
     * matches, and nothing here removes keys.
     */
    private void recordActivityTags(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            for (Map.Entry<String, ArrayList<String>> item : this.tagsByKey.entrySet()) {
                ArrayList<String> arrayList = item.getValue();
                if (arrayList != null) {
                    for (String id : arrayList) {
                        if (activity.getLocalClassName().contains(id)) {
                            matchedKeys.add(item.getKey());
                        }
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs for every destroyed activity, matched or not. Removing the name lets a new instance of
     * the same class be wrapped again, and positionStable is reset to false each time.
     */
    private void clearActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            String localClassName = activity.getLocalClassName();
            this.positionStable = false;
            this.processedActivities.remove(localClassName);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true and removes both the mark and the tag list only for a marked key; a key that is
     * registered but not yet matched stays and yields false. The final return true is reached only
     * when an exception is caught.
     */
    public boolean releaseKey(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                this.matchedKeys.remove(key);
                this.tagsByKey.remove(key);
                return true;
            }
            return false;
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * Becomes true in updatePosition on a repeated nonzero point; only clearActivity sets it back
     * to false.
     */
    private boolean positionStable;

    public boolean isPositionStable() {
        long startTime = System.currentTimeMillis();
        try {
            return positionStable;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registration key to its tag substrings. ConcurrentHashMap rejects null keys and values, so
     * registerTags with a null key or list throws inside put; the catch swallows that after the
     * key's mark was already removed.
     */
    private ConcurrentHashMap<String, ArrayList<String>> tagsByKey = new ConcurrentHashMap<>();

    /**
     * Replaces any earlier list for the key and clears its mark, so releaseKey refuses the key
     * until a newly created activity matches one of the new tags. The list is stored by reference.
     */
    public void registerTags(String key, ArrayList<String> ids) {
        long startTime = System.currentTimeMillis();
        try {
            this.matchedKeys.remove(key);
            this.tagsByKey.put(key, ids);
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Per root id, the set of seed strings already passed to markSeen.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenPairs = new ConcurrentHashMap<>();

    /**
     * Returns true only when the seed was already recorded for this root id. For example,
     * markSeen("r", "a") returns false and records "a", and a second identical call returns true.
     * A null or empty seed returns false and records nothing. A null rootId makes the map lookup
     * throw, which is caught, so the result is false.
     */
    public boolean markSeen(String rootId, String seed) {
        long startTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(seed)) {
                return false;
            }
            HashSet<String> pool = seenPairs.get(rootId);
            if (pool == null) {
                pool = new HashSet<>();
                pool.add(seed);
                seenPairs.put(rootId, pool);
                return false;
            }
            return !pool.add(seed);
        } catch (Throwable e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Coordinates from the previous updatePosition call, starting at 0, 0.
     */
    private float lastX, lastY;

    /**
     * Sets positionStable when the new point equals the previous one and neither coordinate is
     * zero. For example, (3, 4) followed by (3, 4) sets it, while (0, 5) followed by (0, 5) does
     * not. It never sets the flag to false. The new point is stored on every call.
     */
    public void updatePosition(float currentX, float currentY) {
        long startTime = System.currentTimeMillis();
        try {
            if (lastX == currentX && lastY == currentY && currentX != 0 && currentY != 0) {
                positionStable = true;
            }
            lastX = currentX;
            lastY = currentY;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * Records which registration keys match the new activity; any exception is swallowed so the
     * lifecycle dispatch continues.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            recordActivityTags(activity);
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This callback and the started, resumed, paused, stopped and save-state callbacks below do
     * nothing beyond measuring their own time.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        try {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears the per-activity record; any exception is swallowed.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            clearActivity(activity);
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683342L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
