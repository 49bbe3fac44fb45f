/*
 * Repeating countdown on top of PausableTimer that restarts itself a set number of times.
 * remaining holds the runs left, and INFINITE means no limit. onFinish decrements it and, while
 * runs remain, resets and starts the timer again and reports the new count through notifyCount.
 * The started flag makes start() idempotent: start() sets it, and reset, pause, resume and
 * markStopped clear it, so a start after any of those reaches super.start(). Every method also
 * times itself and prints the elapsed milliseconds with a decoded suffix only above a fixed
 * constant.
 */
package unnamed;

public class CountingTimer extends PausableTimer {
    /**
     * Sentinel for remaining: onFinish never decrements it, so the timer repeats without end.
     */
    public static final int INFINITE = Integer.MAX_VALUE;
    /**
     * While set, start() returns at once instead of calling super.start() again; it starts as
     * false.
     */
    private boolean started = false;
    /**
     * Runs left; a value of 1 or less ends the sequence at the next onFinish.
     */
    private int remaining;

    public CountingTimer(long interval, long countDownInterval) {
        this(interval, countDownInterval, Integer.MAX_VALUE);
    }

    public CountingTimer(long interval, long countDownInterval, int remaining) {
        super(interval, countDownInterval);
        this.remaining = remaining;
    }

    /**
     * reset() must come first because it clears started; otherwise the following start() would be
     * turned away by its guard.
     */
    private void cancelAndStart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long startTime = System.currentTimeMillis();
        this.started = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears started before delegating, so a later start() reaches super.start() again.
     */
    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer resume() {
        long startTime = System.currentTimeMillis();
        this.started = false;
        PausableTimer resume = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resume;
    }

    /**
     * Goes through resume(), not start(); the timer returned by resume is dropped.
     */
    public void restart() {
        long startTime = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing beyond the timing check; because it is not final, subclasses can override it to
     * react to ticks.
     */
    @Override // unnamed.PausableTimer
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.started = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        this.started = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the runs left after each finish: the new count, INFINITE for an unlimited timer, or
     * 0 on the last run. It does nothing beyond the timing check.
     */
    public void notifyCount(int remaining) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If started is already set, returns this without touching the superclass; otherwise it sets
     * the flag before super.start() and returns that call's result.
     */
    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer start() {
        long startTime = System.currentTimeMillis();
        if (this.started) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683143L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.started = true;
        PausableTimer start = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    /**
     * Example with remaining 3: the first finish leaves 2, restarts and reports 2; the second
     * leaves 1 and reports 1; the third leaves 0, reports 0 and marks the timer stopped without
     * restarting. With INFINITE the timer restarts and reports INFINITE every time.
     */
    @Override // unnamed.PausableTimer
    public final void onFinish(long millisUntilFinished) {
        int left;
        long startTime = System.currentTimeMillis();
        int current = this.remaining;
        if (current == Integer.MAX_VALUE) {
            cancelAndStart();
            notifyCount(Integer.MAX_VALUE);
        } else {
            left = current - 1;
            this.remaining = left;
            if (left > 0) {
                cancelAndStart();
                notifyCount(this.remaining);
            } else {
                notifyCount(0);
                markStopped();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
