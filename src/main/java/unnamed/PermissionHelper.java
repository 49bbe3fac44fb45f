/*
 * Singleton that runs one runtime permission request with a one-day back-off. If the permission is
 * already held, the caller's onGranted runs at once. If a denial was recorded less than a day ago,
 * onDenied runs and an Activity is started for an Intent whose data URI carries the app's package
 * name. Otherwise the ask time is recorded, a tip is shown through RequestTracker, and
 * PermissionUtils performs the request, with the tip cancelled before either caller callback. Both
 * timestamps are loaded from PrefStore once in the constructor, and afterwards only recordTime
 * changes them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限请求帮助类
 */
public class PermissionHelper {

    private static PermissionHelper instance;
    /**
     * 86,400,000 ms fits in an int and widens to long when compared with the long time difference.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long lastPermissionAskTime;
    /**
     * Epoch milliseconds; requestPermission treats 0 as no denial on record.
     */
    private long lastDeniedTime;
    private RequestTracker requestTracker;

    /**
     * Lazily creates the instance on first use; the second null check inside the lock stops a
     * caller that waited on the lock from building another instance.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads both timestamps a single time, so later changes reach these fields only through
     * recordTime.
     */
    private PermissionHelper() {
        PrefStore store = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastPermissionAskTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestTracker = new RequestTracker();
    }

    /**
     * Below API 23, where runtime permissions do not exist, it logs and posts state 1; otherwise
     * it posts state 2 without checking any permission.
     */
    public void applyPermissionState(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLogger.logErrorSimple(tagKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserSessionManager.getInstance().postStateChange(1);
            return;
        }
        UserSessionManager.getInstance().postStateChange(2);
    }

    public void resetRequestTracker() {
        requestTracker.cancelTip();
    }

    public void requestPermission(Activity activity, String message, Runnable onGranted, Runnable onDenied) {
        // When the permission is already granted, onGranted runs synchronously, and no timestamp
        // or tip is touched.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }

        long now = System.currentTimeMillis();
        // Example: a denial recorded 3 hours ago gives 10,800,000 < 86,400,000, so the request is
        // skipped, onDenied runs and the Intent below is started; at 25 hours the request goes
        // ahead.
        if (lastDeniedTime != 0L && now - lastDeniedTime < ONE_DAY_MILLIS) {
            AppLogger.logErrorSimple(tagKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }
        // The ask time is saved before the request, so it is stored even if no callback ever
        // arrives.
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty message falls back to a default text.
        setPendingMessage(TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
        // Taken just before the request, so the 500 ms check below measures from here to the
        // denial callback.
        final long finalStartTime = System.currentTimeMillis();

        PermissionUtils.permission(
                PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Always continues with the request whenever a rationale is due, without
                        // showing one first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        // The tip is cancelled before the caller's callback runs, in both
                        // outcomes.
                        resetRequestTracker();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        resetRequestTracker();

                        // A null list and an empty list both count as having no such permissions.
                        boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        boolean hasDenied = denied != null && denied.size() > 0;

                        // 同时存在永久拒绝和拒绝的权限，且请求后 500ms 内就返回时，提示并启动 Intent
                        if (hasDeniedForever && hasDenied && (System.currentTimeMillis() - finalStartTime < 500)) {
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }

                        // onDenied runs in every denial case, after the Intent when one was
                        // started.
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    public void setPendingMessage(String message) {
        // Shows the message through RequestTracker; resetRequestTracker's cancelTip hides it
        // again.
        requestTracker.showTip(message);
    }

    /**
     * Opens a fresh PrefStore on each call and returns whatever is stored under key.
     */
    public long getRecordedTime(String key) {
        return new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key);
    }

    /**
     * Persists the current time under key, then copies it into lastPermissionAskTime or
     * lastDeniedTime when key matches one of the two known keys; any other key is only persisted.
     */
    public void recordTime(String key) {
        long now = System.currentTimeMillis();
        new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastPermissionAskTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
    }
}
