/*
 * Measures speed as value units per millisecond from progress totals passed to start, update and
 * end, timed with SystemClock.uptimeMillis. update computes an interval speed from the last
 * accepted sample at most about once per minInterval, while end replaces it with the average since
 * start. getSpeed returns whichever was stored last.
 */
package unnamed;

import android.os.SystemClock;

import com.liulishuo.filedownloader.IDownloadSpeed;

public class SpeedMeter implements IDownloadSpeed.Monitor, IDownloadSpeed.Lookup {

    private long lastValue;
    private long startValue;
    private long pendingValue;
    private long lastUptime;
    private long startUptime;
    private int minInterval = 1000;
    private int speed;

    @Override
    public void start(long now) {
        startUptime = SystemClock.uptimeMillis();
        startValue = now;
    }

    @Override
    public void update(long now) {
        // A non-positive interval disables sampling entirely.
        if (minInterval <= 0) {
            return;
        }

        boolean testTime = true;
        // The first sample after start, end or reset only records a baseline.
        if (lastUptime != 0) {
            long deltaTime = SystemClock.uptimeMillis() - lastUptime;
            // skip this sample while the interval is too short
            if (deltaTime < minInterval && (speed != 0 || deltaTime <= 0)) {
                // A short interval is still measured while speed is 0 and time has advanced, so a
                // first reading appears early; rejected samples keep the old baseline.
                testTime = false;
            }
            else {
                long deltaValue = now - lastValue;
                // Example: 5000 units over 1000 ms gives 5; integer division truncates, and a
                // falling total is clamped to 0.
                this.speed = (int) (deltaValue / deltaTime);
                this.speed = Math.max(0, this.speed);
            }
        }
        if (!testTime) {
            return;
        }

        lastValue = now;
        lastUptime = SystemClock.uptimeMillis();
    }

    @Override
    public void end(long now) {
        // Without a prior start, speed is left unchanged.
        if (startUptime <= 0) {
            return;
        }
        long deltaValue = now - startValue;
        // Clearing lastUptime makes the next update begin a fresh baseline.
        lastUptime = 0;
        long time = SystemClock.uptimeMillis() - startUptime;
        if (time <= 0) {
            // With zero elapsed time, the raw delta is used to avoid dividing by zero.
            speed = (int) deltaValue;
        }
        else {
            speed = (int) (deltaValue / time);
        }
    }

    @Override
    public void setMinIntervalUpdateSpeed(int speed) {
        this.minInterval = speed;
    }

    @Override
    public int getSpeed() {
        return this.speed;
    }

    @Override
    public void reset() {
        // Start values are kept, so a later end still averages from the last start.
        this.speed = 0;
        this.lastUptime = 0;
    }
}
