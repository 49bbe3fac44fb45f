/*
 * Sends one-field JSON profile updates through AnalyticsHelper.uploadProfile, always passing false
 * as its second argument. Each method builds a fresh JSONObject with a single key and swallows
 * failures. reportMessage and reportFlag catch only JSONException; the others catch any Exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for creating and sending small JSON reports via AnalyticsHelper.
 */
public class StatReporter2 {

    /**
     * Only JSONException is caught here, so a runtime exception from uploadProfile reaches the
     * caller.
     */
    public static void reportMessage(String message) {
        try {
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AnalyticsHelper.uploadProfile(o, false);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Report a boolean flag.
     */
    public static void reportFlag(boolean flag) {
        try {
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            AnalyticsHelper.uploadProfile(o, false);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Report a string value; empty values are skipped.
     */
    public static void reportNonEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            AnalyticsHelper.uploadProfile(o, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Pick a state from the device and settings checks and report it.
     */
    public static void reportConnectionState() {
        try {
            String state;
            // The restricted-device check wins, and the settings flag is consulted only for
            // devices that are not restricted; each branch picks a different StringDecoder value.
            if (EnvironmentCheck.isRestrictedDevice(AppHelper.getApplication())) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (SettingsStore.getInstance().isEnabled()) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            AnalyticsHelper.uploadProfile(o, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Report a raw string value.
     */
    public static void reportValue(String value) {
        try {
            JSONObject o = new JSONObject();
            // Unlike reportNonEmpty, empty and null values are still sent.
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            AnalyticsHelper.uploadProfile(o, false);
        } catch (Exception ignored) {
        }
    }

}
