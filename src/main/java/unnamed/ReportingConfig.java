/*
 * Turns crash reporting on or off from a boolean in the default SharedPreferences. init stores the
 * context and registers this object as a preference listener. When the flag reads true, init
 * configures the CrashHandler singleton with the report URI, NOTIFICATION mode and an empty
 * Bundle, registers it and calls sendCrashReports. A later change to that key reruns this setup
 * when the flag is true and restores the default handler when it is false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportingConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_REPORT_URI = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_INTERACTION_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_EXTRAS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_INIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_UPLOAD_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_CONTEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Preference key of the on/off flag; a missing entry counts as enabled.
     */
    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Both stay null until init, and initReporter and the listener dereference them, so init must
     * come first.
     */
    private Context context = null;
    public SharedPreferences preferences = null;


    private void initReporter() {
        LottieLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashHandler crashHandler1 = CrashHandler.getInstance();
        crashHandler1.setReportUrl(getReportUri());
        crashHandler1.setReportingMode(getInteractionMode());
        crashHandler1.setExtras(getExtras());
        // The setters run before register and sendCrashReports, so both calls see the URL, mode
        // and extras set here.
        crashHandler1.register(this.context.getApplicationContext());
        crashHandler1.sendCrashReports();
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Places getReportPath between two decoded strings and parses the result with Uri.parse.
     */
    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle getExtras() {
        return new Bundle();
    }

    public String getReportPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context1) {
        this.context = context1;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // SharedPreferences holds listeners weakly, so this object must stay referenced elsewhere
        // to keep receiving changes.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        boolean reportingEnabled = false;
        try {
            // A missing key reads as true. If getBoolean throws, for example because the stored
            // value is not a boolean, the flag stays false and reporting is not started.
            reportingEnabled = this.preferences.getBoolean(enabledKey, true);
        } catch (Exception e) {
        }
        if (reportingEnabled) { initReporter(); }
        else { LottieLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (ReportingConfig.enabledKey.equals(key)) {
            boolean reportingEnabled = false;
            try {
                // This is the same read as in init: a missing key means true, and a failing read
                // means false, which restores the default handler.
                reportingEnabled = this.preferences.getBoolean(enabledKey, true);
            } catch (Exception e) {}
            // Turning the flag on again reruns the whole setup, including another register and
            // sendCrashReports.
            if (reportingEnabled) { initReporter(); }
            else {
                CrashHandler crashHandler = CrashHandler.getInstance();
                crashHandler.restoreDefaultHandler();
            }
        }
    }
}
