/*
 * Lottie log writer: debug and verbose messages go to logcat under the LOTTIE tag only when
 * Lottie's L.DBG flag is set. Warnings always log, but each distinct message text logs once per
 * process, tracked in a static set. The single-argument overloads pass a null throwable.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements LogWriter {
    /**
     * Shared by all instances and only ever added to, so it holds every warning text seen so far.
     */
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void debug(String message, Throwable throwable) {
        if (L.DBG) {
            Log.d("LOTTIE", message, throwable);
        }
    }

    @Override
    public void verbose(String message, Throwable throwable) {
        if (L.DBG) {
            Log.d("LOTTIE", message, throwable);
        }
    }

    @Override
    public void warning(String message, Throwable throwable) {
        boolean logged = loggedMessages.contains(message);
        if (logged) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        loggedMessages.add(message);
    }

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }
}
