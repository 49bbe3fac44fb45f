/*
 * Stores typed values in one private SharedPreferences file, and hands out MMKV instances by id
 * through MmkvManager. Each read or write records wall-clock milliseconds around the preferences
 * call and prints the elapsed time with a decoded message when it passes a fixed limit. Writes go
 * through commit, so they finish on disk before returning. Missing keys read as 0, 0f, "" or
 * false, except where the caller gives a default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {

    /**
     * Set once in the constructor and used by every instance method.
     */
    private SharedPreferences prefs;

    public KeyValueStore(Context context, String keyValueStoreName) {
        // MODE_PRIVATE limits the file to this app's own user id.
        prefs = context.getSharedPreferences(keyValueStoreName, Context.MODE_PRIVATE);
    }

    // MMKV stores by id, in the forms callers use
    public static MMKV open(String mmapId) {
        return MmkvManager.getInstance().getMmkv(mmapId);
    }

    public static MMKV getStore(String mmapId) {
        // Returns whatever open returns for the same id, so both names reach the same store.
        return open(mmapId);
    }

    public static MMKV getMmkv(String mmapId) {
        return open(mmapId);
    }

    public float getFloat(String key) {
        // The same start, call, elapsed and print sequence wraps every accessor below.
        long startTime = System.currentTimeMillis();
        float value = prefs.getFloat(key, 0f);
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed is the difference of two currentTimeMillis readings, so a wall-clock change
        // during the call shifts it too.
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // commit blocks until the write is stored; its boolean result is dropped here, unlike in
        // remove.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        // Unlike getFlag, the caller chooses what a missing key yields.
        boolean value = prefs.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        // Useful with the getters, since a missing key and a stored default read the same.
        boolean value = prefs.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // Returns 0 both for a missing key and for a stored 0.
        int value = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key reads as an empty string, never null.
        String value = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns commit's result, so callers learn whether the removal was stored.
        boolean value = editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public boolean getFlag(String key) {
        long startTime = System.currentTimeMillis();
        // Same as getBoolean with false as the default.
        boolean value = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key reads as 0.
        long value = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // Result of commit is ignored, as in the other put methods.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // Timing is measured after commit, so it includes the disk write.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
