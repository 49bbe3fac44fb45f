/*
 * Collects a batch of RequestHolder tasks and optional shared settings, then on start copies each
 * setting onto every task, binds each task to the target Candidate and hands the target to
 * NotificationHelper's queue, serially or in parallel. The settings are boxed or nullable, so null
 * means unset and start leaves that task property alone. One of the downloadTogether or
 * downloadSerially methods must be called before start or restart, because tasks is otherwise null
 * and the loop throws a NullPointerException. The last mode call replaces both the task array and
 * the serial flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列任务集设置
 *
 */
public class DownloadQueueSet {

    /**
     * False after downloadTogether and true after downloadSerially; start passes it to enqueue.
     */
    private boolean serial;
    private RequestHolder[] tasks;

    /**
     * Never null, because the constructor rejects null; every task gets it as its download
     * listener in start.
     */
    private Candidate target;

    /**
     * Boxed so that null means not set; start copies each value only when non-null.
     */
    private Integer callbackProgressTimes;
    private Integer autoRetryTimes;
    private Boolean wifiRequired;
    private Boolean forceReDownload;
    private Boolean syncCallback;

    private Integer priority;
    private List<RequestHolder.TaskCallback> listeners;
    private String tag;
    private Object extra;

    public DownloadQueueSet(Candidate target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = target;
    }

    public DownloadQueueSet downloadTogether(List<RequestHolder> tasks) {
        this.serial = false;
        this.tasks = new RequestHolder[tasks.size()];
        // toArray fills the exactly sized array in list order; a null list throws a
        // NullPointerException at tasks.size().
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet downloadTogether(RequestHolder... tasks) {
        this.serial = false;
        // The varargs array is kept as is rather than copied, so later changes the caller makes to
        // that array show up in start.
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet downloadSerially(List<RequestHolder> tasks) {
        this.serial = true;
        this.tasks = new RequestHolder[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet downloadSerially(RequestHolder... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public DownloadQueueSet setCallbackProgressTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }

    public DownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public DownloadQueueSet unlimitedRetry() {
        // Stores -1 as the retry count; start passes it on unchanged.
        this.setAutoRetryTimes(-1);
        return this;
    }

    public DownloadQueueSet noRetry() {
        // Stores 0 as the retry count.
        return this.setAutoRetryTimes(0);
    }

    public DownloadQueueSet setWifiRequired(boolean isWifiRequired) {
        this.wifiRequired = isWifiRequired;
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public DownloadQueueSet setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    public DownloadQueueSet setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet addListener(RequestHolder.TaskCallback listener) {
        // The list is created on the first listener; duplicates are kept, and start hands each one
        // to every task in the order they were added.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        this.listeners.add(listener);
        return this;
    }

    public void start() {
        for (RequestHolder task : tasks) {
            task.setDownloadListener(target);

            if (callbackProgressTimes != null) {
                task.setCallbackProgressTimes(callbackProgressTimes);
            }

            if (syncCallback != null) {
                task.setForceReDownload(syncCallback);
            }

            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }

            if (autoRetryTimes != null) {
                task.setRetryDelay(autoRetryTimes);
            }

            if (priority != null) {
                task.setCallbackIntervalMs(priority);
            }

            if (extra != null) {
                task.setTagObject(extra);
            }

            if (listeners != null) {
                for (RequestHolder.TaskCallback callback : listeners) {
                    // With several listeners, setCallbackListener is called once per listener for
                    // the same task, in insertion order.
                    task.setCallbackListener(callback);
                }
            }

            if (tag != null) {
                task.setFilenameAndForce(tag, true);
            }

            if (forceReDownload != null) {
                task.setAutoRetry(forceReDownload);
            }

            // Each task's output stream factory is prepared before the batch is enqueued.
            task.getOutputStreamFactory().prepare();
        }

        // Enqueued once, after the loop has configured every task.
        NotificationHelper.getInstance().enqueue(target, serial);
    }

    public void restart() {
        for (RequestHolder task : tasks) {
            // The result of isSuccessful is not used; after this loop every setting is applied
            // again and the target is re-enqueued through start.
            task.isSuccessful();
        }

        this.start();
    }
}
