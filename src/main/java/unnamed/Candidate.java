/*
 * Callbacks for one download task, one method per step the queue reports. Every body is empty, so
 * a subclass overrides only the steps it cares about and the queue can call the rest without
 * effect. Each listener carries a callback spec id fixed at construction, which the queue reads
 * back through getCallbackSpecId.
 */
package unnamed;

/**
 * A download task's listener (FileDownloader's FileDownloadListener under the SDK's names): the download queue
 * tells it each step of a {@link RequestHolder} task. Every step does nothing unless a listener overrides it.
 */
public abstract class Candidate {

    /** The id of the callback spec this listener serves (0: none). */
    private final int callbackSpecId;

    /**
     * Leaves the spec id at 0, the value that means no spec.
     */
    public Candidate() {
        this(0);
    }

    /**
     * Stores the id unchanged. Any int is accepted, including negatives, and it cannot change
     * afterwards.
     */
    public Candidate(int callbackSpecId) {
        this.callbackSpecId = callbackSpecId;
    }

    public int getCallbackSpecId() {
        return callbackSpecId;
    }

    /** The task started. */
    public void onStart(RequestHolder task) {
    }

    /** Connected: the answer's ETag, whether the task goes on from saved bytes, bytes so far and in all. */
    public void onStart(RequestHolder task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    public void onProgress(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /** Waiting in the queue, with the bytes so far and in all. */
    public void onResumed(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    public void onPaused(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    public void onPause(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    public void onCancel(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /** The same task is already running or waiting. */
    public void onCancelled(RequestHolder task) {
    }

    public void onWarn(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /**
     * The default body drops the error, the retry count and the bytes so far, as every other step
     * here does.
     */
    public void onRetry(RequestHolder task, Throwable ex, int retryingTimes, int soFarBytes) {
    }

    public void onComplete(RequestHolder task) {
    }

    public void onError(RequestHolder task, Throwable e) {
    }
}
