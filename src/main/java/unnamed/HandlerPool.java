/*
 * Spreads Runnables over two background HandlerThreads, picking for each post the handler with the
 * fewest queued messages. CountingHandler keeps that count: it raises it as a message is queued
 * and lowers it after dispatch. startThreads must run before post, postDelayed or removeCallbacks.
 * Until then the handler array holds nulls, and the load scan and removal loop dereference its
 * entries.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

    private static final int THREAD_COUNT = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final CountingHandler[] handlers = new CountingHandler[THREAD_COUNT];

    private CountingHandler leastLoadedHandler() {
        final int length = handlers.length;
        if (length > 0) {
            CountingHandler handler = handlers[0];
            for (CountingHandler oHandler : handlers) {
                // Strict less-than keeps the earlier handler on ties; with counts [3, 1] the
                // second is picked, with [2, 2] the first.
                if (oHandler.pendingCount < handler.pendingCount) {
                    handler = oHandler;
                }
            }
            return handler;
        }
        return null;
    }

    public void postOrRun(Runnable action, boolean force) {
        if (action == null) return;

        final Handler handler = leastLoadedHandler();
        if (handler != null) {
            // Runs inline only when force is false and the caller is already on the chosen
            // handler's thread; a caller on the other pool thread still gets a post.
            if (!force && Looper.myLooper() == handler.getLooper()) {
                action.run();
            } else {
                handler.post(action);
            }
        }
    }

    public void post(Runnable action) {
        postOrRun(action, false);
    }

    public void postDelayed(Runnable action, long delay) {
        if (action == null) return;

        final Handler handler = leastLoadedHandler();
        if (handler != null) {
            handler.postDelayed(action, delay);
        }
    }

    public void removeCallbacks(Runnable action) {
        if (action == null) return;

        // Removal is tried on every handler because the Runnable may have been posted to either
        // one.
        for (Handler handler : handlers) {
            handler.removeCallbacks(action);
        }
    }

    public void startThreads() {
        for (int i = 0; i < THREAD_COUNT; ++i) {
            final HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            handlerThread.start();
            // HandlerThread.getLooper waits until the started thread has prepared its Looper, so
            // the handler binds to a live queue.
            handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }

    public static class CountingHandler extends Handler {

        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The decrement follows dispatch, so a message still counts as pending while it runs.
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post and postDelayed both reach sendMessageAtTime, so every queued Runnable is
            // counted here.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
