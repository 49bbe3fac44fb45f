package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class SafeJsonArray {
    private final List<Object> values;

    public SafeJsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new JSONArray with the elements of the given Java array.
     *
     * @param o a Java array whose elements are wrapped and added.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public SafeJsonArray(Object o) throws JSONException {
        if (!o.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + o.getClass());
        }
        int length = Array.getLength(o);
        values = new ArrayList<Object>(length);

        for (int i = 0; i < length; i++) {
            addValue(JsonObject.wrap(Array.get(o, i)));
        }
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    public SafeJsonArray addValue(Object value) {
        values.add(value);
        return this;
    }
    public SafeJsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public SafeJsonArray addDouble(double value) throws JSONException {
        values.add(JsonUtils2.checkFinite(value));
        return this;
    }

    public SafeJsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    public SafeJsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     */
    public SafeJsonArray setValue(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkFinite(((Number) value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array has no
     * value at {@code index}.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns true if this array has no value at {@code index}, or if it contains
     * a null value at {@code index}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       that value is the null reference. This method returns
     *                       normally if the value is {@code JsonObject#NULL}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} as a string, or an empty string if
     * the value is null .
     *
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} as a string.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       the value cannot be coerced to a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonUtils2.toStringValue(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(index, object,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonUtils2.toStringValue(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or false if the array
     * has no value at {@code index} or it cannot be coerced to a boolean.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index}, or 0 if the array has no value at
     * {@code index}.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index}, or 0L if the array has no value at
     * {@code index}.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index} or it cannot be coerced to a long.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonUtils2.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index} or it cannot be coerced to an int.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonUtils2.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index} or it cannot be coerced to a boolean.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonUtils2.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or
     *                       if the value cannot be coerced to a {@code
     *                       double}.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonUtils2.toDouble(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index}, or NaN if the array
     * has no value at {@code index} or it cannot be coerced to a double.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index} or it cannot be coerced to a double.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonUtils2.toDouble(opt(index));
        return result != null ? result : fallback;
    }



    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     */
    public SafeJsonArray putInt(int index, int value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     */
    public SafeJsonArray putDouble(int index, double value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     */
    public SafeJsonArray put(int index, long value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     */
    public SafeJsonArray put(int index, boolean value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       that value is not a JSONArray.
     */

    public SafeJsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof SafeJsonArray) {
            return (SafeJsonArray) object;
        } else {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, the value is {@code JsonObject#NULL}, or the value
     * is not a JSONArray.
     */
    public SafeJsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof SafeJsonArray ? (SafeJsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       that value is not a JSONObject.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index} or the value is not a JSONObject.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are taken from {@code names}.
     */
    public JsonObject toJsonObject(SafeJsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonUtils2.toStringValue(names.opt(i));
            result.putValue(name, opt(i));
        }
        return result;
    }

    /**
     * Returns a new string by alternating this array's values with {@code
     * separator}.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a JSON string, indented by {@code indentSpaces}.
     */
    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    @Override public boolean equals(Object o) {
        return o instanceof SafeJsonArray && ((SafeJsonArray) o).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    /**
     * Creates a new JSONArray with values from the given JSON string.
     *
     * @param json A JSON-encoded array value (starting with '[').
     */
    public SafeJsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }





    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public SafeJsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Iterator iterator = copyFrom.iterator(); iterator.hasNext();) {
                addValue(JsonObject.wrap(iterator.next()));
            }
        }
    }

    /**
     * Creates a new JSONArray from the next value of the given tokener.
     *
     * @param readFrom a tokener whose next value must be an array.
     */
    public SafeJsonArray(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof SafeJsonArray) {
            this.values = ((SafeJsonArray) object).values;
        } else {
            throw JsonUtils2.typeError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} as a boolean.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       the value cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonUtils2.toBoolean(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonUtils2.toLong(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonUtils2.toInteger(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addChecked(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkFinite(((Number) value).doubleValue());
        }
        addValue(value);
    }
}
