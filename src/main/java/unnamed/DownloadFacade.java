/*
 * A process-wide singleton that forwards every DownloadService call unchanged to one delegate. The
 * delegate is picked once, when the instance is built: ServiceDownloader if DownloadConfig's
 * useNewService flag is set, otherwise LocalDownloader. The instance is built lazily through the
 * nested Holder class, so the choice is made on the first getInstance call. getDownloader gives
 * callers the delegate as a DownloadManager2.Downloader only when the service-based delegate is
 * the one in use.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadFacade implements DownloadService {
    /**
     * Read once, while the singleton is constructed, so DownloadConfig must hold its final
     * useNewService value before the first getInstance call; later changes to the flag do not swap
     * the delegate.
     */
    private final DownloadService delegate = DownloadConfig.getInstance().useNewService ? new ServiceDownloader() : new LocalDownloader();

    /**
     * Returns null whenever LocalDownloader was chosen, so callers must null-check. The cast
     * depends on ServiceDownloader also being a DownloadManager2.Downloader.
     */
    public static DownloadManager2.Downloader getDownloader() {
        if (DownloadFacade.getInstance().delegate instanceof ServiceDownloader) {
            return (DownloadManager2.Downloader) DownloadFacade.getInstance().delegate;
        }
        return null;
    }

    public static DownloadFacade getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void init() {
        this.delegate.init();
    }

    @Override
    public void bindService(Context context) {
        this.delegate.bindService(context);
    }

    @Override
    public boolean isServiceBound() {
        return this.delegate.isServiceBound();
    }

    @Override
    public byte getStatus(int downloadId) {
        return this.delegate.getStatus(downloadId);
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        this.delegate.bindServiceThen(context, runnable);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return this.delegate.isDownloading(downloadId);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return this.delegate.getSoFarBytes(downloadId);
    }

    @Override
    public boolean isTaskCompleted(int downloadId) {
        return this.delegate.isTaskCompleted(downloadId);
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    @Override
    public void unbindService(Context context) {
        this.delegate.unbindService(context);
    }

    @Override
    public boolean enqueueTask(String url, String path, boolean override, int autoRetry, int maxRetry, int timeout, boolean forceQuery, FileDownloadHeader header, boolean wifiOnly) {
        return this.delegate.enqueueTask(url, path, override, autoRetry, maxRetry, timeout, forceQuery, header, wifiOnly);
    }

    @Override
    public boolean isPathInUse(String path, String fileName) {
        return this.delegate.isPathInUse(path, fileName);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return this.delegate.getTotalBytes(downloadId);
    }

    @Override
    public boolean pause(int downloadId) {
        return this.delegate.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        this.delegate.startForeground(notificationId, notification);
    }

    @Override
    public void stopForeground(boolean immediate) {
        this.delegate.stopForeground(immediate);
    }

    /**
     * Private so the only instance is the one Holder creates.
     */
    private DownloadFacade() {
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, which happens on the
     * first getInstance call, and the JVM's class-initialization rules make that creation happen
     * exactly once even under concurrent first calls.
     */
    public static final class Holder {
        private static final DownloadFacade INSTANCE = new DownloadFacade();

        private Holder() {
        }

        public static DownloadFacade getInstance() {
            return INSTANCE;
        }
    }
}
