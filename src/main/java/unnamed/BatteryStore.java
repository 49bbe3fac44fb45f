/*
 * Persists two charging timestamps as one fastjson string in MMKV, where the same CACHE_KEY
 * constant names both the MMKV instance and the entry inside it. getCache reads and parses that
 * entry, and saveCache serializes it and writes it back.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;

/**
 * @Description:对象缓存
 */
public class BatteryStore {

    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The JSONField names fix the stored JSON keys, so renaming these Java fields does not orphan
     * saved data.
     */
    @JSONField(name = "chargingTime")
    public long chargingTime;

    @JSONField(name = "lastChargingTime")
    public long lastChargingTime;

    /**
     * 获取缓存
     */
    public static BatteryStore getCache(Context context) {
        if (context == null) {
            return null;
        }
        MMKV mmkv = MmkvManager.getInstance().getMmkv(CACHE_KEY);
        BatteryStore batteryStore = JSON.parseObject(mmkv.getString(CACHE_KEY, null), BatteryStore.class);
        // When nothing is stored yet, a fresh instance with both times at zero is returned, so
        // callers get null only for a null context.
        if (batteryStore == null) {
            batteryStore = new BatteryStore();
        }
        return batteryStore;
    }

    /**
     * 保存缓存
     */
    public static boolean saveCache(Context context, BatteryStore rechargeStatusCache) {
        if (context == null) {
            return false;
        }
        MMKV mmkv = MmkvManager.getInstance().getMmkv(CACHE_KEY);
        return mmkv.encode(CACHE_KEY, JSON.toJSONString(rechargeStatusCache));
    }
}
