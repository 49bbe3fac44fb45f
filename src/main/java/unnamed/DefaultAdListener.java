/*
 * Both listeners' callbacks drive one restart cycle. prepare stores the builder and delay. retry
 * posts a task on the main handler that submits the builder to AdManager again. cancel removes
 * that task and drops the builder. The builder field acts as the on switch: once it is null, retry
 * does nothing, and a task still running submits nothing.
 */
package unnamed;

import java.io.File;

/**
 * Restart handler of a daemon update check ({@link RequestBuilder#schedule(long)}): when a check finds no update
 * or fails, or a download fails, the check runs again after the delay; a user's answer or a finished download
 * ends the daemon.
 */
public class DefaultAdListener implements Listener2, DownloadCallback2 {

    protected RequestBuilder builder;

    protected long delay;

    private Runnable task;

    /** Attaches the builder to check again after {@code delay} seconds (at least one). */
    public final void prepare(RequestBuilder builder, long delay) {
        this.builder = builder;
        // Clamped, so a zero or negative delay becomes one second; the value is multiplied by 1000
        // when posted.
        this.delay = Math.max(1, delay);
    }

    /** Stops the daemon. */
    public final void cancel() {
        if (task != null) {
            MainHandler.getMainHandler().removeCallbacks(task);
        }
        task = null;
        builder = null;
    }

    protected final void retry() {
        if (builder == null) {
            return;
        }
        // One Runnable is made and reused, so removeCallbacks can find the earlier post.
        if (task == null) {
            task = () -> {
                if (builder != null) {
                    AdManager.getInstance().submit(builder);
                }
            };
        }
        // Removing before posting keeps at most one pending check, so two errors in a row restart
        // the delay instead of queueing two submits.
        MainHandler.getMainHandler().removeCallbacks(task);
        MainHandler.getMainHandler().postDelayed(task, delay * 1000);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable err) {
        retry();
    }

    @Override
    public void onData(AdEvent data) {
        cancel();
    }

    @Override
    public void onComplete() {
        retry();
    }

    @Override
    public void onUpdate(AdEvent data) {
    }

    @Override
    public void onCancel() {
        cancel();
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onSuccess(File file) {
        cancel();
    }
}
