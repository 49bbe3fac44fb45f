/*
 * One static helper that trims a throwable's stack trace in place and returns the same throwable,
 * so a caller can throw the result directly.
 */
package unnamed;

import java.util.Arrays;

/**
 * Helpers for exceptions thrown by checks.
 */
public class Preconditions {

    /**
     * Cuts the frames of the checking class (and those above it) from the stack trace, so it starts at the caller.
     */
    public static <T extends Throwable> T withOrigin(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Tracks the last frame of className. With a trace of check, check, caller, the last match
        // is index 1 and the kept trace starts at caller. If the class never appears, last stays
        // -1 and the whole trace is kept.
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
