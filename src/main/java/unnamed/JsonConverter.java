/*
 * Serialises a bean with fastjson and parses the text back as an org.json object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bean's readable properties as a JSON object.
 */
public class JsonConverter {

    public static JSONObject convert(Object bean, Class<?> type) {
        try {
            // cast throws ClassCastException when the bean isn't of the given type; text org.json
            // can't parse gives an empty object instead.
            return new JSONObject(JSON.toJSONString(type.cast(bean)));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
