package unnamed;

import android.app.NotificationManager;

public abstract class ProgressNotification {
    private String content;
    private int currentProgress = 0;
    private int max;
    private NotificationManager notificationManager;
    private int notificationId;
    private int progress;
    private int target = 0;
    private String title;

    public abstract void updateNotification(boolean z, int i, boolean z2);

    public ProgressNotification(int i, String str, String str2) {
        this.notificationId = i;
        this.title = str;
        this.content = str2;
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    public void setMax(int i) {
        this.max = i;
    }

    public void setTarget(int i) {
        this.target = i;
    }

    public void refresh(boolean z) {
        updateNotification(hasProgressChanged(), updateCurrentProgress(), z);
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setProgressAndMax(int i, int i2) {
        this.progress = i;
        this.max = i2;
        refresh(true);
    }

    public void setNotificationId(int i) {
        this.notificationId = i;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTargetProgress(int i) {
        this.target = i;
    }

    public void cancel2() {
        getNotificationManager().cancel(this.notificationId);
    }


    public NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) WriterFactoryRegistry.getContext().getSystemService("notification");
        }
        return this.notificationManager;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public int updateCurrentProgress() {
        int i = this.target;
        this.currentProgress = i;
        return i;
    }

    public void setProgress(int i) {
        this.progress = i;
    }

    public String getContent() {
        return this.content;
    }

    public int getProgress() {
        return this.progress;
    }

    public boolean hasProgressChanged() {
        return this.currentProgress != this.target;
    }

    public int getMax() {
        return this.max;
    }
}
