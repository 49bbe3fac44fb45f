package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * JSON values. Values can be created with
 * {@link #put put} or by using the {@code JsonObject(Map)} and {@code
 * JsonObject(String)} constructors. Alternatively,
 * the {@link JSONStringer} class can be used to write JSON documents directly.
 *
 * <p>Instances of this class are not thread safe. The insertion order of
 * the mappings is kept.
 */
public class JsonObject {

    private static final Double NEGATIVE_ZERO = -0.0;

    /**
     * A sentinel value used to explicitly define a value as {@code null}.
     * Its {@code equals} also returns true for {@code null}.
     */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }
        @Override public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    };

    /**
     * JsonObjects internal representation is a {@link Map}.
     */
    private final LinkedHashMap<String, Object> map;

    /**
     * Creates a {@code JsonObject} with no name/value mappings.
     */
    public JsonObject() {
        map = new LinkedHashMap<String, Object>();
    }

    /**
     * Creates a new {@code JsonObject} by copying all name/value mappings from
     * the given map.
     *
     * @param copyFrom a map whose keys are of type {@link String} and whose
     *     values are of supported types.
     * @throws NullPointerException if any of the keys in {@code copyFrom} is
     *     {@code null}.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            map.put(key, wrap(entry.getValue()));
        }
    }

    /**
     * Creates a new {@code JsonObject} with name/value mappings from the next
     * object in the tokener.
     *
     * @param readFrom a tokener whose nextValue() method will yield a
     *     {@code JsonObject}.
     * @throws JSONException if the parse fails or it
     *     does not yield a {@code JsonObject}.
     */
    public JsonObject(JsonTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonObject) {
            this.map = ((JsonObject) object).map;
        } else {
            throw JsonUtils2.typeError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JsonObject} with name/value mappings from the JSON
     * string.
     *
     * @param json a JSON-encoded string containing an object.
     * @throws JSONException if the parse fails or it
     *     does not yield a {@code JsonObject}.
     */
    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Creates a new {@code JsonObject} by copying mappings for the listed names from
     * the given object. Names that aren't present in {@code copyFrom} will be
     * skipped.
     */
    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                map.put(name, value);
            }
        }
    }

    /**
     * Returns the number of name/value mappings in this object.
     */
    public int length() {
        return map.size();
    }

    /**
     * Returns the names of the mappings in this object as a
     * {@code SafeJsonArray}, or {@code null} if this object is empty.
     */
    public SafeJsonArray names() {
        return map.isEmpty() ? null : new SafeJsonArray(new ArrayList<String>(map.keySet()));
    }

    /**
     * Returns the value mapped by {@code name}, or throws if no such mapping exists.
     *
     * @throws JSONException if no such mapping exists.
     */
    public Object get(String name) throws JSONException {
        Object result = map.get(name);
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name}, or null if no such mapping
     * exists.
     */
    public Object opt(String name) {
        return map.get(name);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a boolean or
     * can be coerced to a boolean.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to
     *     a boolean.
     */
    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonUtils2.toBoolean(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a boolean or
     * can be coerced to a boolean. Returns false otherwise.
     */
    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a boolean or
     * can be coerced to a boolean. Returns {@code fallback} otherwise.
     */
    public boolean optBoolean(String name, boolean fallback) {
        Object object = opt(name);
        Boolean result = JsonUtils2.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a double or
     * can be coerced to a double.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to
     *     a double.
     */
    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonUtils2.toDouble(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a double or
     * can be coerced to a double. Returns {@code NaN} otherwise.
     */
    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a double or
     * can be coerced to a double. Returns {@code fallback} otherwise.
     */
    public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonUtils2.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an int or
     * can be coerced to an int.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to
     *     an int.
     */
    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonUtils2.toInteger(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an int or
     * can be coerced to an int. Returns 0 otherwise.
     */
    public int optInt(String name) {
        return optInt(name, 0);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an int or
     * can be coerced to an int. Returns {@code fallback} otherwise.
     */
    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonUtils2.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a long or
     * can be coerced to a long.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to
     *     a long.
     */
    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonUtils2.toLong(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a long or
     * can be coerced to a long. Returns 0 otherwise.
     */
    public long optLong(String name) {
        return optLong(name, 0L);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a long or
     * can be coerced to a long. Returns {@code fallback} otherwise.
     */
    public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonUtils2.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary.
     *
     * @throws JSONException if no such mapping exists or it cannot be coerced
     *     to a string.
     */
    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonUtils2.toStringValue(object);
        if (result == null) {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary. Returns the empty string if no such mapping exists.
     */
    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * Returns the value mapped by {@code name} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such mapping exists.
     */
    public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonUtils2.toStringValue(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * SafeJsonArray}.
     *
     * @throws JSONException if the mapping doesn't exist or is not a
     *     {@code SafeJsonArray}.
     */
    public SafeJsonArray getJsonArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof SafeJsonArray) {
            return (SafeJsonArray) object;
        } else {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * JsonObject}.
     *
     * @throws JSONException if the mapping doesn't exist or is not a
     *     {@code JsonObject}.
     */
    public JsonObject getJsonObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonUtils2.typeErrorWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * SafeJsonArray}. Returns null otherwise.
     */
    public SafeJsonArray optJsonArray(String name) {
        Object object = opt(name);
        return object instanceof SafeJsonArray ? (SafeJsonArray) object : null;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code
     * JsonObject}. Returns null otherwise.
     */
    public JsonObject optJsonObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns an array with the values of this object for the names in
     * {@code namesInOrder}. Returns null if {@code namesInOrder} is null or empty.
     */
    public SafeJsonArray toJsonObject(SafeJsonArray namesInOrder) throws JSONException {
        SafeJsonArray result = new SafeJsonArray();
        if (namesInOrder == null) {
            return null;
        }
        int length = namesInOrder.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonUtils2.toStringValue(namesInOrder.opt(i));
            result.addValue(opt(name));
        }
        return result;
    }

    /**
     * Removes the named mapping if it exists and returns its value, or null
     * if there was no such mapping.
     */
    public Object remove(String name) {
        return map.remove(name);
    }

    /**
     * Returns true if this object has a mapping for {@code name}. The mapping
     * may be {@link JsonObject#NULL}.
     */
    public boolean has(String name) {
        return map.containsKey(name);
    }

    /**
     * Returns true if this object has no mapping for {@code name} or if it has
     * a mapping whose value is {@link #NULL}.
     */
    public boolean isNull(String name) {
        Object value = map.get(name);
        return value == null || value == NULL;
    }

    /**
     * 往JSONObject放置值对，如果Value／Key存在空，忽略
     * 此处存放的value值可以为JsonObject和SafeJsonArray
     */
    public JsonObject putOpt(String name, Object value) throws JSONException {
        if (name == null || value == null) {
            return this;
        }
        return putValue(name, value);
    }

    /**
     * 往JSONObject放置值对，如果Value为空，则移除该key
     */
    public JsonObject putValue(String name, Object value) throws JSONException {
        if (value == null) {
            map.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonUtils2.checkFinite(((Number) value).doubleValue());
        }
        map.put(checkName(name), value);
        return this;
    }

    /**
     * 往JSONObject存放double类型值
     */
    public JsonObject putDouble(String name, double value) throws JSONException {
        map.put(checkName(name), JsonUtils2.checkFinite(value));
        return this;
    }

    /**
     * 往JSONObject存放int类型值
     */
    public JsonObject putInt(String name, int value) throws JSONException {
        map.put(checkName(name), value);
        return this;
    }

    /**
     * 往JSONObject存放long类型值
     */
    public JsonObject put(String name, long value) throws JSONException {
        map.put(checkName(name), value);
        return this;
    }

    /**
     * 往JSONObject存放boolean类型值
     */
    public JsonObject putBoolean(String name, boolean value) throws JSONException {
        map.put(checkName(name), value);
        return this;
    }

    /**
     * Adds {@code value} under {@code name}. If there is no mapping yet, the
     * value is put like {@link #putValue}. If the existing value is a
     * {@link SafeJsonArray}, {@code value} is appended to it; otherwise the
     * existing value is replaced with a {@link SafeJsonArray} holding the
     * existing value and then {@code value}.
     *
     * @return this object.
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        if (current == null) {
            return putValue(name, value);
        }
        if (current instanceof SafeJsonArray) {
            ((SafeJsonArray) current).addChecked(value);
        } else {
            SafeJsonArray array = new SafeJsonArray();
            array.addChecked(current);
            array.addChecked(value);
            map.put(name, array);
        }
        return this;
    }

    /**
     * Appends {@code value} to the list-valued mapping for {@code name}. If
     * the mapping for {@code name} is absent, a mapping containing a one-element
     * {@link SafeJsonArray} is created.
     *
     * @throws JSONException if the mapping exists but its value is not an array.
     * @return this object.
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = map.get(checkName(name));
        final SafeJsonArray array;
        if (current instanceof SafeJsonArray) {
            array = (SafeJsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new SafeJsonArray();
            map.put(name, array);
        }
        array.addChecked(value);
        return this;
    }

    public String checkName(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns the set of {@code String} names in this object.
     */
    public Set<String> keySet() {
        return map.keySet();
    }

    /**
     * Returns an ordered iterator of the {@code String} names in this object.
     * The returned iterator supports the {@link Iterator#remove() remove}
     * method.
     */
    public Iterator<String> keyIterator() {
        return map.keySet().iterator();
    }

    /**
     * Encodes this object as a human-readable JSON string for debugging.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toStringIndented(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    /**
     * Encodes this object as a compact JSON string, such as:
     * <pre>{"query":"Pizza","locations":[94043,90210]}</pre>
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void write(JSONStringer stringer) throws JSONException {
        stringer.beginObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /**
     * Encodes the number as a JSON string.
     *
     * @param number a finite value. May not be {@link Double#isNaN() NaNs} or
     *     {@link Double#isInfinite() infinities}.
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        JsonUtils2.checkFinite(doubleValue);
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long longValue = number.longValue();
        if (doubleValue == (double)longValue) {
            return Long.toString(longValue);
        }
        return number.toString();
    }

    /**
     * Encodes {@code data} as a JSON string. This applies quotes around the
     * value, and any inner quotes are escaped.
     */
    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            JSONStringer.Scope scope = JSONStringer.Scope.NULL;
            stringer.open(scope, "");
            stringer.value(data);
            stringer.close(scope, scope, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    /**
     * Wraps the given object if necessary.
     *
     * <p>If the object is null, returns {@link #NULL}.
     * If the object is a {@code SafeJsonArray} or {@code JsonObject}, no wrapping is necessary.
     * If the object is {@code NULL}, no wrapping is necessary.
     * If the object is an array or {@code Collection}, returns an equivalent {@code SafeJsonArray}.
     * If the object is a {@code Map}, returns an equivalent {@code JsonObject}.
     * If the object is a primitive wrapper type or {@code String}, returns the object.
     * Otherwise if the object's package name has a certain prefix, returns the result of
     * {@code toString}. Otherwise or if wrapping fails, returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof SafeJsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new SafeJsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new SafeJsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
