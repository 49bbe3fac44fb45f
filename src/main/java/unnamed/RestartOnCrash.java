/*
 * Installs a default uncaught-exception handler that restarts the app process with ProcessPhoenix
 * and then passes the crash on to the handler that was default when this object was created.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

/**
 * 重启捕获器
 * 进程崩溃时重启
 */
public class RestartOnCrash {
    /**
     * Captured at construction, so a handler set afterwards is neither chained nor restored by
     * restoreDefaultHandler.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler restartHandler =
            (t, e) -> handleUncaught(t, e);

    private void handleUncaught(Thread thread, Throwable throwable) {
        ProcessPhoenix.restart(AppHelper.getApplication());
        defaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * Does nothing when there was no earlier default handler.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
    }
}
