/*
 * Callback that receives one org.json object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {
    void onJsonReceived(JSONObject json);
}
