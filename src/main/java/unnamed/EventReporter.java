/*
 * Turns ad request records, strategy session records, error beans and coded events into named JSON
 * events and hands each one to ReportManager's store. A record becomes JSON when fastjson
 * serialises it and org.json parses the result back, so its bean properties become the event's
 * properties. forwardWith then adds extra key/value pairs, and forwardEvent stamps the session id
 * last unless the data already has one. JSON errors are printed and swallowed rather than thrown.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's statistics entry: ad request records, error beans and coded ad events become events of the
 * statistics sink ({@link ReportManager}), which queues them in the local stats database until they are uploaded.
 */
public final class EventReporter {
    /**
     * Event names and property keys, decoded once when the class loads; every event of one kind
     * uses the same constant.
     */
    static final String EVENT_REQUEST_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_REQUEST_DETAILS = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_REQUEST_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_AD_LOG = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_STRATEGY_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_STRATEGY_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_STRATEGY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_NETWORK = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_SOURCE_SKIPPED = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_BID_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_WIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG = EventReporter.class.getSimpleName();

    private EventReporter() {
    }

    /** The statistics session every event of this run belongs to. */
    public static String getCurrentSession() {
        return SessionManager.getSessionId();
    }

    /** Hands one event to the statistics sink, stamped with the current session. */
    public static void forwardEvent(String eventName, JSONObject params) {
        // A null params gets a fresh object. A non-null one is changed in place, so the caller's
        // own object gains the session key.
        JSONObject data = params == null ? new JSONObject() : params;
        try {
            // An existing session key is kept, so a record that carries its own session is not
            // overwritten.
            if (!data.has(KEY_SESSION)) {
                data.put(KEY_SESSION, getCurrentSession());
            }
        } catch (JSONException e) {
            // If the put fails, the event is still stored, only without a session.
            e.printStackTrace();
        }
        ReportManager.getInstance().store(eventName, data);
    }

    /** An error report bean, its fields as the event's properties. */
    public static void reportBean(AbstractBase bean) {
        forwardEvent(EVENT_ERROR, toJson(bean));
    }

    /** The start of an ad request. */
    public static void reportSession(RequestRecord record) {
        forwardEvent(EVENT_REQUEST_SESSION, toJson(record));
    }

    /** The sources an ad request went through. */
    public static void reportDetails(RequestRecord record) {
        forwardEvent(EVENT_REQUEST_DETAILS, toJson(record));
    }

    /** How an ad request ended. */
    public static void reportResult(RequestRecord record) {
        forwardEvent(EVENT_REQUEST_RESULT, toJson(record));
    }

    /** A coded event of an ad position. */
    public static void reportEventWithCode(String positionId, int code) {
        // A fresh object carries only the position and code, plus the session that forwardEvent
        // adds.
        forwardWith(EVENT_AD_CODE, new JSONObject(), KEY_POSITION, positionId, KEY_CODE, code);
    }

    /** A coded event of one loader's strategy session. */
    public static void reportEventWithCode(SessionRecord record, int code) {
        // The code is added to the record's own properties and overwrites any property with the
        // same key.
        forwardWith(EVENT_AD_CODE, toJson(record), KEY_CODE, code);
    }

    /** A coded log line of the ad chain. */
    public static void reportEvent(int code, String message) {
        forwardWith(EVENT_AD_LOG, new JSONObject(), KEY_CODE, code, KEY_MESSAGE, message);
    }

    /** A step of an ad strategy session. */
    public static void reportAction(SessionRecord record) {
        forwardEvent(EVENT_STRATEGY_ACTION, toJson(record));
    }

    /** The time an ad strategy session took (its record carries the times). */
    public static void printElapsed(SessionRecord record) {
        forwardEvent(EVENT_STRATEGY_TIME, toJson(record));
    }

    /** A coded detail of an ad strategy session: the cache key and the ad network concerned. */
    public static void reportDetail(SessionRecord record, String key, int code, String network) {
        forwardWith(EVENT_STRATEGY_DETAIL, toJson(record), KEY_KEY, key, KEY_CODE, code, KEY_NETWORK, network);
    }

    /** A coded log line of one loader's strategy session. */
    public static void reportEvent(SessionRecord record, int code, String message) {
        forwardWith(EVENT_AD_LOG, toJson(record), KEY_CODE, code, KEY_MESSAGE, message);
    }

    /** Why a source was skipped before loading (the filter's code), kept on the record and reported. */
    public static void setCounterCode(SessionRecord record, int code) {
        // A null record is still reported, as an event that holds only the session.
        if (record != null) {
            // The code is set before serialising, so the event carries it as one of the record's
            // properties.
            record.setStrategyCode(code);
        }
        forwardEvent(EVENT_SOURCE_SKIPPED, toJson(record));
    }

    /** The outcome of a bidding round for one loader: won or lost, at the given price in cents. */
    public static void reportCustomEvent(SessionRecord record, boolean win, int priceCents) {
        // win is stored as a JSON boolean and the price as an int, for example 150 for 1.50.
        forwardWith(EVENT_BID_RESULT, toJson(record), KEY_WIN, win, KEY_PRICE, priceCents);
    }

    /** Puts the given keys and values (key, value, ...) into the event's data and hands it on. */
    static void forwardWith(String eventName, JSONObject data, Object... keysAndValues) {
        // Reads pairs two at a time: keys at even indexes must be Strings and each value follows
        // its key, so the array needs an even length. For example, (KEY_CODE, 3, KEY_MESSAGE, "x")
        // adds two properties.
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                data.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A failing put stops the remaining pairs, but the event is still forwarded with what
            // was added so far.
            e.printStackTrace();
        }
        forwardEvent(eventName, data);
    }

    /**
     * Serialises the bean to a JSON string with fastjson and parses it back into an org.json
     * object. A null bean, or a string that does not parse as an object, gives an empty object
     * rather than null, so callers can always add keys.
     */
    static JSONObject toJson(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
