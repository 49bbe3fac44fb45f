/*
 * Runs on whatever thread executes it, and posts every listener call to the main handler. The
 * listener therefore receives onStart and then exactly one of onUpdate, onComplete or onError, in
 * that order. setBuilder and setCallback must both be called before run. A null builder ends in
 * onError, while a null callback throws when the posted lambda runs on the main thread.
 */
package unnamed;

/**
 * The app-update check worker: asks the builder's check address, parses the answer with the builder's
 * {@link UpdateInfoFetcher} and tells the check listener (on the main thread) whether there is an update
 * the builder's {@link BaseFilter} accepts.
 */
public class BaseAd implements Runnable {

    protected RequestBuilder builder;

    private Listener2 callback;

    public final void setBuilder(RequestBuilder builder) {
        this.builder = builder;
    }

    public final void setCallback(Listener2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Posted before the request goes out, so onStart reaches the main thread ahead of any
        // result.
        post(() -> callback.onStart());
        try {
            String response = check(builder.getUrlParams());
            final AdEvent update = builder.getResponseHandler().fetchUpdateInfo(response);
            if (update == null) {
                // A parser that returns null is turned into an exception here, so it is reported
                // through onError like any network or parse failure.
                throw new IllegalStateException("no update info in the answer");
            }
            // accept may throw, and that exception also ends in onError.
            if (builder.getAdInterceptor().accept(update)) {
                post(() -> callback.onUpdate(update));
            } else {
                post(() -> callback.onComplete());
            }
        } catch (final Throwable e) {
            post(() -> callback.onError(e));
        }
    }

    /** The check request: the address's answer as text. */
    protected String check(RequestBuilder4 request) throws Exception {
        // Protected so a subclass can replace the HTTP call. A new HttpRequestExecutor is created
        // for each check.
        return new HttpRequestExecutor().execute(request);
    }

    private static void post(Runnable runnable) {
        MainHandler.getMainHandler().post(runnable);
    }
}
