/*
 * Glide callback that finishes a custom notification whose picture was loaded in the background.
 * On success it puts the bitmap into the task's RemoteViews and posts the notification. On failure
 * it posts the notification without the picture. In both cases it reports the post to the Sensors
 * analytics push helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageLoadListener implements RequestListener<Bitmap> {
    public final NotificationImageTask task;

    public ImageLoadListener(NotificationImageTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap is written into the same RemoteViews the notification was built with, so
        // re-posting under the same id refreshes it with the picture.
        task.views.setImageViewBitmap(task.imageViewId, resource);
        NotificationManager manager = task.manager;
        if (manager != null) {
            manager.notify(task.notificationId, task.notification);

            int id = task.notificationId;
            Notification notification = task.notification;
            PushAutoTrackHelper.onNotify(manager, id, notification);
        }
        // Returning true tells Glide the result has been handled, so the target's own
        // onResourceReady is not called.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        NotificationManager manager = task.manager;
        if (manager != null) {
            manager.notify(task.notificationId, task.notification);

            int id = task.notificationId;
            Notification notification = task.notification;
            PushAutoTrackHelper.onNotify(manager, id, notification);
        }
        // Returning false lets Glide go on to notify the target of the failure as usual.
        return false;
    }
}
