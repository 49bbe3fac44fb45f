/*
 * Process-wide singleton that runs app-update work and ad statistics. submit and load build a
 * worker reflectively from the builder's class, wire it to a callback and run it on a shared
 * cached thread pool, so results arrive on pool threads; an instantiation failure goes straight to
 * the same callback. The track methods assemble a JSONObject of slot, time, status and extras and
 * hand it to StatsReporter, but only after getInstance(Context) has stored an application context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the app-update jobs of a {@link RequestBuilder}: the update check ({@link #submit}) and the package
 * download ({@link #load}), each on a worker thread.
 */
public final class AdManager {

    private static AdManager instance;

    /**
     * A cached pool creates threads as jobs arrive and reuses idle ones, so concurrent checks and
     * downloads don't queue behind each other; it is never shut down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Runs the builder's check worker; its answer reaches the builder's check listener. */
    public void submit(RequestBuilder builder) {
        DelegatingAdListener callback = new DelegatingAdListener();
        callback.bind(builder);
        try {
            // newInstance needs an accessible no-argument constructor; any exception from creating
            // or configuring the worker, or from execute rejecting it, is reported through
            // callback.onError instead of being thrown.
            BaseAd worker = builder.getAdClass().newInstance();
            worker.setBuilder(builder);
            worker.setCallback(callback);
            executor.execute(worker);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Downloads the package of an update with the builder's download task. */
    public void load(AdEvent update, RequestBuilder builder) {
        // The dispatcher is given both the builder and the update before the task exists, so a
        // failure to create the task can still be reported with them.
        DownloadCallbackDispatcher callback = new DownloadCallbackDispatcher();
        callback.setController(builder);
        callback.setConfig(update);
        try {
            DownloadTask task = builder.getDownloadTaskClass().newInstance();
            task.setRequest(builder);
            task.setDownloadInfo(update);
            task.setListener(callback);
            executor.execute(task);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    // The ad statistics StatsReporter hands over (trackAd*): each becomes one event of the statistics.
    private Context context;

    public static synchronized AdManager getInstance(Context context) {
        AdManager manager = getInstance();
        if (manager.context == null && context != null) {
            // Only the first non-null context is stored, converted to its application context;
            // later calls don't replace it.
            manager.context = context.getApplicationContext();
        }
        return manager;
    }

    public void trackFromSlot(int nativeFlag, String adSlot, String adScene, String adType, String content) {
        // Passes four extra key/value pairs through the varargs tail; the task, time and extras
        // are null and the status is -1.
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null, adSlot, null, -1, null, null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), nativeFlag, StringDecoder.decode(new byte[]{}, new byte[]{}), adScene,
                StringDecoder.decode(new byte[]{}, new byte[]{}), adType, StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    public void trackImpression(PendingTask task, String adSlot, String timeStr, int adStatus, Map<String, Object> extraParams) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), task, adSlot, timeStr, adStatus, extraParams, null);
    }

    public void trackClick(String adSlot, String adMarkType, String adTimeStr, int adStatus, Map<String, Object> extraParams) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null, adSlot, adTimeStr, adStatus, extraParams, null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), adMarkType);
    }

    public void trackLoad(PendingTask task, String adSlot, String timeStr, int adStatus, Map<String, Object> extraParams,
                          Map<String, Object> extraInfo) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), task, adSlot, timeStr, adStatus, extraParams, extraInfo);
    }

    public void trackShow(PendingTask task, String adSlot, String timeStr, int adStatus, Map<String, Object> extraParams) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), task, adSlot, timeStr, adStatus, extraParams, null);
    }

    public void trackExtended(PendingTask task, String adSlot, String timeStr, int adStatus, Map<String, Object> extraParams,
                              Map<String, Object> extraInfo) {
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), task, adSlot, timeStr, adStatus, extraParams, extraInfo);
    }

    private void track(String event, PendingTask task, String adSlot, String timeStr, int adStatus,
                       Map<String, Object> extraParams, Map<String, Object> extraInfo, Object... pairs) {
        // Without a stored context nothing is built or sent, so events tracked before
        // getInstance(Context) has run are dropped silently.
        if (context == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            if (task != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), task.getText());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlot);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStr);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus);
            // pairs is read as alternating String keys and values; a trailing unpaired element is
            // ignored, so an array of length 3 uses only pairs[0] and pairs[1].
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                data.put((String) pairs[i], pairs[i + 1]);
            }
            if (extraParams != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extraParams));
            }
            if (extraInfo != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extraInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even when building hit a JSONException, in which case data holds only the entries
        // put before it.
        StatsReporter.getInstance(context).sendEvent(event, data);
    }
}
