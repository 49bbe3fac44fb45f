/*
 * Thin subclass of KeyValueStore that adds short aliases: put and get forward to the string
 * accessors and readBoolean to getFlag, with no behaviour of their own.
 */
package unnamed;

import android.content.Context;

/**
 * Named SharedPreferences file: the {@link KeyValueStore} under the name most callers use, with their short forms.
 */
public class PrefStore extends KeyValueStore {

    public PrefStore(Context context, String name) {
        super(context, name);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String get(String key) {
        return getString(key);
    }

    public boolean readBoolean(String key) {
        return getFlag(key);
    }
}
