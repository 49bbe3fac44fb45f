/*
 * Registry of progress notifications keyed by notification id in a SparseArray. Callers add,
 * update, pause, cancel or clear entries, and an entry is always taken out of the array before
 * cancel2 runs on it.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 下载进度通知管理
 */
public class TaskRegistry<T extends ProgressNotification> {
    private final SparseArray<T> tasks = new SparseArray<>();


    public boolean contains(int notificationId) {
        return get(notificationId) != null;
    }

    public void clearAll() {
        // Cloning and clearing first means cancel2 sees an already empty registry, and anything it
        // adds or removes cannot disturb this loop.
        SparseArray<T> copied = tasks.clone();
        tasks.clear();
        for (int i = 0; i < copied.size(); i++) {
            int key = copied.keyAt(i);
            copied.get(key).cancel2();
        }
    }

    public void updateProgress(int notificationId, int progress, int max) {
        T pn = get(notificationId);
        if (pn != null) {
            // Each update sets the target progress to the fixed value 3 before applying progress
            // and max; unknown ids are ignored.
            pn.setTargetProgress(3);
            pn.setProgressAndMax(progress, max);
        }
    }

    public void add(T pn) {
        // Keeps one entry per id, so adding a second notification with the same id replaces the
        // first.
        tasks.remove(pn.getNotificationId());
        tasks.put(pn.getNotificationId(), pn);
    }

    public T get(int notificationId) {
        return tasks.get(notificationId);
    }

    public void pauseTask(int notificationId, int pausedProgress) {
        T pn = get(notificationId);
        // Unknown ids are ignored; a known one takes the paused progress as its target and is
        // refreshed with false.
        if (pn != null) {
            pn.setTargetProgress(pausedProgress);
            pn.refresh(false);
        }
    }

    public void cancel(int notificationId) {
        T pn = remove(notificationId);
        if (pn == null) {
            return;
        }
        pn.cancel2();
    }

    /**
     * Returns the removed notification without cancelling it, or null when the id was absent.
     */
    public T remove(int notificationId) {
        T pn = get(notificationId);
        if (pn != null) {
            tasks.remove(notificationId);
            return pn;
        }
        return null;
    }
}
