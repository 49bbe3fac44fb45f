/*
 * Wraps an ad loader with the moment it entered the cache and answers two questions about it: how
 * cached ads sort against each other, and whether the cached ad has expired. The load time comes
 * from elapsedRealtime and is also written back into the loader, so checkExpired can rebuild a
 * temporary wrapper from the loader alone. Sorting puts ads first by eCPM, priority and weight,
 * and the expiry check combines a minute interval with slot configuration. Each public method runs
 * inside a try/finally that prints the elapsed wall-clock time when it exceeds SLOW_THRESHOLD_MS.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 缓存广告包装类
 * 包装 AdLoader，增加缓存相关的元数据
 */
public class CachedAd implements Comparable {
    /**
     * Public and final, so the comparison code can read the other wrapper's loader directly. Two
     * wrappers holding the same loader instance compare as equal.
     */
    public final AdLoader loader;
    private final long loadTime; // 加载到缓存的时间（基于ElapsedRealtime）
    /**
     * Only setBlocked and isBlocked touch this flag; sorting and expiry in this class ignore it.
     */
    private boolean blocked; // 阻止标记
    /**
     * Used as the tag for every debug log written by the expiry check, so each log line carries
     * the loader's position id.
     */
    private final String logTag;

    private CachedAd(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Writing the load time into the loader lets checkExpired recover it later. Wrapping the
        // same loader again overwrites the earlier value.
        loader.setCacheTime(loadTime);
        this.blocked = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    public static CachedAd wrap(AdLoader loader) {
        // elapsedRealtime counts from boot, including sleep, so the cache age is not affected when
        // the user changes the wall clock.
        long loadTime = SystemClock.elapsedRealtime();
        // The timing wrapper uses the wall clock and is independent of loadTime.
        final long startTime = System.currentTimeMillis();
        try {
            return create(loader, loadTime);
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            // The finally block runs on a normal return and on an exception alike, so slow calls
            // are reported either way.
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按加载器记录的缓存时间检查是否已过期
     * 创建临时CachedAd以重用过期逻辑
     */
    public static boolean checkExpired(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        try {
            // A null loader, or one whose cache time is 0 because it was never wrapped, is
            // reported as not expired.
            if (loader == null || loader.getCacheTime() == 0) {
                return false;
            }
            // create calls setCacheTime with the value it was just given, so the loader's stored
            // time is unchanged.
            return create(loader, loader.getCacheTime()).isExpired();
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断加载器是否可用（优先级为 0）
     */
    private boolean isAvailable(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        try {
            // Only priority 0 counts as available; a null loader is not available.
            return loader != null && loader.getPriority() == 0;
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 使用指定的加载时间创建CachedAd的静态工厂方法
     */
    public static CachedAd create(AdLoader loader, long loadTime) {
        final long startTime = System.currentTimeMillis();
        try {
            return new CachedAd(loader, loadTime);
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getRemainingTime() {
        final long startTime = System.currentTimeMillis();
        try {
            long elapsed = SystemClock.elapsedRealtime() - loadTime;
            // The cast to long happens before the multiplication, so large minute values do not
            // overflow an int. For example, 30 minutes gives 1,800,000 ms; if the ad was loaded 10
            // minutes ago, 1,200,000 ms remain. Past the limit the result is clamped to 0.
            long totalTime = (long) loader.getCacheExpireMinutes() * 60 * 1000;
            return Math.max(0, totalTime - elapsed);
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int compareTo(Object other) {
        final long startTime = System.currentTimeMillis();
        try {
            // A non-CachedAd argument throws ClassCastException here, and a null argument fails
            // inside compareWith.
            return compareWith((CachedAd) other);
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getLoadTime() {
        final long startTime = System.currentTimeMillis();
        try {
            return loadTime;
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBlocked() {
        final long startTime = System.currentTimeMillis();
        try {
            return blocked;
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A negative result means this ad sorts before the other one.
     */
    public int compareWith(CachedAd other) {
        final long startTime = System.currentTimeMillis();
        try {
            AdLoader me = this.loader;
            AdLoader otherLoader = other.loader;

            if (me == otherLoader) return 0;

            // Applies when both loaders use the same bidding kind. Higher eCPM comes first, so
            // eCPM 5 against 3 returns -1. On equal eCPM the earlier load time wins, then the
            // loaders' hash codes decide.
            if ((me.isClientBidding() && otherLoader.isClientBidding()) ||
                    (me.isServerBidding() && otherLoader.isServerBidding()) ||
                    (me.isMixedBidding() && otherLoader.isMixedBidding())) {
                if (me.getEcpm() > otherLoader.getEcpm()) return -1;
                if (me.getEcpm() < otherLoader.getEcpm()) return 1;
                return this.loadTime != other.getLoadTime() ? Long.compare(this.loadTime, other.getLoadTime()) : Integer.compare(me.hashCode(), otherLoader.hashCode());
            }

            // Applies when both loaders have a non-zero priority. The lower priority number comes
            // first (1 against 2 returns -1), then the lower weight, then the hash code.
            if (!isAvailable(me) && !isAvailable(otherLoader)) {
                if (me.getPriority() < otherLoader.getPriority()) return -1;
                if (me.getPriority() > otherLoader.getPriority()) return 1;
                if (me.getWeight() < otherLoader.getWeight()) return -1;
                if (me.getWeight() > otherLoader.getWeight()) return 1;
                return Integer.compare(me.hashCode(), otherLoader.hashCode());
            }

            // Any other pairing, such as mixed bidding kinds where at least one loader has
            // priority 0, sorts by eCPM in descending order. The hash code breaks ties, so 0 is
            // returned only when the hash codes are equal.
            if (me.getEcpm() > otherLoader.getEcpm()) return -1;
            return me.getEcpm() < otherLoader.getEcpm() ? 1 : Integer.compare(me.hashCode(), otherLoader.hashCode());
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查广告是否基于间隔或槽位配置已过期
     */
    public boolean isExpired() {
        final long startTime = System.currentTimeMillis();
        try {
            return _isExpired_impl();
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean _isExpired_impl() {
        boolean isAvailable = isAvailable(loader);

        // 基于间隔判断
        int intervalMinutes;
        // The override applies only to priority-0 loaders. If the stats are missing, the loader's
        // own minutes are used instead.
        if (isAvailable && AdConfigManager2.getInstance().isOverrideEnabled()) {
            intervalMinutes = AdConfigCache.loadAdStats() != null ? AdConfigCache.loadAdStats().bidCacheTime : loader.getCacheExpireMinutes();
        } else {
            intervalMinutes = loader.getCacheExpireMinutes();
        }
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // The comparison is inclusive: with 5 minutes, an elapsed time of exactly 300,000 ms
        // already counts as expired.
        final boolean intervalExpired = elapsed >= TimeUnit.MINUTES.toMillis(intervalMinutes);
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAvailable + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 基于槽位判断
        SlotConfig slotManager = loader.getSlotConfig();
        // Only priority-0 loaders that are past their interval go through the slot check. All
        // other loaders fall through to the plain interval result.
        if (intervalExpired && isAvailable) {
            // 无槽位配置或任一限制开启时，只看覆盖配置
            boolean hasSlotConfig = true;
            // If the loader has no slot config, hasSlotConfig stays true.
            if (slotManager != null) {
                hasSlotConfig = slotManager.hasDailyLimit()
                        || slotManager.hasHourlyLimit()
                        || slotManager.hasIntervalLimit()
                        || slotManager.hasShowLimit()
                        || slotManager.hasClickLimit()
                        || slotManager.hasRequestLimit();
            }

            boolean slotExpired;
            if (hasSlotConfig) {
                // When limits exist, only the override slot config is consulted; without one,
                // slotExpired is false.
                slotExpired = loader.getOverrideSlotConfig() != null
                        && loader.getOverrideSlotConfig().appliesTo(loader);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotExpired);
            } else {
                // When no limit is set, the override slot config is preferred and the loader's own
                // slot config is the fallback.
                SlotConfig slotConfig = loader.getOverrideSlotConfig() != null ? loader.getOverrideSlotConfig() : loader.getSlotConfig();
                slotExpired = slotConfig != null && slotConfig.appliesTo(loader);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotExpired);
            }

            if (slotExpired) {
                // Here the loader's own minutes replace the override interval. Example:
                // bidCacheTime is 10, the loader's minutes are 30, and 20 minutes have elapsed.
                // The interval has passed, but if the slot applies the result is 20 < 30, so not
                // expired. If the slot does not apply, the method returns expired.
                int slotInterval = loader.getCacheExpireMinutes();
                // 使用加载器自身的缓存时长重新判断
                boolean isExpired = elapsed >= TimeUnit.MINUTES.toMillis(slotInterval);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired);
                return isExpired;
            } else {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (intervalExpired) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This recomputes the same outcome as intervalExpired.
        return elapsed >= TimeUnit.MINUTES.toMillis(intervalMinutes);
    }

    /**
     * Every timing wrapper in this class compares against this threshold in milliseconds.
     */
    private static final long SLOW_THRESHOLD_MS = 1705386683334L;

    public void setBlocked(boolean blocked) {
        final long startTime = System.currentTimeMillis();
        try {
            this.blocked = blocked;
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        try {
            // loader.getSource() is dereferenced without a check. A missing slot config
            // contributes an empty string.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                    '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (loader.getSlotConfig() == null ? "" : loader.getSlotConfig().getDescription()) +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            final long _elapsed = System.currentTimeMillis() - startTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
