/*
 * Static helpers that turn loosely typed JSON values into String, Boolean, Double, Integer or
 * Long, giving null where a value cannot be converted. The typeError helpers always throw a
 * JSONException, and checkFinite rejects NaN and infinite numbers.
 */
package unnamed;

import org.json.JSONException;

/**
 * json对象转化工具类
 */

public class JsonUtils2 {

    /**
     * Strings pass through, any other non-null value goes through String.valueOf, and null stays
     * null.
     */
    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Converts the input to a Boolean, or null if it cannot be converted.
     */

    public static Boolean toBoolean(Object value) {
        // Strings are compared case-insensitively with two decoded constants, one mapping to true
        // and one to false; any other string or type gives null.
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String val = (String) value;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(val)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(val)) {
                return false;
            }
        }
        return null;
    }

    /**
     * Converts the input to Double, or null if it cannot be converted.
     */

    public static Double toDouble(Object value) {
        // Other Number types are widened; a string that Double.valueOf cannot parse gives null
        // rather than an exception.
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Converts the input to Integer, or null if it cannot be converted.
     */

    public static Integer toInteger(Object value) {
        // Strings are parsed as double and then truncated, so "3.9" gives 3 and "1e3" gives 1000;
        // values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Converts the input to Long, or null if it cannot be converted.
     */

    public static Long toLong(Object value) {
        // Same path as toInteger with long: "7.8" gives 7 and out-of-range doubles clamp to the
        // long limits.
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Never returns normally; the JSONException return type lets callers write throw
     * typeError(...).
     */
    public static JSONException typeError(Object expected, String actual) throws JSONException {
        if (expected == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual);
        }
    }

    public static JSONException typeErrorWithValue(Object expected, Object actual, String extraValues) throws JSONException {
        // A null actual value gets its own message, because the other branch calls getClass on it.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValues);
        }
    }

    public static double checkFinite(double number) throws JSONException {
        // Finite numbers come back unchanged; NaN and positive or negative infinity throw.
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + number);
        }
        return number;
    }
}
