/*
 * Adapter over Candidate's transfer callbacks. Cancel, warning, start, resume, retry, pause and
 * failure get empty bodies, so a subclass overrides only the hooks it needs. Completion, progress
 * and success are abstract and must be implemented. Both constructors just forward to Candidate,
 * one of them passing a callback spec id.
 */
package unnamed;

public abstract class BaseTransferListener extends Candidate {

    public BaseTransferListener() {
        super();
    }

    public BaseTransferListener(int callbackSpecId) {
        super(callbackSpecId);
    }

    @Override
    public void onCancel(RequestHolder task, int statusCode, int speed) {
    }

    @Override
    public void onWarn(RequestHolder task, int errorCode, int retryCount) {
    }

    @Override
    public void onStart(RequestHolder task, String userId, boolean dot, int subpackage, int localVersion) {
    }

    public void onResume(RequestHolder task, String userId, boolean dot, long downloaded, long remaining) {
    }

    @Override
    public void onRetry(RequestHolder task, Throwable throwable, int length, int remaining) {
    }

    @Override
    public void onPause(RequestHolder task, int fileSize, int downloadedBytes) {
    }

    /**
     * Each concrete listener must supply completion, progress and success handling; the empty
     * hooks above need no code.
     */
    public abstract void onComplete(RequestHolder task, long timestamp, long rate);

    public abstract void onProgress(RequestHolder task, long downloadedBytes, long oldFileLength);

    public void onFailure(RequestHolder task, Throwable throwable, int length, long oldFileLength) {
    }

    public abstract void onSuccess(RequestHolder task, long timestamp, long rate);
}
