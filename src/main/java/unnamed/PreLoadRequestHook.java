/*
 * Holder that cannot be instantiated; its single static method writes a debug log line and changes
 * no state.
 */
package unnamed;

/**
 * The step the preloader takes before it asks the server for the preload configuration. The code gives it no work
 * beyond marking the moment: it logs it.
 */
public final class PreLoadRequestHook {
    private static final String TAG = "PreLoadRequestHook";

    private PreLoadRequestHook() {
    }

    public static void beforeRequest() {
        AppLogger.logDebug(TAG, "preload config requested");
    }
}
