/*
 * Builds JSON event payloads and routes each one through sendEvent. When DeviceConfig2 reports
 * sandbox mode, sendEvent holds the event in an in-memory list; otherwise it hands the event to
 * EventStore.storeJson. flushCachedEvents later replays that list through sendEvent and then
 * flushes UploadManager. reportEvent and reportEventWithValue also pass the same payload to
 * ReportSender. reportEvent reads and then clears the static pendingParam, so a value set through
 * setPendingParam goes to the next reportEvent call only. The trackAd methods take no part in this
 * routing and forward their arguments unchanged to AdManager.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计逻辑处理类
 */
public class StatsReporter {
    /**
     * Process-wide singleton, created lazily by getInstance.
     */
    private static StatsReporter instance;
    /**
     * The application context is kept rather than the caller's context, so the singleton does not
     * hold on to whichever Context the first caller passed.
     */
    private Context appContext;
    private EventStore eventStore;
    // 事件缓存列表
    private List<PendingEvent> pendingEvents;
    // 待发送事件信息
    private static volatile String pendingParam;

    /**
     * Pairs a name with a reference to its payload; the JSONObject is stored as passed, so any
     * later change to it by a caller shows up when the event is replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    // 设置当前事件信息
    public static void setPendingParam(String param) {
        // Stays set until the next reportEvent finds it non-empty, adds it to that payload and
        // resets it to null.
        pendingParam = param;
    }

    private StatsReporter(Context context) {
        appContext = context.getApplicationContext();
        eventStore = new EventStore(appContext);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static StatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(context);
                }
            }
        }
        return instance;
    }

    // 向 JSON 中的子对象写入两个值，解析失败时返回原字符串
    public static String addNestedFields(String json, String firstValue, String secondValue) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject nested = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested);
            }
            // Under org.json, putting a null value removes that key, so a null firstValue or
            // secondValue leaves that entry out.
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    public void ping() {
    }

    public void reportUrlWithTimestamp(String url, long timestamp) {
        // A null or empty url, or a timestamp of 0 or below, is logged as a warning and nothing is
        // loaded.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            AppLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The caller's timestamp only gates the request; the query parameter added below carries
        // the current time, not this value.
        if (!isSameDay(timestamp)) {
            AppLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        builder.appendQueryParameter(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis())
        );
        String finalUrl = builder.build().toString();
        AppLogger.logInfoSimple(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // The final URL, with both query parameters appended, is what EventStore loads.
        eventStore.loadAndRender(finalUrl);
    }

    /**
     * Both calendars use the default time zone, and the result compares their DAY_OF_YEAR fields.
     */
    private boolean isSameDay(long timestamp) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public void sendSimpleEvent(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The single routing point for every send method below. The sandbox check is made on each
     * call, so the same event can be cached or stored depending on the mode at that moment.
     */
    public void sendEvent(String eventName, JSONObject eventData) {
        if (ModuleRegistry.getModule(DeviceConfig2.class).isSandbox()) {
            cacheEvent(eventName, eventData);
        } else {
            eventStore.storeJson(eventName, eventData);
        }
    }

    /**
     * The list is created lazily and is not bounded; it grows until flushCachedEvents runs with
     * discardEvents false.
     */
    private void cacheEvent(String eventName, JSONObject eventData) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventData));
    }

    /**
     * When eventData is non-null, the key is added to the caller's own object, and an existing
     * value under that key is overwritten.
     */
    public void sendJsonEvent(String eventName, JSONObject eventData) {
        try {
            JSONObject data;
            if (eventData == null) {
                data = new JSONObject();
            } else {
                data = eventData;
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as sendJsonEvent; the caller's object is modified in the same way.
     */
    public void sendKeyedEvent(String eventName, JSONObject eventData) {
        try {
            JSONObject data;
            if (eventData == null) {
                data = new JSONObject();
            } else {
                data = eventData;
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null map sends a null payload. Any exception raised while converting the map is printed,
     * and the event is dropped.
     */
    public void sendMapEvent(String eventName, Map<?, ?> mapData) {
        try {
            JSONObject data = mapData == null ? null : new JSONObject(mapData);
            sendEvent(eventName, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEvent(String eventType) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // The static value is consumed here: it is cleared after being added, so a second
            // reportEvent call without a new setPendingParam sends no such entry.
            if (!TextUtils.isEmpty(pendingParam)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingParam);
                pendingParam = null;
            }
            // The same JSONObject goes to both sendEvent and ReportSender, so in sandbox mode the
            // cached event shares it with the report call.
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            ReportSender.getInstance().report(
                    appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEventWithValue(String eventName, String value) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // An empty or null value is left out instead of being sent as an empty entry.
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            ReportSender.getInstance().report(
                    appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTiming(String metricName, long durationMs) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metricName);
            // The duration is stored as a JSON number, not a string.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportDefaultEvent() {
        JSONObject data = new JSONObject();
        try {
            data.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            data.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This path goes straight to DeviceConfig2.reportEvent and bypasses sendEvent, so it is
        // never held in the sandbox cache.
        ModuleRegistry.getModule(DeviceConfig2.class).reportEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public void reportUserAction(String actionType, String eventName, String param) {
        // Without an event name nothing is built or sent; param and actionType are each added only
        // when non-empty.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(param)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            if (!TextUtils.isEmpty(actionType)) {
                data.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportUserEvent(int entryId, PendingTask pendingTask, String adSlot, String adScene,
                                long extraValue, Map<String, Object> extraParams) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryId);
            // pendingTask must be non-null: a NullPointerException here is not a JSONException and
            // escapes the catch.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTask.getText());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adScene);
            UserInfo userInfo = ModuleRegistry.getModule(UserAccountService.class).getUserInfo();
            // When there is no user info, city is null, and putting null removes the key, so the
            // payload then has no city entry.
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // Only positive values are recorded; 0 or a negative extraValue is omitted.
            if (extraValue > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
            // Entries from extraParams are written last, so a key that matches an earlier field
            // replaces its value.
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendTypedEvent(int adVersion, String adFormat, String scene, String subType) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adVersion);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adFormat);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
            // subType is optional and is added only when non-empty.
            if (!TextUtils.isEmpty(subType)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subType);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendPairEvent(String firstValue, String secondValue) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even when one of the puts above failed, in which case it carries only
        // the fields written before the failure.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }

    public void sendEmptyEvent() {
        // A null payload travels as is to storeJson, or into the cache in sandbox mode.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void sendNamedEvent(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackAdFromSlot(int nativeFlag, String adSlot, String adScene, String adType, String content) {
        AdManager.getInstance(appContext).trackFromSlot(
                nativeFlag, adSlot, adScene, adType, content);
    }

    public void trackAdImpression(PendingTask pendingTask, String adSlot, String timeStr,
                                  int adStatus, @Nullable Map<String, Object> extraParams) {
        AdManager.getInstance(appContext).trackImpression(
                pendingTask, adSlot, timeStr, adStatus, extraParams);
    }

    public void trackAdClick(String adSlot, String adMarkType, String adTimeStr,
                             int adStatus, @Nullable Map<String, Object> extraParams) {
        AdManager.getInstance(appContext).trackClick(
                adSlot, adMarkType, adTimeStr, adStatus, extraParams);
    }

    public void trackAdLoad(PendingTask pendingTask, String adSlot, String timeStr,
                            int adStatus, @Nullable Map<String, Object> extraParams,
                            Map<String, Object> extraInfo) {
        AdManager.getInstance(appContext).trackLoad(
                pendingTask, adSlot, timeStr, adStatus, extraParams, extraInfo);
    }

    public void trackAdShow(PendingTask pendingTask, String adSlot, String timeStr,
                            int adStatus, @Nullable Map<String, Object> extraParams) {
        AdManager.getInstance(appContext).trackShow(
                pendingTask, adSlot, timeStr, adStatus, extraParams);
    }

    public void trackAdExtended(PendingTask pendingTask, String adSlot, String timeStr,
                                int adStatus, @Nullable Map<String, Object> extraParams,
                                Map<String, Object> extraInfo) {
        AdManager.getInstance(appContext).trackExtended(
                pendingTask, adSlot, timeStr, adStatus, extraParams, extraInfo);
    }

    public void uploadPendingStats() {
        // A fresh request is built for each call and handed to UploadManager for submission.
        UploadManager.getInstance(appContext).submit(new RequestBuilder2().create());
    }

    /**
     * When discardEvents is true, nothing happens at all: cached events stay in the list, and no
     * upload flush is made.
     */
    public void flushCachedEvents(boolean discardEvents) {
        if (!discardEvents) {
            if (pendingEvents != null) {
                // Each cached event goes back through sendEvent, so the sandbox check is made
                // again for it before the list is cleared.
                for (PendingEvent event : pendingEvents) {
                    sendEvent(event.eventName, event.eventData);
                }
                pendingEvents.clear();
            }
            UploadManager.getInstance(appContext).flush();
        }
    }

    /**
     * Matches networkType against three decoded names in order and returns the first matching
     * network; a null or unmatched value yields other.
     */
    private UROIAdEnum.ADN toAdNetwork(String networkType) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }
}
