/*
 * toJson passes the runtime class, so each subclass is converted as its own type.
 */
package unnamed;

import org.json.JSONObject;

public class SerializableModel {
    public JSONObject toJson() {
        return JsonConverter.convert(this, this.getClass());
    }
}
