/*
 * Declares a single callback that receives a parsed JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * JSON回调接口
 */
public interface JsonCallback {
    void onJsonReceived(JSONObject json);
}
