/*
 * Holds a final key and value, plus label, hint and values fields that stay null until callers set
 * them after building the pair with of or the constructor.
 */
package unnamed;

import java.util.List;

public class KeyValuePair {
    public final String key;
    public final String value;
    public String label;
    public String hint;
    public List<String> values;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static KeyValuePair of(String key, String value) {
        return new KeyValuePair(key, value);
    }
}
