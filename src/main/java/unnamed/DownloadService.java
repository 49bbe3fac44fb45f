/*
 * Declares a download service contract built on FileDownloader's header type: binding and
 * unbinding with a context, queueing a URL to a path with retry, timeout, header and Wi-Fi
 * options, querying status, byte progress and completion by download id, pausing one or all tasks,
 * and foreground control with a notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService {

    // 下载管理核心接口
    void init();
    void bindService(Context context);
    void unbindService(Context context);

    // 下载状态查询
    boolean isServiceBound();
    boolean isConnected();
    boolean isIdle();

    byte getStatus(int downloadId);
    void bindServiceThen(Context context, Runnable callback);
    boolean enqueueTask(String url, String path, boolean override, int autoRetry,
                        int maxRetry, int timeout, boolean forceQuery,
                        FileDownloadHeader header, boolean wifiOnly);

    boolean isDownloading(int downloadId);
    boolean isPathInUse(String path, String fileName);
    long getSoFarBytes(int downloadId);
    boolean isTaskCompleted(int downloadId);
    long getTotalBytes(int downloadId);
    boolean pause(int downloadId);
    void pauseAllTasks();

    // 服务控制
    void startForeground(int notificationId, Notification notification);
    void stopForeground(boolean immediate);
}
