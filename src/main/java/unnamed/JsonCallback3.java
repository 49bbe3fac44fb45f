/*
 * Callback receiving a key and its JSON object and returning a boolean outcome.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback3 {

    boolean handle(String key, JSONObject jsonObject);
}
