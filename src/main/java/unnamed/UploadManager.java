/*
 * Keeps one process-wide uploader that queues JSON bodies with their URLs, lets an optional filter
 * veto each one, and sends everything queued at once. upload adds to the queue under the object's
 * lock and then calls flush. flush swaps the queue for a copy under the lock and sends outside it,
 * so a slow send never holds the lock. Install the filter with submit before any uploads it should
 * screen.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of JSON uploads (url, body) for the stats reporters. A filter (JsonCallback3) installed by submit
 * decides which uploads go out; flush sends what is queued through the SDK's JSON request path.
 */
public class UploadManager {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile UploadManager instance;

    private final Context context;
    private final List<Object[]> pending = new ArrayList<>();
    private JsonCallback3 filter;

    private UploadManager(Context context) {
        // Keeps the application context when there is one, so the long-lived singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void submit(JsonCallback3 filter) {
        this.filter = filter;
    }

    public void upload(String url, JSONObject body) {
        synchronized (this) {
            // A filter that returns false drops the upload entirely. With no filter installed,
            // every upload is queued.
            if (filter != null && !filter.handle(url, body)) {
                return;
            }
            pending.add(new Object[]{url, body});
        }
        flush();
    }

    public void flush() {
        List<Object[]> batch;
        synchronized (this) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] item : batch) {
            ((JsonRequestBuilder) JsonRequestBuilder.create(context).url((String) item[0])
                    .body((JSONObject) item[1]).retryCount(1).build()).send();
        }
    }
}
