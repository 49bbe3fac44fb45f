/*
 * Lazy singleton over BaseJsonRequester, built with the SDK's application context and created
 * through double-checked locking.
 */
package unnamed;

/**
 * The SDK's statistics sink: events stored here wait in the local stats database (through the session
 * helper of {@link BaseJsonRequester}) and are posted to the statistics service in batches when flushed.
 */
public final class ReportManager extends BaseJsonRequester {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ReportManager instance;

    private ReportManager() {
        super(AppSdk.getApp());
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /** The statistics service: its host and path come from {@link ApiClient2}'s hooks, which name none here. */
    @Override
    public String getUrl() {
        // Passes null to the inherited getUrl overload, which decides the resulting URL.
        return getUrl(null);
    }
}
