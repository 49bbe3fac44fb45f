/*
 * Asks for a required permission set from a separate activity and reports the result through a
 * static callback. checkPermission stores the callback and starts the activity in a new task.
 * onCreate reports denial at once if a denial was recorded in the last 24 hours. Otherwise it
 * picks the permission set, reports success if already granted, and if not shows the statement
 * layout and requests. Each grant or denial sends EventTracker stage events, a denial stores its
 * timestamp through saveDenied, and every outcome ends in finish().
 */
package com.syvetor.step.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.step.R;

import java.util.List;

import unnamed.AppHelper;
import unnamed.EventTracker;
import unnamed.PreferenceStore;
import unnamed.SettingsStore;
import unnamed.StringDecoder;

public class MustCheckPermissionActivity extends BaseActivity {
    /**
     * Static so the launcher can pass it to the instance it starts; the next checkPermission call
     * overwrites it.
     */
    public static PermissionCallback permissionCallback;
    /**
     * Assigned in onCreate before any use; null until then.
     */
    private String[] permission;

    public static void checkPermission(final PermissionCallback permissionCallback) {
        // Needs a Looper on the calling thread for the no-argument Handler; the new-task flag is
        // required because the Application context starts the activity.
        new Handler().post(() -> {
            MustCheckPermissionActivity.permissionCallback = permissionCallback;
            Context context = AppHelper.getApplication();
            Intent intent = new Intent(context, MustCheckPermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Same 86,400,000 ms window as the location flow. With no stored time the default 0 puts the
     * difference far outside it, giving false.
     */
    private static boolean hasDenied() {
        PreferenceStore preference = PreferenceStore.getInstance(AppHelper.getApplication());
        long deniedTime = preference.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000L;
    }

    /**
     * True on Android 10 (API 29, Q) and later, or when SettingsStore's remote flag is set. It
     * decides the permission set, whether the second statement line is shown, and whether stage
     * 221 events are sent.
     */
    private static boolean isNotNeedImeiPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || SettingsStore.getInstance().isRemoteFlag();
    }

    @Override
    public boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, null);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the grant state, so within the window onDenied3 is reported without
        // looking at current grants or showing any UI.
        if (hasDenied()) {
            permissionCallback.onDenied3();
            finish();
        } else {
            if (isNotNeedImeiPermission()) {
                permission = new String[]{};
            } else {
                permission = new String[]{};
            }
            if (PermissionUtils.isGranted(permission)) {
                // Stage 221 is sent only when the extra permission applies, while stage 211 is
                // sent on every grant; the denial path below follows the same rule with false.
                if (!isNotNeedImeiPermission()) EventTracker.sendStage221(true);
                EventTracker.sendStage211(true);
                permissionCallback.onGranted3();
                finish();
            } else {
                setContentView(R.layout.step_permission_statement);

                TextView title = (TextView) findViewById(R.id.permission_storage);
                SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bolds characters 0 to 4; setSpan throws if the text is shorter than five
                // characters.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannableString);

                TextView title2 = (TextView) findViewById(R.id.permission_phonestate);
                SpannableString spannableString2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bolds the first eight characters, which needs text at least eight characters
                // long.
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                title2.setText(spannableString2);
                if (isNotNeedImeiPermission()) {
                    // The line is still filled in above but hidden, since that permission is not
                    // part of the request in this case.
                    title2.setVisibility(View.GONE);
                }

                new Handler().post(() -> {
                    PermissionUtils.permission(permission)
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> granted) {
                                    if (!isNotNeedImeiPermission()) EventTracker.sendStage221(true);
                                    EventTracker.sendStage211(true);
                                    permissionCallback.onGranted3();
                                    finish();
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permanentDenied, @NonNull List<String> denied) {
                                    // Any denial, permanent or not, only restarts the 24-hour
                                    // window; there is no forever flag or settings path here.
                                    saveDenied();
                                    if (!isNotNeedImeiPermission()) EventTracker.sendStage221(false);
                                    EventTracker.sendStage211(false);
                                    permissionCallback.onDenied3();
                                    finish();
                                }
                            }).request();
                });
            }
        }
    }

    /**
     * Writes only the timestamp that hasDenied compares against, committing it before the activity
     * finishes.
     */
    private static void saveDenied() {
        PreferenceStore preference = PreferenceStore.getInstance(AppHelper.getApplication());
        preference.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        preference.commit();
    }

    public interface PermissionCallback {
        void onGranted3();

        void onDenied3();
    }

}
