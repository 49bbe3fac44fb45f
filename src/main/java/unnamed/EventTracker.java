/*
 * A lazily created singleton whose track passes each event straight to EventReporter2's singleton.
 * The stage helpers build an event holding the numeric stage and the granted flag and track it
 * under one fixed event name.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event tracker as its callers name it: events go to EventReporter2's queue. The permission screen's
 * stage events carry whether the permission was granted.
 */
public class EventTracker {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EventTracker instance;

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject eventData) {
        EventReporter2.getInstance().trackEventData(eventName, eventData);
    }

    private static void sendStage(int stage, boolean granted) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
            // Takes the application from AppSdk, so the static stage helpers need no context from
            // their callers.
            getInstance(AppSdk.getApp()).track(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The phone-state permission stage of the permission screen. */
    public static void sendStage221(boolean granted) {
        sendStage(221, granted);
    }

    /** The permission screen's stage after its request. */
    public static void sendStage211(boolean granted) {
        sendStage(211, granted);
    }
}
