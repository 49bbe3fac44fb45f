/*
 * Each setter returns a RequestHolder, so the options chain in one expression.
 * getOutputStreamFactory then gives the QueueEntry, whose only call is prepare(). isSuccessful
 * reports the task's outcome after it runs.
 */
package unnamed;

/**
 * A download task as the download queue set drives it (FileDownloader's task under the SDK's names):
 * the queue set gives each task its listener and options, then puts it in the queue.
 */
public interface RequestHolder {

    /** Told when a task is over. */
    interface TaskCallback {
    }

    /** A task while it runs. */
    interface Item {
    }

    /** The task's handle to the download queue. */
    interface QueueEntry {
        void prepare();
    }

    /** @param listener the task's download listener (a {@code Candidate}) */
    RequestHolder setDownloadListener(Object listener);

    RequestHolder setCallbackProgressTimes(int times);

    RequestHolder setForceReDownload(boolean force);

    RequestHolder setWifiRequired(boolean wifiRequired);

    RequestHolder setRetryDelay(int retry);

    RequestHolder setCallbackIntervalMs(int intervalMs);

    RequestHolder setTagObject(Object tag);

    RequestHolder setCallbackListener(TaskCallback callback);

    /**
     * The name and the force flag are set together in one call.
     */
    RequestHolder setFilenameAndForce(String name, boolean force);

    RequestHolder setAutoRetry(boolean autoRetry);

    /**
     * The entry returned here is the object on which prepare() is called.
     */
    QueueEntry getOutputStreamFactory();

    boolean isSuccessful();
}
