package unnamed;

public class CountingTimer extends PausableTimer {
    public static final int INFINITE = Integer.MAX_VALUE;
    private boolean started = false;
    private int remaining;

    public CountingTimer(long interval, long countDownInterval) {
        this(interval, countDownInterval, Integer.MAX_VALUE);
    }

    public CountingTimer(long interval, long countDownInterval, int remaining) {
        super(interval, countDownInterval);
        this.remaining = remaining;
    }

    private void cancelAndStart() {
        long currentTimeMillis = System.currentTimeMillis();
        reset();
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer resume() {
        long currentTimeMillis = System.currentTimeMillis();
        this.started = false;
        PausableTimer resume = super.resume();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resume;
    }

    public void restart() {
        long currentTimeMillis = System.currentTimeMillis();
        resume();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public void onTick(long millisUntilFinished) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reset();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.pause();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyCount(int remaining) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.PausableTimer
    public final synchronized PausableTimer start() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.started) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705386683143L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.started = true;
        PausableTimer start = super.start();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705386683143L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    @Override // unnamed.PausableTimer
    public final void onFinish(long millisUntilFinished) {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = this.remaining;
        if (i2 == Integer.MAX_VALUE) {
            cancelAndStart();
            notifyCount(Integer.MAX_VALUE);
        } else {
            i = i2 - 1;
            this.remaining = i;
            if (i > 0) {
                cancelAndStart();
                notifyCount(this.remaining);
            } else {
                notifyCount(0);
                markStopped();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683143L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
