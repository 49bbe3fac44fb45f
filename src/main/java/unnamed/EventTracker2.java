/*
 * Builds small JSON payloads for event reporting and passes each one to EventReporter.forwardEvent
 * under a decoded event name. The three report methods differ only in which integers go into the
 * payload and whether an optional extra parameter from AppSdk's config is added. A JSONException
 * while filling it is printed, and the event is still forwarded with whatever was already put.
 * Each method also times itself and prints the duration only past a fixed threshold. The nested
 * interfaces hold integer and string constants, and each string one is decoded when its interface
 * is first initialized.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    /**
     * Puts eventId, then adds the config's extra parameter only when it is neither null nor empty.
     */
    public static void reportEvent(final int eventId) {
        long startTime = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[] {},
                                       new byte[] {}), eventId);
            if (!TextUtils.isEmpty(AppSdk.getConfig().getExtraParam())) {
                p.put(StringDecoder.decode(new byte[] {},
                                           new byte[] {}),
                      AppSdk.getConfig().getExtraParam());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Forwarded even if putting a value failed, so a partial payload can be sent.
        EventReporter.forwardEvent(StringDecoder.decode(new byte[] {},
                                                        new byte[] {}), p);
        // Elapsed milliseconds; the message is printed only when they exceed the fixed constant
        // below.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683489L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {},
                                                           new byte[] {}));
        }
    }

    /**
     * Puts eventCode before code; both are always added, and unlike reportEvent there is no
     * optional parameter.
     */
    public static void reportEventWithCode(int code, int eventCode) {
        long startTime = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[] {},
                                       new byte[] {}), eventCode);
            p.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.forwardEvent(StringDecoder.decode(new byte[] {},
                                                        new byte[] {}), p);
        // Same timing check as in reportEvent.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683489L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same shape as reportEventWithCode, with value under the first key.
     */
    public static void reportEventWithValue(int code, int value) {
        long startTime = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[] {},
                                       new byte[] {}), value);
            p.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.forwardEvent(StringDecoder.decode(new byte[] {},
                                                        new byte[] {}), p);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1705386683489L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public interface PriorityLevels {
        int LOW = 1;
        int NORMAL = 2;
    }

    public interface EventKeys {
        String keyPrimary = StringDecoder.decode(new byte[] {},
                                                 new byte[] {});
        String keySecondary = StringDecoder.decode(new byte[] {}, new byte[] {});
        String keyTertiary = StringDecoder.decode(new byte[] {}, new byte[] {});
        String keyQuaternary = StringDecoder.decode(new byte[] {},
                                                    new byte[] {});
    }

    public interface EventTypes {
        int TYPE_A = 1;
        int TYPE_B = 2;
        int TYPE_C = 3;
        int TYPE_D = 4;
    }

    public interface ParamKeys {
        String keyName = StringDecoder.decode(new byte[] {},
                                              new byte[] {});
        String keyValue = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public interface ErrorCodes {
        int CODE_A = 1;
        int CODE_B = 2;
        int CODE_C = 3;
        int CODE_D = 4;
        int CODE_E = 5;
        int CODE_F = 6;
    }
}
