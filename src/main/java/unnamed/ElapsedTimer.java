/*
 * Records timestamps for several named phases and turns them into millisecond durations. Callers
 * stamp a phase by calling its setStart and setEnd methods in that order, and each call stores
 * SystemClock.elapsedRealtime in a field on this object. The getDuration methods subtract each
 * pair and clamp the result at zero, so a phase whose end was never stamped, or was stamped before
 * its start, reports 0. Phase D runs from the start of H to either the start of E or the end of G,
 * and printElapsed reads the eight duration getters for one debug log line.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Each instance holds per-call state: every timestamp field starts at 0, which the getters treat
 * as unset, and no method resets them, so a reused instance keeps old stamps until each one is
 * overwritten.
 */
public class ElapsedTimer {
    /**
     * Start stamps in elapsedRealtime milliseconds, each written only by its matching setter;
     * startE and startH are also read by getDurationD, and startE by getLatestE.
     */
    private long startA;
    private long startB;
    private long startC;
    private long startE;
    private long startF;
    private long startH;
    private long startI;
    private long startJ;
    private long startK;

    /**
     * End stamps from the same clock; endG has no paired start and is read only as the fallback in
     * getDurationD and getLatestE.
     */
    private long endA;
    private long endB;
    private long endC;
    private long endF;
    private long endG;
    private long endI;
    private long endJ;
    private long endK;

    /**
     * Set from a value the caller supplies rather than from the clock, so its unit and origin are
     * whatever is passed to setMarkE.
     */
    private long markE;

    // stamps TimerRegistry also sets (DNS start, call failure, connect end, request headers start)
    private long startD;
    private long endD;
    private long endE;
    private long endH;

    private long spareTimestamp;

    /**
     * With startA=5000 and endA still 0 the raw difference is -5000, which Math.max turns into 0;
     * with endA=5320 the method returns 320.
     */
    public long getDurationA() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endA - startA);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calling setStartB again after setEndB makes the start later than the end, so the method
     * returns 0 until setEndB is called again.
     */
    public long getDurationB() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endB - startB);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A result of 0 cannot tell an unmeasured phase apart from one shorter than a millisecond.
     */
    public long getDurationC() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endC - startC);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getDurationD() {
        long start = System.currentTimeMillis();
        long startTime;
        // A startE of 0 (never stamped), or one not later than startH, makes this difference
        // non-positive, so endG is used instead; for example startH=2000, startE=0, endG=2450
        // gives 450, while startE=2300 gives 300 whatever endG is.
        if (startE - startH <= 0) {
            startTime = endG - startH; // falls back to endG when startE is not after startH
        } else {
            startTime = startE - startH;
        }
        // The clamp also covers the fallback: if endG is unset or earlier than startH, the result
        // is 0.
        long result = Math.max(0, startTime);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * elapsedRealtime keeps counting during deep sleep, so a duration includes any time the device
     * slept; for example startF=10000 and endF=10075 give 75.
     */
    public long getDurationF() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endF - startF);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Both stamps come from elapsedRealtime, so changes to the wall clock during the phase do not
     * affect the result.
     */
    public long getDurationI() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endI - startI);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * If only setEndJ was called, endJ minus the zero start returns the whole time since boot
     * rather than 0.
     */
    public long getDurationJ() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endJ - startJ);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getDurationK() {
        long start = System.currentTimeMillis();
        long result = Math.max(0, endK - startK);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites any earlier stamp, so only the latest call counts.
     */
    public void setStartA() {
        long start = System.currentTimeMillis();
        this.startA = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartB() {
        long start = System.currentTimeMillis();
        this.startB = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartC() {
        long start = System.currentTimeMillis();
        this.startC = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartE() {
        long start = System.currentTimeMillis();
        this.startE = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartF() {
        long start = System.currentTimeMillis();
        this.startF = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * startH is the origin of phase D, so it must be stamped before startE or endG for
     * getDurationD to return a positive value.
     */
    public void setStartH() {
        long start = System.currentTimeMillis();
        this.startH = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw stamp, which is 0 until setStartH has been called.
     */
    public long getStartH() {
        long start = System.currentTimeMillis();
        long result = startH;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStartI() {
        long start = System.currentTimeMillis();
        this.startI = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartJ() {
        long start = System.currentTimeMillis();
        this.startJ = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartK() {
        long start = System.currentTimeMillis();
        this.startK = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndA() {
        long start = System.currentTimeMillis();
        this.endA = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndB() {
        long start = System.currentTimeMillis();
        this.endB = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndC() {
        long start = System.currentTimeMillis();
        this.endC = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndF() {
        long start = System.currentTimeMillis();
        this.endF = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only getDurationD and getLatestE read this stamp, and only when startE does not qualify.
     */
    public void setEndG() {
        long start = System.currentTimeMillis();
        this.endG = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndI() {
        long start = System.currentTimeMillis();
        this.endI = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndJ() {
        long start = System.currentTimeMillis();
        this.endJ = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndK() {
        long start = System.currentTimeMillis();
        this.endK = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getMarkE() {
        long start = System.currentTimeMillis();
        long result = markE;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the argument unchanged and replaces any previous mark.
     */
    public void setMarkE(long markE) {
        long start = System.currentTimeMillis();
        this.markE = markE;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Treats a startE of 0 as never stamped and then returns endG, which may also be 0; for
     * example startE=0 and endG=7300 give 7300, and startE=7100 gives 7100. Unlike getDurationD,
     * this check does not compare against startH.
     */
    public long getLatestE() {
        long start = System.currentTimeMillis();
        long startE = this.startE;
        if (startE != 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1705386683594L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return startE;
        }
        long result = endG;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683594L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStartD() {
        this.startD = SystemClock.elapsedRealtime();
    }

    public void setEndD() {
        this.endD = SystemClock.elapsedRealtime();
    }

    public void setEndE() {
        this.endE = SystemClock.elapsedRealtime();
    }

    public void setEndH() {
        this.endH = SystemClock.elapsedRealtime();
    }

    /** Logs the measured phases of the call. */
    public void printElapsed() {
        // Durations are computed when this runs, so a phase whose start is stamped but whose end
        // is not yet stamped appears as 0.
        android.util.Log.d("ElapsedTimer", "A=" + getDurationA() + " B=" + getDurationB() + " C=" + getDurationC()
                + " D=" + getDurationD() + " F=" + getDurationF() + " I=" + getDurationI() + " J=" + getDurationJ()
                + " K=" + getDurationK());
    }
}
