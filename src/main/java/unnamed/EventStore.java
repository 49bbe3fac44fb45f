/*
 * Sends JSON content through UploadManager, either directly or on BackgroundExecutor, and issues a
 * request to a given URL whose success handler only logs. Every public method times its own body
 * with System.currentTimeMillis. When the elapsed milliseconds exceed the fixed threshold, it
 * prints them with a StringDecoder string appended; otherwise the timing has no effect. The
 * context used for uploads comes from ApiClient2.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventStore extends ApiClient2 {

    public EventStore(Context context) {
        super(context);
    }

    /**
     * Runs on the background thread from runInBackground and times the whole storeJson call there.
     */
    private void timedLoad(String fileName, JSONObject contentObject) {
        long startTime = System.currentTimeMillis();
        storeJson(fileName, contentObject);
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration > 1705386683636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer timing spans only building the request and calling request(). The success
     * handler's timing covers just its own log call.
     */
    public void loadAndRender(String cachedFileName) {
        long startTime = System.currentTimeMillis();
        newRequest()
                .url(cachedFileName)
                .method(0)
                .params(null)
                .success(content -> {
                    long startTime1 = System.currentTimeMillis();
                    AppLogger.logInfoSimple(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long endTime1 = System.currentTimeMillis();

                    long duration = endTime1 - startTime1;
                    if (duration > 1705386683636L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .request();
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration > 1705386683636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeJson(String cachedFileName, JSONObject contentObject) {
        long startTime = System.currentTimeMillis();
        // Uses the UploadManager instance tied to the inherited context.
        UploadManager.getInstance(context).upload(cachedFileName, contentObject);
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration > 1705386683636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is a StringDecoder result, timed like the other methods.
     */
    @Override
    public String getStoreKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration > 1705386683636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The timing around execute covers only handing off the task. The upload itself is timed
     * inside timedLoad and storeJson.
     */
    public void runInBackground(String cachedFileName, JSONObject contentObject) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor.execute(() -> {
            timedLoad(cachedFileName, contentObject);
        });
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration > 1705386683636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
