/*
 * Builds, posts and cancels system notifications through a lazily created singleton.
 * showNotification resolves an optional custom sound and fills template placeholders. It then
 * either draws a custom RemoteViews layout, whose picture may be fetched through
 * NotificationImageTask and ImageLoadListener, or a standard title-and-text notification. On
 * Android O and later each post first creates or recreates its channel, because sound and
 * vibration live on the channel there. Every post is also reported to the Sensors analytics push
 * helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    private static volatile NotificationHelper2 instance;
    /**
     * Style codes passed by callers: 1 shows the picture on the right, 2 on the left, and 3 leaves
     * out the large icon in the standard layout.
     */
    private final int styleRight;
    private final int styleLeft;
    private final int styleBoth;
    private final String soundIphoneName;
    private final String soundGoldName;
    private final String settingTag;
    private final String constantTag;
    private final NotificationManager manager;

    private NotificationHelper2(Context context) {
        styleRight = 1;
        styleLeft = 2;
        styleBoth = 3;
        soundIphoneName = StringDecoder.decode(new byte[]{}, new byte[]{});
        soundGoldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        settingTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        constantTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void bindChannel(ChannelInfo channelInfo, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.first;
            String channelName = channelInfo.second;
            // 4 is NotificationManager.IMPORTANCE_HIGH. Creating a channel that already exists
            // only updates its name and description, so the first settings given for an id stay in
            // force.
            int importance = 4;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            setChannelSound(uri, notificationChannel);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelInfo.first);
        }
    }

    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            // 4 is CONTENT_TYPE_SONIFICATION and 5 is USAGE_NOTIFICATION, so the custom sound
            // plays on the notification stream.
            int contentType = 4;
            builder.setContentType(contentType);
            int usage = 5;
            builder.setUsage(usage);
            notificationChannel.setSound(uri, builder.build());
        }
    }

    private boolean isDarkMode(Context context) {
        // Reports dark mode when the system's default notification text color is far from black,
        // meaning the platform draws light text.
        if (isColorSimilar(Color.BLACK, getTextColor(context))) {
            return false;
        }
        return true;
    }

    private boolean isColorSimilar(int color1, int color2) {
        // Forcing alpha to opaque compares RGB only. A transparent 0 returned by getTextColor
        // therefore counts as black.
        int opaqueMask = 0xff000000;
        int rgb1 = color1 | opaqueMask;
        int rgb2 = color2 | opaqueMask;
        double distance = Math.sqrt(
                (Color.red(rgb1) - Color.red(rgb2)) * (Color.red(rgb1) - Color.red(rgb2)) + (Color.green(rgb1) - Color.green(rgb2)) * (Color.green(rgb1) - Color.green(rgb2)) + (Color.blue(rgb1) - Color.blue(rgb2)) * (Color.blue(rgb1) - Color.blue(rgb2))
        );
        // Euclidean RGB distance under 180 counts as similar. Against black, (100,100,100) gives
        // about 173.2 and is similar, while (128,128,128) gives about 221.7 and is not.
        return distance < 180.0;
    }

    public static NotificationHelper2 getInstance(Context context) {
        // Double-checked locking on the volatile field creates a single instance. The Context
        // passed on later calls is ignored.
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    private void configureChannelSound(boolean silent, boolean enableVibrate, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                // An empty pattern is set in both branches. Whether the device vibrates then rests
                // on enableVibration below.
                long[] pattern = new long[]{};
                channel.setVibrationPattern(pattern);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                long[] pattern = new long[]{};
                channel.setVibrationPattern(pattern);
            }
            channel.enableLights(!silent);
            // Vibration is only enabled when the caller asks for it and the channel is not silent.
            channel.enableVibration(enableVibrate && !silent);
        }
    }

    private void showCustomNotification(Context context, ChannelInfo channelInfo, int notificationId, PendingIntent pendingIntent, String title, String content, int style, String imageUrl, Uri uri) {
        int imageViewId = 0;
        String packageName = context.getPackageName();
        int layoutId = R.layout.notification_custom;
        RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
        int id = R.id.tv_title;
        remoteViews.setTextViewText(id, Html.fromHtml(title));
        id = R.id.tv_content;
        remoteViews.setTextViewText(id, Html.fromHtml(content));
        // With style 1 or 2 one image view is shown and its id remembered. Any other style hides
        // both views and leaves imageViewId at 0, which later skips the image load.
        if (style == styleRight) {
            imageViewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(imageViewId, View.VISIBLE);
        } else if (style == styleLeft) {
            imageViewId = R.id.iv_left;
            remoteViews.setViewVisibility(imageViewId, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }
        // Inflating the platform's default layout to read its text color can fail on some systems,
        // so errors are swallowed and the layout's own colors are kept.
        try {
            if (isDarkMode(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, uri);
        builder.setContent(remoteViews);
        final NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bindChannel(channelInfo, uri, builder, manager);
        final Notification notification = builder.build();
        // 18 is FLAG_AUTO_CANCEL (16) plus FLAG_ONGOING_EVENT (2).
        notification.flags = 18;
        // With a picture slot and a URL, posting is handed to NotificationImageTask on the main
        // thread. ImageLoadListener then posts the notification after the load succeeds or fails.
        // Otherwise the notification is posted at once.
        if (imageViewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            Runnable task = new NotificationImageTask(this, context, imageUrl, manager, notificationId, notification, remoteViews, imageViewId);
            ThreadUtils2.runOnMainImmediately(task);
        } else if (null != manager) {
            manager.notify(notificationId, notification);

            {
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        // The small icon variant depends on DeviceUtils2.isAnyFlagSet().
        int smallIcon = DeviceUtils2.isAnyFlagSet() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Walks the layout breadth-first and keeps the color of the last TextView reached whose color
     * is not pure white. It returns 0 when no such TextView exists.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> layouts = new LinkedList<>();
        layouts.add(viewGroup);
        int tempColor = 0;
        while (layouts.size() > 0) {
            ViewGroup viewGroup1 = layouts.getFirst();
            for (int i = 0; i < viewGroup1.getChildCount(); i++) {
                if (viewGroup1.getChildAt(i) instanceof ViewGroup) {
                    layouts.add((ViewGroup) viewGroup1.getChildAt(i));
                } else if (viewGroup1.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup1.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        tempColor = ((TextView) viewGroup1.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removing the processed group after queuing its children keeps the walk going until
            // every nested group has been visited.
            layouts.remove(viewGroup1);
        }
        return tempColor;
    }

    private Uri getSoundUri(Context context, String soundGroudName) {
        Uri soundUri = null;
        // string switch over the two configured sound names
        int hashCode = soundGroudName.hashCode();
        int index;
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && soundGroudName.equals(soundGoldName)) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (soundGroudName.equals(soundIphoneName)) {
            index = 0;
        } else {
            index = -1;
        }
        if (index == 0) {
            // The Uri is built from a fixed prefix, the app package, a separator and the raw
            // resource id, pointing at the bundled sound file.
            soundUri = Uri.parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            context.getPackageName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            R.raw.notify_iphone
            );
        } else if (index == 1) {
            soundUri = Uri.parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            context.getPackageName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            R.raw.notify_gold
            );
        }
        return soundUri;
    }

    private int getTextColor(Context context) {
        // An empty notification is built only to learn which layout the platform uses for its
        // default content view. Before Android N that layout comes from the notification's
        // contentView field.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RemoteViews contentView = builder.createContentView();
            layoutId = contentView.getLayoutId();
        } else {
            RemoteViews contentView = notification.contentView;
            layoutId = contentView.getLayoutId();
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The standard title view gives the color directly. Without it the whole tree is searched.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(viewGroup);
        }
    }

    public void cancelNotification(String tag, int id) {
        if (null != this.manager) {
            manager.cancel(tag, id);
        }
    }


    public void notifyBuilder(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean enableVibrate, boolean silent) {
        // Posting without a tag, so only the id identifies the notification for later updates or
        // cancels.
        notifyWithTag(null, id, channelInfo, builder, enableVibrate, silent);
    }

    public void cancelAll() {
        if (null != this.manager) {
            manager.cancelAll();
        }
    }

    public void ensureDefaultChannel(ChannelInfo channelInfo) {
        boolean enableVibrate = true;
        // The default channel vibrates and uses the system notification sound.
        boolean silent = false;
        ensureChannel(channelInfo, enableVibrate, silent);
    }

    public void notifyWithTag(String tag, int id, ChannelInfo channelInfo, Notification.Builder builder, boolean enableVibrate, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later this deletes and recreates the channel with the given sound and
            // vibration before every post.
            ensureChannel(channelInfo, enableVibrate, silent);
            builder = builder.setChannelId(channelInfo.first);
        }
        Notification notification = builder.build();
        manager.notify(tag, id, notification);

        {
            PushAutoTrackHelper.onNotify(manager, tag, id, notification);
        }
    }

    public void showNotification(Context context, ChannelInfo channelInfo, int notificationId, PendingIntent pendingIntent, String title, String content, String templateTitle, String templateContent, int style, String imageUrl, String soundName) {
        Uri soundUri = getSoundUri(context, soundName);
        String notificationTitle;
        String notificationContent;
        // Templates are used only when both the title and the content template are non-empty;
        // otherwise the plain title and content are shown. In the template path the setting tag is
        // replaced by the saved setting, or by a default when none is saved, and the constant tag
        // by fixed text.
        if (!TextUtils.isEmpty(templateTitle) && !TextUtils.isEmpty(templateContent)) {
            String settingText = StringDecoder.decode(new byte[]{}, new byte[]{});
            String savedText = SettingsStore.getInstance().getNullableString();
            if (!TextUtils.isEmpty(savedText)) {
                settingText = savedText;
            }
            String constantText = StringDecoder.decode(new byte[]{}, new byte[]{});
            notificationTitle = templateTitle;
            if (notificationTitle.contains(this.settingTag)) {
                notificationTitle = notificationTitle.replace(this.settingTag, settingText);
            }
            if (notificationTitle.contains(this.constantTag)) {
                notificationTitle = notificationTitle.replace(this.constantTag, constantText);
            }
            notificationContent = templateContent;
            if (notificationContent.contains(this.settingTag)) {
                notificationContent = notificationContent.replace(this.settingTag, settingText);
            }
            if (notificationContent.contains(this.constantTag)) {
                notificationContent = notificationContent.replace(this.constantTag, constantText);
            }
            // Styles 1 and 2 go to the custom layout and return. Style 3 and any other value fall
            // through to the standard builder below with the filled templates.
            if (style == styleRight || style == styleLeft) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent, notificationTitle, notificationContent, style, imageUrl, soundUri);
                return;
            }
        } else {
            notificationTitle = title;
            notificationContent = content;
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(notificationTitle));
        builder.setContentText(Html.fromHtml(notificationContent));
        // Every style except 3 gets the app icon as the large icon.
        if (style != styleBoth) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bindChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();

        int NETTYPE_5G = 5;
        // When the network type reports 5, the notification is auto-cancel and ongoing (18);
        // otherwise it is auto-cancel only (16).
        if (DeviceUtils2.getNetworkType() == NETTYPE_5G) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }

        manager.notify(notificationId, notification);

        {
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }

    public void ensureChannel(ChannelInfo channelInfo, boolean enableVibrate, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager == null) {
                return;
            }
            String channelId = channelInfo.first;
            String channelName = channelInfo.second;
            // An existing channel is deleted and created again, because the platform ignores later
            // changes to an existing channel's sound and vibration. Recreating the channel applies
            // the new silent and vibrate choices.
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(silent, enableVibrate, channel);
                manager.createNotificationChannel(channel);
            } else {
                manager.deleteNotificationChannel(channelId);
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(silent, enableVibrate, channel);
                manager.createNotificationChannel(channel);
            }
        }
    }

}
