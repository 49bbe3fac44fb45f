/*
 * Batches stats and JSON events in a StatWorker and flushes them on a Handler at least 15 seconds
 * after a status change. The constructor starts the worker, posts an initial flush request and
 * schedules the first delayed flush. store and later status changes schedule again. The volatile
 * flag keeps at most one delayed run pending, and run clears it and flushes.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SessionHelper implements FlushableSink, Runnable, StatusListener {
    private static final long FLUSH_DELAY_MILLIS;
    private static final int BATCH_SIZE = 20;
    private Handler handler;
    private final StatWorker transport;
    /**
     * Written by run on the handler's thread and read by callers on other threads, hence volatile.
     */
    private volatile boolean scheduled;

    public SessionHelper(JsonCallback callback) {
        // Passes this as the status listener, so the worker can trigger onStatusChanged.
        this.transport = new StatWorker(callback, this);
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.transport.postInit();
        this.transport.postFlush(1);
        this.onStatusChanged(1);
    }

    public void handleResponse(JSONObject event) {
        long time = System.currentTimeMillis();
        this.transport.postJson(event);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683637L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long time = System.currentTimeMillis();
        this.transport.flush();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683637L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only removes the pending run when one is scheduled. The flag is left true, so later status
     * changes post no new delayed flush.
     */
    public void cancelScheduledFlush() {
        long time = System.currentTimeMillis();
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683637L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void store(String name, JSONObject data) {
        long time = System.currentTimeMillis();
        this.transport.postStat(name, data);
        // After each stored stat, the worker is asked to flush with the value 20.
        this.transport.postFlush(20);
        this.onStatusChanged(3);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683637L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStatusChanged(int status) {
        long time = System.currentTimeMillis();
        StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        // Only one delayed flush is pending at a time.
        if (this.scheduled) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683637L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.scheduled = true;
            StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            // Posts this object, so run executes on the handler's thread after the delay.
            this.handler.postDelayed(this, FLUSH_DELAY_MILLIS);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683637L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        // Cleared before flushing, so a status change during the flush can schedule the next run.
        this.scheduled = false;
        this.transport.flush();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683637L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        // 15 seconds converts to 15000 ms.
        FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15L);
    }
}
