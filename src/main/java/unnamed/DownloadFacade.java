package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadFacade implements DownloadService {
    private final DownloadService delegate = DownloadConfig.getInstance().useNewService ? new ServiceDownloader() : new LocalDownloader();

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
    public byte getStatus(int i) {
        return this.delegate.getStatus(i);
    }

    @Override
    public void bindServiceThen(Context context, Runnable runnable) {
        this.delegate.bindServiceThen(context, runnable);
    }

    @Override
    public boolean isDownloading(int i) {
        return this.delegate.isDownloading(i);
    }

    @Override
    public long getSoFarBytes(int i) {
        return this.delegate.getSoFarBytes(i);
    }

    @Override
    public boolean isTaskCompleted(int i) {
        return this.delegate.isTaskCompleted(i);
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
    public boolean enqueueTask(String str, String str2, boolean z, int i, int i2, int i3, boolean z2, FileDownloadHeader fileDownloadHeader, boolean z3) {
        return this.delegate.enqueueTask(str, str2, z, i, i2, i3, z2, fileDownloadHeader, z3);
    }

    @Override
    public boolean isPathInUse(String str, String str2) {
        return this.delegate.isPathInUse(str, str2);
    }

    @Override
    public long getTotalBytes(int i) {
        return this.delegate.getTotalBytes(i);
    }

    @Override
    public boolean pause(int i) {
        return this.delegate.pause(i);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int i, Notification notification) {
        this.delegate.startForeground(i, notification);
    }

    @Override
    public void stopForeground(boolean z) {
        this.delegate.stopForeground(z);
    }

    private DownloadFacade() {
    }

    public static final class Holder {
        private static final DownloadFacade INSTANCE = new DownloadFacade();

        private Holder() {
        }

        public static DownloadFacade getInstance() {
            return INSTANCE;
        }
    }
}
