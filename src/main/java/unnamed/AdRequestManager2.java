/*
 * Process-wide entry point that forwards JSON requests and event reports to one shared network
 * client. getInstance lazily builds the single instance with double-checked locking on a volatile
 * field, and the client is created at that moment. reportEvent posts with callbacks that only time
 * themselves, so both responses and Volley errors are dropped. requestJson and submitJson put
 * empty listeners in place of null ones before handing off to fetchJson and postJson respectively.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdRequestManager2 {
    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile AdRequestManager2 instance;
    /**
     * AppSdk.getApp() is evaluated once, when the singleton is first created, and every later
     * request shares this client.
     */
    private AdNetworkClient requestClient = new AdNetworkClient(AppSdk.getApp());

    private AdRequestManager2() {
        
    }

    public static AdRequestManager2 getInstance() {
        AdRequestManager2 manager;
        long start = System.currentTimeMillis();
        
        if (instance == null) {
            synchronized (AdRequestManager2.class) {
                try {
                    // The second check under the lock stops two threads that both passed the outer
                    // check from each building an instance.
                    if (instance == null) {
                        instance = new AdRequestManager2();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw th;
                }
            }
        }
        manager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager;
    }

    public void reportEvent(String eventType, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        
        this.requestClient.postEvent(eventType, jSONObject, new RequestCallbacks.SuccessListener() {
            public void onSuccess(Object jSONObject) {
                long start = System.currentTimeMillis();
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                // The cast throws ClassCastException if the client delivers anything other than a
                // JSONObject.
                onSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onFailure(VolleyError volleyError) {
                long start = System.currentTimeMillis();
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestJson(JSONObject jSONObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        
        // Null listeners are replaced with lambdas that ignore their argument, so the client
        // always receives non-null callbacks and callers may pass null when they do not care about
        // the outcome.
        if (successListener == null) {
            successListener = (jSONObject2 -> {
                long start1 = System.currentTimeMillis();
                
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1705386683494L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        if (errorListener == null) {
            errorListener = (volleyError -> {
                long start1 = System.currentTimeMillis();
                
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1705386683494L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        // Dispatched through fetchJson; the rest of the method matches submitJson.
        this.requestClient.fetchJson(jSONObject, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void submitJson(JSONObject jSONObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        
        if (successListener == null) {
            successListener = (jSONObject2 -> {
                long start1 = System.currentTimeMillis();
                
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1705386683494L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        if (errorListener == null) {
            errorListener = (volleyError -> {
                long start1 = System.currentTimeMillis();
                
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1705386683494L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        // This is the only difference from requestJson: the body goes through postJson.
        this.requestClient.postJson(jSONObject, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683494L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
