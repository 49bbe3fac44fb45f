/*
 * Keeps one JSON object in a PrefStore by writing its text form under a single key and parsing it
 * back on load. Each save replaces the earlier value.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheStore {
    private final PrefStore store = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void saveJson(JSONObject config) {
        long startTime = System.currentTimeMillis();
        // The object is stored as its toString() text, so a later save fully overwrites the
        // earlier one.
        store.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705386683497L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns an empty object when nothing is stored, null when the stored text is not valid JSON.
    public JSONObject loadJson() {
        long startTime = System.currentTimeMillis();
        String configStr = store.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject exposeJson = null;
        // Missing or empty stored text yields a fresh empty object, so first-run callers need no
        // null check for that case.
        if (TextUtils.isEmpty(configStr)) {
            exposeJson = new JSONObject();
        } else {
            try {
                exposeJson = new JSONObject(configStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705386683497L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exposeJson;
    }
}
