/*
 * Builds and packages statistics records. Stat entities are created with the current session id
 * and server time and start flagged as neither upload-enabled nor uploaded. A batch of them is
 * later wrapped into one JSON report, where each event entry carries its parameters, both session
 * ids, the shared event time and the record's age against current server time. The class also
 * extracts one string per element from a JSON array and starts dedicated HandlerThreads that back
 * Handlers.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计相关工具方法
 * - 构建 Stat、构建 JSON、打印日志、创建 HandlerThread 等
 */
public final class StatHelper {

    /**
     * 简单日志（当前不输出内容）
     */
    public static void logMessage(String message) {
        // The message is not written anywhere; the body only measures its own elapsed time like
        // the other helpers.
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建一个新的 Stat 实体
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonContent) {
        long startTime = System.currentTimeMillis();

        Stat s = new Stat();

        // 通过 SessionManager 获取 sessionId
        s.sessionId = SessionManager.getSessionId();
        s.eventName = eventName;
        // Null content becomes an empty string, so buildReportJson later sees it as empty and uses
        // a fresh params object instead of parsing.
        s.content = jsonContent == null ? "" : jsonContent.toString();
        // The record time uses server time so buildReportJson can subtract it from the report's
        // server time. For example, caching at 1000000 and reporting at 1005000 gives an age of
        // 5000.
        s.statCacheTime = ServerClock.getServerTime();
        // New records start as neither upload-enabled nor uploaded.
        s.uploadEnable = false;
        s.uploadSuccess = false;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    // ===================== HandlerThread 相关 =====================

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();

        // With a null callback, messages go to Handler.handleMessage, so this handler suits
        // posting Runnables to its own new thread.
        Handler handler = createHandlerWithCallback(threadName, null);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    /**
     * 解析 JSON 中数组里每个对象的某个字符串字段，返回字符串列表
     */
    @Nullable
    public static List<String> parseStringList(JSONObject data) {
        long startTime = System.currentTimeMillis();

        // A null input returns null rather than an empty list, and so does a missing or empty
        // array, so callers must null-check the result.
        if (data == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683637L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray list = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list == null || list.length() == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683637L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The capacity is preset to the array length because exactly one string is added per
        // element, in array order.
        List<String> list2 = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonOne = list.optJSONObject(i);
            // optString yields an empty string when the field is absent, so each element still
            // adds one entry and the list length matches the array.
            String s = jsonOne.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            list2.add(s);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list2;
    }

    /**
     * 创建带 Callback 的 Handler
     */
    @NonNull
    public static Handler createHandlerWithCallback(
            @NonNull String threadName,
            @Nullable Handler.Callback callback
    ) {
        long startTime = System.currentTimeMillis();

        // Each call starts a new thread that this class never quits; the caller owns it and can
        // stop it through the returned handler's looper.
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();

        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // Handler is bound to a live looper.
        Handler handler = new Handler(handlerThread.getLooper(), callback);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    /**
     * 构建上报 JSON 包
     */
    @Nullable
    public static JSONObject buildReportJson(
            List<Stat> statList,
            long eventTime
    ) {
        long startTime = System.currentTimeMillis();

        // 数据壳
        JSONObject data = new JSONObject();

        // 事件队列
        JSONArray eventSet = new JSONArray();

        try {
            // 服务器时间
            long serverTime = ServerClock.getServerTime();
            // 会话 Id
            String sessionId = SessionManager.getSessionId();

            // 事件集合
            for (Stat stat : statList) {
                // One JSON object is built per Stat, holding the event name, its session id, a
                // params object parsed from the stored content, and the record's age.
                JSONObject eventObj = new JSONObject();

                // 事件名称
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                // 会话 Id
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                // 事件参数
                JSONObject params = TextUtils.isEmpty(stat.content)
                        ? new JSONObject()
                        : new JSONObject(stat.content);

                // 包装数据：当前会话 Id、事件时间、事件的会话 Id
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                // The same eventTime argument is stamped on every event in the batch.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTime);
                // The current session id and the record's own session id are both kept; they
                // differ when the Stat was cached in an earlier session.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                // Age of the record, computed as the report's server time minus the server time
                // stored by createStat.
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);

                eventSet.put(eventObj);
            }

            // The array is attached only after the loop. Stored content that is not valid JSON
            // throws JSONException, which skips this put, so the whole batch yields null even if
            // earlier events were built.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSet);
        } catch (JSONException e) {
            // 记录 JSON 异常
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        // The result is returned only when the events array was attached. An empty statList still
        // returns an object with an empty array, while a JSON failure returns null.
        if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683637L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

}
