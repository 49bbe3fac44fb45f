/*
 * Shows and updates a system notification that tracks a download's progress. createCallback gives
 * each download a NotificationProgressListener. Its constructor builds the notification, registers
 * a silent high-importance channel on Android O and later, and posts the notification under a
 * random id. onStart reposts it, onProgress reposts it with a progress bar whenever the
 * whole-number percentage rises, and onError or onSuccess cancel it. onSuccess also dismisses the
 * cancelable held by the notifier's requestBuilder. Each post is also passed to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class NotificationProgressNotifier extends BaseNotificationAction {
    /**
     * Both constants are decoded once, at class load, and createChannelInfo pairs them into a
     * ChannelInfo.
     */
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A static accessor that lets the inner listener reach the enclosing instance's inherited
     * requestBuilder.
     */
    public static RequestBuilder getRequestBuilder(NotificationProgressNotifier notifier) {
        return notifier.requestBuilder;
    }

    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(channelId, channelName);
    }

    @Override
    public DownloadCallback2 createCallback(AdEvent adEvent, Activity activity) {
        // Each call returns a new listener, so each download gets its own notification id and
        // progress state.
        return new NotificationProgressListener(activity);
    }

    public class NotificationProgressListener implements DownloadCallback2 {
        /**
         * This state is shared by the callbacks: the id, the last posted percentage (which starts
         * at 0) and the builder that is reused for every repost.
         */
        public int notificationId;
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;

        public NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int smallIcon;
            // Picks between the two small-icon drawables depending on DeviceUtils2.isAnyFlagSet().
            if (DeviceUtils2.isAnyFlagSet()) {
                smallIcon = R.drawable.business_app_icon_small;
            } else {
                smallIcon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName())).setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(
                            smallIcon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})//通知栏震动
                    .setLights(0, 0, 0)//通知灯光
                    .setSound(null)
                    .setAutoCancel(false);

            // From Android O on, a notification without a channel is not shown. The channel is
            // therefore created, and its id set on the builder, before build(). Sound and
            // vibration are cleared on the channel because on those versions the channel's
            // settings take the place of the builder's.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // Assigning flags replaces the flags that build() set, and when getNetworkType()
            // returns 5 the notification is also made ongoing. Later reposts are built from the
            // builder alone, so they do not carry these assignments.
            if (DeviceUtils2.getNetworkType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }


            // The id is random per listener, so parallel downloads get separate notifications.
            // Math.abs of Integer.MIN_VALUE stays negative, and notify still accepts that value.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);

        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
            // For example, 512 of 2048 bytes gives 0.25 × 100 = 25. Only a rise above lastProgress
            // triggers a repost, so repeated or falling values are skipped and 0% is never posted
            // here. A totalBytes of 0 gives NaN (cast to 0, so no update), or, once bytes have
            // been read, Infinity, which is cast to Integer.MAX_VALUE.
            int t = (int) (currentBytes * 1.0f / totalBytes * 100.0f);
            if (lastProgress < t) {
                lastProgress = t;
                builder.setProgress(100, t, false);
                Notification build = builder.build();
                notificationManager.notify(notificationId, build);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
            }
        }

        @Override
        public void onStart() {
            // Posting under the same id replaces the existing notification instead of adding a
            // second one.
            Notification build = builder.build();
            notificationManager.notify(notificationId, build);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
        }

        @Override
        public void onError(Throwable throwable) {
            // Only removes the notification; nothing is retried or reported here.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onSuccess(File file) {
            // The notification is cancelled first, and then the cancelable is dismissed against
            // the current top activity.
            notificationManager.cancel(notificationId);
            NotificationProgressNotifier.getRequestBuilder(NotificationProgressNotifier.this).getCancelable().dismiss(ActivityUtils.getTopActivity());
        }
    }
}
