/*
 * Runnable that downloads one file for a request. run() asks the request's tracker for the target
 * file and asks the check task whether that file already exists. If it does not, run() registers
 * the file in a shared map, reports the start, creates the parent directory and calls the
 * subclass's saveFile. The callback methods post to the main handler, and onSuccess first runs the
 * check task, turning a failed check into onError. The posted success and error callbacks also
 * drop the task from the shared map, which lets the same file be downloaded again.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载任务
 */
public abstract class DownloadTask implements Runnable{
    public RequestBuilder request;

    public AdEvent downloadInfo;
    private DownloadCallbackDispatcher listener;


    // 一个文件只能有一个下载数据
    private static Map<DownloadTask, File> runningTasks = Collections.synchronizedMap(new HashMap<>());
    private void registerFile(File t) {
        // Locking the synchronized map itself makes the containsValue check and the put atomic;
        // without the lock, two tasks could both pass the check for the same file.
        synchronized (runningTasks) {
        if (runningTasks.containsValue(t)) {
            // Thrown inside run(), whose catch turns it into onError for this task; the task that
            // already holds the file keeps its entry.
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", t.getAbsolutePath()));
        }
        runningTasks.put(this, t);
        }
    }

    public static DownloadCallbackDispatcher getListener(DownloadTask task) {
        return task.listener;
    }

    public static Map getRunningTasks() {
        return runningTasks;
    }

    /**
     * 保存文件
     */
    public abstract void saveFile(String url, File path) throws Exception;

    public final void setRequest(RequestBuilder request_) {
        this.request = request_;
    }

    public final void onStart() {
        if (this.listener == null) {
            return;
        }

        // The listener is checked again on the main thread because setListener may have cleared it
        // after the post.
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart();
            }
        });
    }

    public final void onSuccess(final File file) {
        try {
            // A failed check counts the download as an error: the listener gets onError instead of
            // onSuccess.
            request.getCheckTask().check();
        } catch (Exception e) {
            onError(e);
            return;
        }


        if (this.listener == null) {
            return;
        }

        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onSuccess(file);
                // After onSuccess the file also goes to startDownload, the same call run() makes
                // when the file already exists.
                listener.startDownload(file);
                runningTasks.remove(DownloadTask.this);
            }
        });
    }

    public final void onProgress(final long current, final long total) {
        if (this.listener == null) {
            return;
        }

        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onProgress(current, total);
            }
        });
    }
    public final void onError(final Throwable e) {
        if (this.listener == null) {
            return;
        }

        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onError(e);
                runningTasks.remove(DownloadTask.this);
            }
        });
    }

    public final void setDownloadInfo(AdEvent downloadInfo_) {
        this.downloadInfo = downloadInfo_;
    }
    public final void setListener(DownloadCallbackDispatcher listener_) {
        this.listener = listener_;
    }

    @Override
    public final void run() {
        try {
            File file = this.request.getTracker().fetch(this.downloadInfo, this.request);
            this.request.getCheckTask().setup(this.downloadInfo, file);

            // An existing file skips registration and the start and success callbacks.
            // startDownload is called directly on the running thread, so the listener must already
            // be set.
            if (this.request.getCheckTask().runIfFileExists()) {
                this.listener.startDownload(file);
                return;
            }

            // 1. 判断当前请求的文件，是否被运行中其它下载任务下载了
            this.registerFile(file);

            // 2. 文件未被下载，进行下载
            this.onStart();

            String url = this.downloadInfo.getUrl();
            // Creates any missing parent directories before the subclass saves to the path.
            file.getParentFile().mkdirs();
            this.saveFile(url, file);
        } catch (Throwable e) {
            this.onError(e);
        }
  }
}
