/*
 * Base for a progress notification: it holds title, content, id and progress values, and
 * subclasses draw it in updateNotification.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ProgressNotification {
    private String content;
    private int currentProgress = 0;
    private int max;
    private NotificationManager notificationManager;
    private int notificationId;
    private int progress;
    /**
     * Value that refresh copies into currentProgress; setTarget and setTargetProgress both write
     * it.
     */
    private int target = 0;
    private String title;

    public abstract void updateNotification(boolean z, int i, boolean z2);

    public ProgressNotification(int notificationId, String title, String content) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /**
     * Java evaluates arguments left to right, so the changed flag is computed before
     * currentProgress is updated. Example: current 30 and target 50 give (true, 50, showProgress),
     * and a second call gives (false, 50, showProgress).
     */
    public void refresh(boolean showProgress) {
        updateNotification(hasProgressChanged(), updateCurrentProgress(), showProgress);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores progress and max and refreshes with progress shown, but the value passed to
     * updateNotification comes from target, not from the progress just set.
     */
    public void setProgressAndMax(int progress, int max) {
        this.progress = progress;
        this.max = max;
        refresh(true);
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTargetProgress(int target) {
        this.target = target;
    }

    public void cancel2() {
        getNotificationManager().cancel(this.notificationId);
    }


    /**
     * Looked up lazily from the registry's context on first use and reused afterwards.
     */
    public NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) WriterFactoryRegistry.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int updateCurrentProgress() {
        int newProgress = this.target;
        this.currentProgress = newProgress;
        return newProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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
