/*
 * Throws IllegalStateException when the calling thread's looper is not the main looper, including
 * on threads that have no looper at all.
 */
package unnamed;

import android.os.Looper;

/** Guards the calls that must run on the main thread (the image loader's). */
public final class ThreadChecker {

    private ThreadChecker() {
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }
}
