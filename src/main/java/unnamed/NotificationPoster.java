/*
 * Shows a notification through NotificationHelper, directly when already on the main thread,
 * otherwise by posting to it.
 */
package unnamed;

import android.app.Notification;

/**
 *  通知发布器
 */
public class NotificationPoster {
    public boolean postNotification(final int id, final Notification notification) {
        if (NotificationHelper.getInstance().isMainThread()) {
            NotificationHelper.getInstance().showNotification(id, notification);
            return true;
        }

        NotificationHelper.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                NotificationHelper.getInstance().showNotification(id, notification);
            }
        });
        // Returning false means the notification was queued for the main thread rather than shown
        // synchronously.
        return false;
    }
}
