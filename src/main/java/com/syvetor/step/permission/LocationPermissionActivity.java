/*
 * Asks for a location permission from a separate activity and reports the outcome through a static
 * callback. checkPermission stores the callback and starts the activity in a new task, and
 * onCreate then chooses a path. If already granted, it reports success. If denied within the last
 * 24 hours and not forced, it reports denial silently; if forced, it shows the settings dialog or
 * the explanation dialog depending on the stored forever flag. Otherwise it requests directly.
 * saveDenied stores each denial in PreferenceStore, onResume settles a return from the settings
 * page, and every outcome ends in finish().
 */
package com.syvetor.step.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;

import java.util.List;

import unnamed.AppHelper;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;

/**
 * 天气权限
 */
public class LocationPermissionActivity extends BaseActivity {

    /**
     * Static so the launcher, which has no activity instance yet, can hand the callback over; each
     * checkPermission call replaces the previous one, and every exit path of the activity calls it
     * exactly once before finish().
     */
    public static PermissionCallback permissionCallback;
    private static final String PERMISSION_DENIED_TIME  = StringDecoder.decode(new byte[]{}, new byte[]{});;
    private static final String PERMISSION_DENIED_FOREVER  = StringDecoder.decode(new byte[]{}, new byte[]{});;
    /**
     * Set only just before opening the app details settings, so onResume can tell a return from
     * that page apart from the first resume after onCreate.
     */
    private boolean isLaunchSettingPage;
    private static final String[] permission = new String[]{};

    private WeatherRequestPermissionDialog weatherRequestPermissionDialog;
    private WeatherAgainPermissionDialog weatherAgainPermissionDialog;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one. FLAG_ACTIVITY_NEW_TASK is required because the start uses the
     * Application context rather than an Activity.
     */
    public static void checkPermission(final boolean forceRequestPermission, final PermissionCallback permissionCallback) {
        new Handler().post(() -> {
            LocationPermissionActivity.permissionCallback = permissionCallback;

            Context context = AppHelper.getApplication();
            Intent intent = new Intent(context, LocationPermissionActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), forceRequestPermission);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Window is 24 × 60 × 60 × 1000 = 86,400,000 ms. A denial 10 hours ago gives 36,000,000 <
     * 86,400,000, so this returns true. With no stored time the default 0 makes the difference the
     * current epoch millis, far past the window, so it returns false.
     */
    private static boolean hasDenied() {
        PreferenceStore preference = PreferenceStore.getInstance(AppHelper.getApplication());
        long deniedTime = preference.getLong(PERMISSION_DENIED_TIME, 0L);
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000L;
    }

    /**
     * Read together with hasDenied: the flag only matters within the 24-hour window, because
     * saveDenied always rewrites both values together.
     */
    private static boolean isDeniedForever() {
        PreferenceStore preference = PreferenceStore.getInstance(AppHelper.getApplication());
        return preference.getBoolean(PERMISSION_DENIED_FOREVER, false);
    }

    private void requestPermission() {
        setContentView(R.layout.step_permission_statement_location);

        TextView title = (TextView) findViewById(R.id.permission_location);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds characters 0 to 4; setSpan throws if the text is shorter than five characters.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        title.setText(spannableString);

        // Posted so the request runs after the current message, by which point the statement
        // layout set above is in place behind the system prompt.
        new Handler().post(() -> {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            permissionCallback.onGranted2();
                            finish();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permanentDenied, @NonNull List<String> denied) {
                            // An empty permanentDenied list means an ordinary denial, which is
                            // recorded and reported at once. A permanent denial is recorded with
                            // the forever flag, and the user is offered the settings page instead.
                            if (permanentDenied.isEmpty()) {
                                saveDenied(false);
                                permissionCallback.onDenied2();
                                finish();
                            } else {
                                saveDenied(true);

                                // 永久拒绝
                                weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(LocationPermissionActivity.this, false, new WeatherAgainPermissionDialog.AgainPermissionCallback() {
                                    @Override
                                    public void onOpen() {
                                        // Set before leaving for settings; the decision is then
                                        // made in onResume when the user comes back.
                                        isLaunchSettingPage = true;
                                        PermissionUtils.launchAppDetailsSettings();
                                    }

                                    @Override
                                    public void onCancel() {
                                        permissionCallback.onDenied2();
                                        finish();
                                    }
                                });
                                weatherAgainPermissionDialog.show();

                            }
                        }
                    }).request();
        });
    }

    /**
     * Both the timestamp and the flag are written on every denial, so a later ordinary denial
     * clears an earlier forever flag while restarting the 24-hour window.
     */
    private static void saveDenied(boolean isDeniedForever) {
        PreferenceStore preference = PreferenceStore.getInstance(AppHelper.getApplication());
        preference.putLong(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        preference.putBoolean(PERMISSION_DENIED_FOREVER, isDeniedForever);
        preference.commit();
    }

    @Override
    public void finish() {
        // Always RESULT_OK with no data; callers learn the outcome only through
        // permissionCallback.
        setResult(Activity.RESULT_OK, null);
        super.finish();
        // Zero resources suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isNeedTranslateBar() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Granted already: report and finish before any layout is set, so nothing is shown.
        if (PermissionUtils.isGranted(permission)) {
            permissionCallback.onGranted2();
            finish();
            return;
        }

        // 权限拒绝方法 1、跟调方法决定 2、前一天是否拒绝，如果拒绝说明已弹过
        final boolean isDocRejectedPermission = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Not forced and denied within the window: report denial with no UI. For example, a call
        // with the extra false 3 hours after a denial ends here.
        if (!isDocRejectedPermission && hasDenied()) {
            permissionCallback.onDenied2();
            finish();
            return;
        }

        // Reaching this with hasDenied true means the force extra was true, so the user has
        // declined recently and gets an explanation dialog rather than a bare system prompt.
        if (hasDenied()) {
            if (isDeniedForever()) {
                weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(LocationPermissionActivity.this, false, new WeatherAgainPermissionDialog.AgainPermissionCallback() {
                    @Override
                    public void onOpen() {
                        isLaunchSettingPage = true;
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    @Override
                    public void onCancel() {
                        permissionCallback.onDenied2();
                        finish();
                    }
                });
                weatherAgainPermissionDialog.show();
            } else {
                weatherRequestPermissionDialog = new WeatherRequestPermissionDialog(LocationPermissionActivity.this,
                        new WeatherRequestPermissionDialog.OpenPermissionCallback() {
                            @Override
                            public void onOpen() {
                                // Only now does the statement layout replace the dialog's backdrop
                                // and the system request run.
                                requestPermission();
                            }

                            @Override
                            public void onCancel() {
                                permissionCallback.onDenied2();
                                finish();
                            }
                        });

                weatherRequestPermissionDialog.show();
            }
        } else {
            requestPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true after the settings dialog's onOpen; on the first resume after onCreate the
        // flag is false and nothing happens. Either branch finishes, so the settings return is
        // reported once.
        if (isLaunchSettingPage) {
            if (PermissionUtils.isGranted(permission)) {
                permissionCallback.onGranted2();
                finish();
            } else {
                permissionCallback.onDenied2();
                finish();
            }
        }
    }

    /**
     * Implemented by callers of checkPermission; exactly one method is called per launch before
     * the activity finishes.
     */
    public interface PermissionCallback {
        void onGranted2();

        void onDenied2();
    }

}
