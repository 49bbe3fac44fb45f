/*
 * Keeps one process-wide map from source ID to AdSourceIDConfig, filled from
 * AdConfigCache.loadSourceIdConfigs(). init must run before getInstance, which throws
 * IllegalStateException while the singleton is unset. init creates the singleton once and replaces
 * its map on every call. clearCache empties the current map and reloads through reloadTimed, which
 * calls init with a null context. Every method times itself with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {

    public static final String  logTag                 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by init and never reset to null afterwards.
     */
    private static AdSourceConfigManager instance;

    /**
     * Starts as an empty HashMap but is replaced wholesale on each init, so its type and contents
     * are whatever the cache load returned.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    /**
     * Private, so init is the only place an instance is created.
     */
    private AdSourceConfigManager() {

    }


    /**
     * Performs a full reload through init(null) and reports its duration; clearCache uses it as
     * its reload step.
     */
    public static void reloadTimed() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // Output happens only when elapsed exceeds this constant.
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // The elapsed time is checked before the throw, so a call made before init is still
            // timed.
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1705386683270L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 初始化广告SourceID配置管理类
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // Creates the singleton only on the first call; later calls reuse it and only swap in a
        // newly loaded map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Assigns rather than merges, so source IDs missing from the new load are no longer found
        // by getConfig.
        instance.adSourceConfigs = AdConfigCache.loadSourceIdConfigs();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.adSourceConfigs.toString());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空广告配置数据并重新加载
     */
    public static void clearCache() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Clears the held map object in place, so callers still holding it from getConfigs see
            // it emptied, before the reload assigns whatever the cache returns.
            instance.adSourceConfigs.clear();
        }
        // Runs even when no instance existed yet, so clearCache can also create the singleton.
        reloadTimed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SourceID配置
     */
    public AdSourceIDConfig getConfig(String sourceId) {
        long startTime = System.currentTimeMillis();
        // Both an unloaded map and an unknown ID end in null, so callers cannot tell the two cases
        // apart.
        if (adSourceConfigs == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1705386683271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!adSourceConfigs.containsKey(sourceId)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1705386683271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // If the map permits null values, an ID present with a null value also returns null here.
        AdSourceIDConfig config = adSourceConfigs.get(sourceId);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 获取广告SourceID配置
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (adSourceConfigs == null) {
            // A new empty map on each call, not stored in the manager, so anything the caller puts
            // into it is not kept.
            HashMap<String, AdSourceIDConfig> emptyConfigs = new HashMap<>();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1705386683271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyConfigs;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1705386683271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live map, not a copy: caller changes alter what getConfig sees, and
        // clearCache empties it.
        return adSourceConfigs;
    }
}
