/*
 * Both get and create return MMKV.mmkvWithID(id), so for the same id either call opens the store
 * kept in the same file.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The key-value stores of the ad records, one MMKV file per id. */
public class KvStoreFactory {

    public static MMKV get(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static MMKV create(String id) {
        return MMKV.mmkvWithID(id);
    }
}
