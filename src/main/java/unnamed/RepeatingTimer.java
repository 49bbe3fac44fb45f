/*
 * Schedules one reusable Runnable on a main-looper Handler. start posts it after the first delay;
 * each tick runs the task and then posts itself again after the period. start, and so restart,
 * first removes any pending tick, so only one chain runs at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a first delay and then at a fixed period, until stopped.
 */
public class RepeatingTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long initialDelay;
    private long period;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            // The tick is reposted after the task runs, so the period counts from the end of each
            // run and the schedule drifts by the task's running time.
            handler.postDelayed(this, period);
        }
    };

    public void start(Runnable task, long initialDelay, long period) {
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, initialDelay);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    /** Starts the count again from the first delay. */
    public void restart() {
        // Does nothing before the first start, because there is no task yet to reuse.
        if (task != null) {
            start(task, initialDelay, period);
        }
    }
}
