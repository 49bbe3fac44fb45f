/*
 * Serialises tasks per key: a key present in the map is locked, and its queue holds the tasks
 * waiting behind the running one. postRunWhenUnlocked runs a task at once and locks the key when
 * it is free, otherwise queues it; each unlockLater starts the next waiting task or, when none is
 * left, frees the key. Every post therefore needs a matching unlockLater for the queue to move.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/** Runs the ad tasks of one position one at a time: a task waits while the position's previous load is under way. */
public class KeyedTaskQueue {
    private static final KeyedTaskQueue INSTANCE = new KeyedTaskQueue();
    /**
     * Guarded by its own monitor in both methods.
     */
    private final Map<String, Queue<Runnable>> waiting = new HashMap<>();
    private volatile boolean ready;

    public static KeyedTaskQueue getInstance() {
        return INSTANCE;
    }

    /** A reward video is on screen (set while it shows). */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void postRunWhenUnlocked(String key, Runnable task) {
        synchronized (waiting) {
            Queue<Runnable> queue = waiting.get(key);
            if (queue != null) {
                queue.add(task);
                return;
            }
            // The empty queue marks the key as taken by the task about to run.
            waiting.put(key, new ArrayDeque<>());
        }
        // Tasks run after the lock is released, so it isn't held while task code runs.
        ThreadUtils2.runOnMainImmediately(task);
    }

    /** The position's load is over: the next waiting task runs. */
    public void unlockLater(String key) {
        Runnable next;
        synchronized (waiting) {
            Queue<Runnable> queue = waiting.get(key);
            next = queue == null ? null : queue.poll();
            // The key stays locked while the next task runs; it is removed only when nothing
            // waits, and unlocking an unknown key leaves it absent.
            if (next == null) {
                waiting.remove(key);
                return;
            }
        }
        ThreadUtils2.runOnMainImmediately(next);
    }
}
