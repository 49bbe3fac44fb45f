/*
 * Keeps cache-time limits per ad position and platform from an AdConfig4, plus the time each
 * placement last loaded, and uses them to decide whether a loaded ad is still fresh. updateCache
 * rebuilds a two-level map from position type to platform key to LimitedPlatform. recordLoadTime
 * stamps a placement with SystemClock.elapsedRealtime(). isCacheValid compares the time since that
 * stamp with the seconds limit from getCacheTime. All state is static and shared, so getCacheTime
 * returns non-null only after updateCache has run, and isCacheValid returns true only after
 * recordLoadTime.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager3 {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Maps a placement id to the elapsedRealtime milliseconds of its latest recordLoadTime call;
     * loaders sharing a placement id share one entry.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * Maps an impression limit's adPositionType to its platforms, keyed by each LimitedPlatform's
     * limitedPlatform value; getCacheTime reads it and updateCache replaces its contents.
     */
    private static final Map<String, Map<String, AdConfig4.LimitedPlatform>> cacheMap = new HashMap<>();

    // 缓存时间配置值单位为秒（Integer），判断缓存是否有效时转换为毫秒。

    /**
     * 更新缓存配置
     */
    public static void updateCache(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Clearing first drops positions missing from the new config; a null config or null limit
        // list leaves the map empty, so getCacheTime then returns null for every loader.
        cacheMap.clear();
        if (config != null && config.impressionLimits != null) {
            for (AdConfig4.ImpressionLimit limit : config.impressionLimits) {
                Map<String, AdConfig4.LimitedPlatform> platformMap = new HashMap<>();

                // If two entries in one limit share a limitedPlatform key, the later one replaces
                // the earlier.
                for (AdConfig4.LimitedPlatform platform : limit.platformLimits) {
                    platformMap.put(platform.limitedPlatform, platform);
                }

                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        limit.adPositionType);
                // A repeated adPositionType across limits replaces the earlier platform map rather
                // than merging with it.
                cacheMap.put(limit.adPositionType, platformMap);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 判断广告加载器是否有匹配到缓存时间配置
     */
    public static boolean isCached(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes debug as false so this check logs nothing; the result is true exactly when
        // getCacheTime finds a limit that applies to this loader.
        boolean result = getCacheTime(loader, false) != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 判断缓存配置是否为空
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean isEmpty = cacheMap.size() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * 缓存时间是否有效
     */
    public static boolean isCacheValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a recorded load for this placement the ad is treated as not valid, whatever the
        // configured limit.
        Long loadTime = loadTimes.get(loader.getPlacementId());
        if (loadTime == null) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPlacementId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdPositionType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // A null limit leaves timeMillis at 0, so the ad counts as valid only if diff is 0 or
        // less, meaning it was checked in the same millisecond it was recorded.
        Integer cacheTimeSeconds = getCacheTime(loader, true);
        long timeMillis = 0;
        if (cacheTimeSeconds != null) {
            // Multiplying by 1000L widens to long before the product is formed, so large second
            // values cannot overflow int; for example a limit of 30 becomes 30000 ms.
            timeMillis = cacheTimeSeconds * 1000L;
        }
        // Uses the same monotonic clock as recordLoadTime, so changes to the wall clock do not
        // affect the result; with a 30000 ms limit, a load 12000 ms ago is valid and one 45000 ms
        // ago is not.
        long diff = SystemClock.elapsedRealtime() - loadTime;
        boolean valid = diff <= timeMillis;
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPlacementId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdPositionType()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + diff
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeMillis
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + valid);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return valid;
    }

    /**
     * 获取缓存时间配置（秒），debug 为 true 时输出日志
     */
    public static Integer getCacheTime(AdLoader loader, boolean debug) {
        long startTime = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (debug) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPlacementId());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // String.valueOf turns the loader's position type into the String form used as keys in
        // cacheMap.
        String adPositionType = String.valueOf(loader.getAdPositionType());
        // The platform lookup key is the ad source's source type, which must equal a configured
        // limitedPlatform value to match.
        String platformValue = loader.getAdSource().getSourceType();
        // Bidding and mediation loaders are grouped together because the platform's limitedBidding
        // flag decides whether the limit covers them.
        boolean isMediationParam = loader.isBiddingAd() || loader.isMediationAd();

        Map<String, AdConfig4.LimitedPlatform> platformMap = cacheMap.get(adPositionType);
        // An absent or empty platform map for this position means no limit is configured, so null
        // is returned.
        if (platformMap == null || platformMap.size() == 0) {
            if (debug) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPositionType
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPlacementId());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        AdConfig4.LimitedPlatform platform = platformMap.get(platformValue);
        if (platform == null) {
            if (debug) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        adPositionType +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + platformValue +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPlacementId());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // The limit applies when the platform sets limitedBidding or the loader is neither bidding
        // nor mediation. For example, with limitedBidding false a bidding loader gets null, while
        // a plain loader gets limitedTime.
        if (platform.limitedBidding || !isMediationParam) {
            if (debug) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        adPositionType +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + platformValue +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + platform.limitedTime +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getSourceName());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return platform.limitedTime;
        } else {
            if (debug) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        adPositionType +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + platformValue +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPlacementId());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683310L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 记录加载时间
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String placementId = loader.getPlacementId();
        // Overwrites any earlier stamp for this placement, so freshness is always measured from
        // the most recent load.
        loadTimes.put(placementId, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683310L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
