/*
 * Receives download lifecycle events as FileDownloader MessageSnapshot objects, from pending
 * through progress, block retries, warnings, pause, error and completion, and answers whether the
 * listener is alive, reused or running.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {
    void onPending(MessageSnapshot messageSnapshot);

    /**
     * Unlike most events here, start and reset carry no snapshot.
     */
    void onStarted();

    void onProgress(MessageSnapshot messageSnapshot);

    void onSpeedUpdate(MessageSnapshot messageSnapshot);

    void onConnected(MessageSnapshot messageSnapshot);

    void onBlockComplete(MessageSnapshot messageSnapshot);

    void onWarn(MessageSnapshot messageSnapshot);

    boolean isAlive();

    void onError(MessageSnapshot messageSnapshot);

    void onReset();

    boolean isReused();

    boolean isRunning();

    void onCompleted(MessageSnapshot messageSnapshot);

    void onPaused(MessageSnapshot messageSnapshot);

    void onPrepared(MessageSnapshot messageSnapshot);

    void onBlockRetry(MessageSnapshot messageSnapshot);
}
