/*
 * Process-wide wrapper over the default SharedPreferences file, with one cached instance per
 * opening mode. Reads go to SharedPreferences directly, so they never see values still waiting in
 * the editor. Puts all go into one lazily created editor shared by every caller. commit writes
 * synchronously and apply queues the write; after either, the next put starts a fresh editor.
 * flushPreferences commits only the private-mode instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's default preferences: reads go straight to the file; writes gather in one editor until
 * {@link #commit()}, {@link #apply()} or {@link #flushPreferences()}.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private static PreferenceStore multiProcessInstance;

    private final Context app;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context app, int mode) {
        this.app = app;
        // This file name matches the platform's default preferences file, so PreferenceManager's
        // default preferences read and write the same data.
        this.prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", mode);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt when a different application context is passed. Puts still
        // waiting in the old instance's editor are then no longer reachable through getInstance.
        if (instance == null || instance.app != app) {
            instance = new PreferenceStore(app, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * of, get, getPrefs, editPrefs and getStore all return the same private-mode instance as
     * getInstance.
     */
    public static PreferenceStore of(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore get(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore getPrefs(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore editPrefs(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore getStore(Context context) {
        return getInstance(context);
    }

    /** The same file, opened so that writes of other processes are seen. */
    @SuppressWarnings("deprecation")
    public static synchronized PreferenceStore getMultiProcessStore(Context context) {
        Context app = context.getApplicationContext();
        // This instance has its own editor, separate from the private-mode one; flushPreferences
        // does not commit it.
        if (multiProcessInstance == null || multiProcessInstance.app != app) {
            multiProcessInstance = new PreferenceStore(app, Context.MODE_MULTI_PROCESS);
        }
        return multiProcessInstance;
    }

    /** Writes what was put but not yet committed. */
    public static void flushPreferences() {
        PreferenceStore store;
        // Only the read of the static field is locked; commit then takes the instance's own lock.
        synchronized (PreferenceStore.class) {
            store = instance;
        }
        if (store != null) {
            store.commit();
        }
    }

    /**
     * Opens one editor lazily that every put shares until commit or apply clears it, so puts from
     * different callers are written together.
     */
    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** A copy: the caller may change it and put it back. */
    public Set<String> getStringSet(String key, Set<String> defValues) {
        // The copy is needed because the set SharedPreferences returns must not be modified. The
        // result is null only when the key is absent and defValues is null.
        Set<String> values = prefs.getStringSet(key, defValues);
        return values == null ? null : new HashSet<>(values);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        editor().putStringSet(key, values);
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor().putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public synchronized boolean commit() {
        if (editor == null) {
            // With nothing pending, the call counts as success.
            return true;
        }
        // commit returns false if writing to disk fails. The editor is cleared either way, so
        // those puts are not written again.
        boolean done = editor.commit();
        editor = null;
        return done;
    }

    public synchronized void apply() {
        if (editor != null) {
            // apply updates memory at once and writes to disk in the background, returning no
            // result.
            editor.apply();
            editor = null;
        }
    }
}
