/*
 * Single shared cache of MMKV instances keyed by name. getMmkv initializes MMKV once before
 * creating an instance and reuses it on later calls. clearAll wipes the data of every cached
 * instance.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();

    private boolean initialized = false;
    private final HashMap<String, MMKV> mmkvCache = new HashMap<>();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv(String name) {
        MMKV instance;
        // A key mapped to null is treated as missing and recreated.
        if (mmkvCache.containsKey(name) && (instance = mmkvCache.get(name)) != null) {
            return instance;
        }

        // MMKV must be initialized before mmkvWithID is called, so init runs first.
        init();
        MMKV created = MMKV.mmkvWithID(name);
        if (created != null) {
            // A null result is returned but not cached, so the next call tries again.
            mmkvCache.put(name, created);
        }

        return created;
    }

    public void init() {
        if (!initialized) {
            MMKV.initialize(Utils.getApp());
            initialized = true;
        }
    }

    /**
     * Instances never fetched through getMmkv are not in the cache, so their data is left
     * untouched.
     */
    public void clearAll() {
        for (String str : mmkvCache.keySet()) {
            if (mmkvCache.containsKey(str)) {
                MMKV mmkv = mmkvCache.get(str);
                if (mmkv != null) {
                    mmkv.clearAll();
                }
            }
        }
    }
}
