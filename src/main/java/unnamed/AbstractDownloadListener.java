/*
 * Turns download-task callbacks into notification updates through the NotificationHelper given to
 * the constructor. Connect, warning and completion refresh the status, and progress pushes byte
 * counts. Pause, retry and error share one end-of-task path that updates the status and then
 * cancels the existing notification unless tryHandle claims it. Subclasses must supply
 * createNotification and may override isSkipped to mute chosen tasks.
 */
package unnamed;

/**
 * 下载监听：根据任务状态刷新通知
 * onStarted：不初始化 progress
 */
public abstract class AbstractDownloadListener extends BaseListener {
    private final NotificationHelper helper;

    public AbstractDownloadListener(NotificationHelper helper) {
        // A null helper is rejected here, so every later helper call can use the field without a
        // check.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    /**
     * Pending and started events do nothing, so status updates only begin at onConnected.
     */
    @Override
    public void onPending(DownloadTask task) {
    }

    /**
     * 下载任务暂停时触发，按终止态处理通知
     *
     * @param task 被暂停的下载任务
     */
    @Override
    public void onPaused(DownloadTask task) {
        handleTerminal(task);
    }

    @Override
    public void onRetry(DownloadTask task, int retryingTimes, int soFarBytes) {
        // A retry takes the same end-of-task path as pause and error, and the retry count and byte
        // arguments never reach the helper.
        handleTerminal(task);

    }

    @Override
    public void onStarted(DownloadTask task) {
    }

    @Override
    public void onConnected(DownloadTask task) {
        // The parent's handling runs first, then the notification status is refreshed.
        super.onConnected(task);
        notifyStatus(task);
    }

    @Override
    public void onWarn(DownloadTask task, Throwable throwable, int soFarBytes, int smallSoFarBytes) {
        super.onWarn(task, throwable, soFarBytes, smallSoFarBytes);
        notifyStatus(task);
    }

    @Override
    public void onError(DownloadTask task, Throwable throwable) {
        handleTerminal(task);
    }

    /**
     * 返回当前监听持有的通知助手，子类可在自定义逻辑中继续复用
     *
     * @return 通知助手
     */
    public NotificationHelper getHelper() {
        return helper;
    }

    /**
     * 根据任务最新状态刷新通知，跳过需要忽略的场景
     *
     * @param task 下载任务
     */
    public void notifyStatus(DownloadTask task) {
        if (isSkipped(task)) return;
        helper.updateStatus(task.getId(), task.getStatus());
    }

    /**
     * 根据任务 ID 查找任务实体并展示通知。
     *
     * @param taskId 下载任务 ID
     */
    public void handleTaskById(int taskId) {
        // An id of 0 is treated as no task and returns before any lookup.
        if (taskId == 0) return;

        // 通过 TaskManager 查找任务实体，存在则展示通知
        DownloadTask.Entry entry = TaskManager.getInstance().findEntry(taskId);

        if (entry != null) {
            // The found task still passes through isSkipped inside showNotification.
            showNotification(entry.getTask());
        }
    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    /**
     * 根据下载任务进度刷新通知上的进度信息
     *
     * @param task      下载任务
     * @param soFar     当前累计下载的字节数
     * @param fileTotal 任务总字节数
     */
    public void updateProgress(DownloadTask task, int soFar, int fileTotal) {
        if (isSkipped(task)) return;
        // The byte counts sent to the helper come from the task's small-file getters, read at call
        // time, keyed by task id.
        helper.updateProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    /**
     * 抽取暂停、重试、错误等终止态的公共处理
     *
     * @param task 当前下载任务
     */
    public void handleTerminal(DownloadTask task) {
        if (isSkipped(task)) return;

        // The status is pushed first, so it is sent even when the card is cancelled right after.
        helper.updateStatus(task.getId(), task.getStatus());

        // 处理已有通知卡片：子类未消费时取消该通知
        ProgressNotification n = helper.getNotification(task.getId());

        // tryHandle is called even when n is null. The card is cancelled only when tryHandle
        // returns false and a card exists.
        if (!tryHandle(task, n) && null != n) {
            n.cancel();
        }
    }

    /**
     * 允许子类在终态到来前优先处理自定义逻辑
     *
     * @param task 当前任务
     * @param n    当前通知，可能为空
     * @return true 表示已消费事件，无需继续清理；false 则继续默认流程
     */
    public boolean tryHandle(DownloadTask task, ProgressNotification n) {
        // Returning false by default means the default cleanup always runs.
        return false;
    }

    @Override
    public void onCompleted(DownloadTask task, int soFar, int fileTotal) {
        // A fresh notification is created and shown first, so the status update that follows
        // targets the card just shown.
        showNotification(task);
        notifyStatus(task);
    }

    /**
     * 根据任务信息创建并展示通知
     *
     * @param task 下载任务
     */
    public void showNotification(DownloadTask task) {
        if (isSkipped(task)) return;

        ProgressNotification n = createNotification(task);
        // 创建并委托展示
        if (null != n) {
            // A null result from createNotification means nothing is shown.
            helper.show(n);
        }
    }

    /**
     * 由子类实现，创建任务对应的通知
     */
    public abstract ProgressNotification createNotification(DownloadTask task);

    /**
     * 子类可覆写，决定是否跳过通知刷新（默认不跳过）
     *
     * @param task 下载任务
     * @return true=跳过当前任务的通知更新
     */
    public boolean isSkipped(DownloadTask task) {
        // The default of false means every task gets notification updates.
        return false;
    }
}
