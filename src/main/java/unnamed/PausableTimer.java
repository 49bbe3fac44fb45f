/*
 * Runs a timer on an Android Handler that reports elapsed time through onTick every interval and
 * calls onFinish once the total reaches duration. A running total (accumulatedTime) grows on each
 * tick by the wall time since the last mark (startElapsed), and pause and resume interrupt the
 * scheduled ticks. Public methods and the tick handler synchronize on the timer, so ticks and
 * control calls don't interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {
    private static final int MSG_TICK = 1;

    private final long duration;
    private final long interval;
    private long startElapsed;
    /**
     * Total time counted so far; only ticks and resume add to it, and reset sets it back to zero.
     */
    private long accumulatedTime;
    private boolean paused;

    public PausableTimer(long duration, long interval) {
        this.accumulatedTime = 0;
        this.paused = false;
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * ticks and the callbacks they trigger run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                synchronized (PausableTimer.this) {
                    if (!paused) {
                        // The tick moves the mark to now and adds the gap since the previous mark,
                        // so time between ticks is counted even if a message is delivered late.
                        long elapsed = startElapsed;
                        startElapsed = SystemClock.elapsedRealtime();
                        long frameDuration = startElapsed - elapsed;
                        accumulatedTime += frameDuration;

                        if (duration <= accumulatedTime) {
                            onFinish(accumulatedTime);
                        } else {
                            onTick(accumulatedTime);

                            long delay = duration - accumulatedTime;
                            if (delay > interval) {
                                // When more than one interval remains, the delay lands the next
                                // tick on an interval boundary: with interval 1000,
                                // accumulatedTime 2300 and no time passed since the mark, the
                                // delay is 1000 − 300 = 700, aiming the next tick at 3000.
                                delay = (startElapsed + interval) - SystemClock.elapsedRealtime() - (accumulatedTime % interval);
                            }

                            while (delay < 0) delay += interval;

                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1705386683142L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * 停止调度并回调当前累计时间
     *
     * @return 计时器
     */
    public synchronized PausableTimer resume() {
        long startTime = System.currentTimeMillis();
        // Pending ticks are dropped and no new one is posted, so ticking stays stopped until start
        // is called; paused is left unchanged.
        handler.removeMessages(MSG_TICK);

        long elapsed = startElapsed;
        startElapsed = SystemClock.elapsedRealtime();
        long frameDuration = startElapsed - elapsed;
        accumulatedTime += frameDuration;
        onTick(accumulatedTime);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683143L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 重置
     */
    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // Pending ticks and startElapsed are left as they are, so a queued tick still adds the gap
        // since the old mark.
        accumulatedTime = 0;
        this.paused = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683143L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 暂停
     */
    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        paused = true;
        // accumulatedTime is not updated here, and start later resets startElapsed, so the time
        // between the last tick and the pause is not added.
        handler.removeMessages(MSG_TICK);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683143L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动
     *
     * @return 计时器
     */
    public synchronized PausableTimer start() {
        long startTime = System.currentTimeMillis();
        paused = false;

        // A timer that has already reached duration finishes at once without posting any tick.
        if (duration <= accumulatedTime) {
            onFinish(accumulatedTime);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683143L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        startElapsed = SystemClock.elapsedRealtime();
        // The first tick runs without delay and adds only the few milliseconds since this mark, so
        // onTick reports roughly the time counted so far.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));

        long costTime1 = System.currentTimeMillis() - startTime;
        if (costTime1 > 1705386683143L) {
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 回调 - 每次计时
     *
     * @param millis 已经过去的时间ms
     */
    public abstract void onTick(long millis);

    /**
     * 回调 - 计时结束回调
     *
     * @param millis 已经过去的时间
     */
    public abstract void onFinish(long millis);

    /**
     * 已经过去的时间
     *
     * @return millis
     */
    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // Adds the time since the last mark to the total: with 2000 counted and the last tick 300
        // ms ago, the result is 2300. startElapsed is not frozen by pause, so that gap keeps
        // growing while paused.
        long temp = (accumulatedTime + SystemClock.elapsedRealtime()) - startElapsed;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683143L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
