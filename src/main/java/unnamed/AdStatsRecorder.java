/*
 * Keeps daily and running counts of ad loads, keyed by ad type, by source app id and by position
 * string, and persists them through AdConfigCache. recordLoad and recordString update the counts,
 * and the get…Count methods read them, returning 0 for keys never seen. Each of the three records
 * is loaded from AdConfigCache on first use and cached in a field of the single shared instance
 * reached through getInstance. The private getters compare creationTime with ServerClock on every
 * access and swap the daily maps for empty ones once the day changes, so readers and writers both
 * see the reset.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatsRecorder {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once under a lock, so concurrent first callers all receive the same object.
     */
    public static class InstanceHolder {
        private static final AdStatsRecorder INSTANCE = new AdStatsRecorder();

        private InstanceHolder() {
        }

        public static AdStatsRecorder getInstance() {
            // Every method here wraps its work in the same timing pattern: it prints the elapsed
            // milliseconds only when they exceed the fixed long constant, and otherwise returns
            // its result unchanged.
            long startTime = System.currentTimeMillis();
            {
                AdStatsRecorder result = INSTANCE;
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    /**
     * Cached type record, null until getIntStats first loads it from AdConfigCache. It holds two
     * daily maps and one running-total map, all keyed by ad type.
     */
    private AdConfigCache.TypeShowRecord intStats;

    /**
     * Cached source record, loaded lazily by getStringStats. Its daily map is keyed by source app
     * id, plus one aggregate key.
     */
    private AdConfigCache.SourceShowRecord stringStats;

    // position
    private AdConfigCache.PositionShowRecord loaderStats = null;

    /**
     * Private so that InstanceHolder is the only place an instance is created.
     */
    private AdStatsRecorder() {
    }

    /**
     * Counts one load of the loader's ad type and, if the loader has a source, one load of that
     * source. Each counter starts at 1 when its key is absent or maps to null, and otherwise
     * increments the stored value; a type seen twice today gives 1, then 2. The type record and
     * the source record are each saved to AdConfigCache right after their own update.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        {
            int type = loader.getAdType();

            // Reading through getIntStats rather than the field applies the daily reset first, so
            // the first load after the day changes starts today's counts at 1.
            AdConfigCache.TypeShowRecord stats = getIntStats();
            ConcurrentHashMap<Integer, Integer> ikiki = stats.todayTypeShowCountMap;
            ConcurrentHashMap<Integer, Integer> map = stats.todayTypeShowCountMapExcludeBingomobi;

            Integer value;
            int count = 1;
            if (!ikiki.isEmpty()
                    && ikiki.containsKey(type)
                    && ((value = ikiki.get(type))) != null) {
                count = value + 1;
            }
            ikiki.put(type, count);

            // 二次数量：来源不是指定的那个时才计数
            if (loader.getSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSource().getAppId())) {
                int exClusiveCount = 1;
                if (!map.isEmpty() && map.containsKey(type) && ((value = map.get(type))) != null) {
                    exClusiveCount = value + 1;
                }
                map.put(type, exClusiveCount);
            }

            // getIntStats never clears the total map, so it keeps counting across days: after a
            // reset, a type whose total was 5 gets a today count of 1 and a total of 6.
            ConcurrentHashMap<Integer, Integer> intConcurrentHashMap = stats.totalTypeShowCountMap;

            int oldTypeCount = 1;
            Integer typeCount;
            if (!intConcurrentHashMap.isEmpty() && intConcurrentHashMap.containsKey(type) && ((typeCount = intConcurrentHashMap.get(type))) != null) {
                oldTypeCount = typeCount + 1;
            }

            intConcurrentHashMap.put(type, oldTypeCount);

            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldTypeCount);

            // Saves the whole type record, both daily maps and the total, before source counting
            // begins.
            AdConfigCache.saveTypeShowStats(stats);


            BaseInitializer info = loader.getSource();

            // Loads without a source skip source counting; their type counts are already saved
            // above.
            if (info != null) {
                String sourceId = info.getAppId();
                {
                    AdConfigCache.SourceShowRecord typeShowCount = getStringStats();
                    ConcurrentHashMap<String, Integer> map1 = typeShowCount.todaySourcesShowCountMap;

                    // Both counters start at 1. The map is read only when non-empty, so the first
                    // load after a daily reset writes 1 for the aggregate key and 1 for the
                    // source.
                    int totalCount = 1;
                    int ditralCount = 1;

                    if (!map1.isEmpty()) {
                        Integer value1;
                        if (map1.containsKey(sourceId) && (value1 = map1.get(sourceId)) != null) {
                            ditralCount = value1 + 1;
                        }

                        // The key from StringDecoder.decode holds a running count of today's
                        // source-bearing loads. For example, loads from sources A then B leave it
                        // at 2, while A and B each hold 1.
                        if (map1.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            Integer totalValue = map1.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            totalCount = totalValue == null ? 1 : totalValue + 1;
                        }
                    }
                    map1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalCount);


                    map1.put(sourceId, ditralCount);

                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);


                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ditralCount);

                    // Persists the updated source record separately from the type record saved
                    // earlier.
                    AdConfigCache.saveSourceShowStats(typeShowCount);
                }
            }


        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the type record once, then on each call checks creationTime against the current time
     * through ServerClock. On a new day it stamps the current time and replaces both daily maps
     * with empty ones, leaving totalTypeShowCountMap intact. The reset exists only in memory until
     * recordLoad saves the record.
     */
    private AdConfigCache.TypeShowRecord getIntStats() {
        long startTime = System.currentTimeMillis();
        {
            if (intStats == null) {
                intStats = AdConfigCache.loadTypeShowStats();
            }

            long time = intStats.creationTime;

            if (!ServerClock.isSameDayWithOffset(System.currentTimeMillis(), time)) {
                intStats.creationTime = System.currentTimeMillis();
                intStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
                intStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();

                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            AdConfigCache.TypeShowRecord typeShowRecord = intStats;


            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeShowRecord;
        }
    }

    /**
     * Counts one occurrence of a position string in today's position map, then saves the position
     * record. A null position returns without touching any state.
     */
    public void recordString(String position) {
        long startTime = System.currentTimeMillis();
        {
            if (position == null) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // This call must come before the save below: it loads loaderStats if the field is
            // still null, so the field handed to savePositionShowStats is set.
            ConcurrentHashMap<String, Integer> positionConcurrentHashMap = getStringCountMap();

            int total = 1;
            Integer currentPositionCount;
            if (!positionConcurrentHashMap.isEmpty() && positionConcurrentHashMap.containsKey(position) && (currentPositionCount = positionConcurrentHashMap.get(position)) != null) {
                total = currentPositionCount + 1;
            }

            positionConcurrentHashMap.put(position, total);

            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), position + StringDecoder.decode(new byte[]{}, new byte[]{}) + total);

            AdConfigCache.savePositionShowStats(loaderStats);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the same lazy load and daily reset as getIntStats, but to the position record. It
     * also replaces a null position map with an empty one, so callers never receive null.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCountMap() {
        long startTime = System.currentTimeMillis();
        {
            if (loaderStats == null) {
                loaderStats = AdConfigCache.loadPositionShowStats();
            }

            long time = loaderStats.creationTime;

            if (!ServerClock.isSameDayWithOffset(System.currentTimeMillis(), time)) {
                loaderStats.creationTime = System.currentTimeMillis();
                loaderStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();

                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            // This local shadows the field; both refer to the same record object.
            AdConfigCache.PositionShowRecord loaderStats = AdStatsRecorder.this.loaderStats;

            if (loaderStats.adPositionCurrentShowCountMap == null) {
                loaderStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            }

            ConcurrentHashMap<String, Integer> positionConcurrentHashMap = loaderStats.adPositionCurrentShowCountMap;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConcurrentHashMap;
        }
    }

    /**
     * Lazy load and daily reset for the source record. On a new day only todaySourcesShowCountMap
     * is replaced, and the new creationTime stays in memory until recordLoad saves it.
     */
    private AdConfigCache.SourceShowRecord getStringStats() {
        long startTime = System.currentTimeMillis();
        {
            if (stringStats == null) {
                stringStats = AdConfigCache.loadSourceShowStats();
            }

            long time = stringStats.creationTime;

            if (!ServerClock.isSameDayWithOffset(System.currentTimeMillis(), time)) {
                stringStats.creationTime = System.currentTimeMillis();
                stringStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();

                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdConfigCache.SourceShowRecord sourceShowRecord = stringStats;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceShowRecord;
        }
    }

    /**
     * Returns today's count for the type from the map that recordLoad increments only when the
     * source check passes, or 0 when there is none. Because it reads through getIntStats, the
     * previous day's counts read as 0 once the day changes.
     */
    public int getSecondaryIntCount(int type) {
        long startTime = System.currentTimeMillis();
        {
            ConcurrentHashMap<Integer, Integer> adTypesShowCountSecondMap = getIntStats().todayTypeShowCountMapExcludeBingomobi;
            Integer integer;
            if (!adTypesShowCountSecondMap.isEmpty() && adTypesShowCountSecondMap.containsKey(type)) {
                if ((integer = adTypesShowCountSecondMap.get(type)) != null) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683309L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return integer;
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Returns today's count of every recorded load of this type, or 0 when there is none; it
     * resets on the same day change as the secondary map.
     */
    public int getPrimaryIntCount(int type) {
        long startTime = System.currentTimeMillis();
        {
            ConcurrentHashMap<Integer, Integer> todayTypesShowCountMap = getIntStats().todayTypeShowCountMap;
            Integer integer;
            if (!todayTypesShowCountMap.isEmpty() && todayTypesShowCountMap.containsKey(type)) {
                if ((integer = todayTypesShowCountMap.get(type)) != null) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683309L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return integer;
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Returns today's count for a position as recorded by recordString, or 0. A null argument
     * reaches ConcurrentHashMap.containsKey, which throws, unless the map is empty, in which case
     * 0 is returned.
     */
    public int getStringCount(String string) {
        long startTime = System.currentTimeMillis();
        {
            ConcurrentHashMap<String, Integer> positionConcurrentHashMap = getStringCountMap();
            Integer integer;
            if (!positionConcurrentHashMap.isEmpty() && positionConcurrentHashMap.containsKey(string)) {
                if ((integer = positionConcurrentHashMap.get(string)) != null) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683309L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return integer;
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }


    /**
     * Returns today's load count for a source app id from the source record, or 0 when it is
     * absent or the day has just rolled over.
     */
    public int getStringStatCount(String source) {
        long startTime = System.currentTimeMillis();
        {
            ConcurrentHashMap<String, Integer> concurrentHashMap = getStringStats().todaySourcesShowCountMap;
            Integer integer;
            if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(source)) {
                if ((integer = concurrentHashMap.get(source)) != null) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683309L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return integer;
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Looks up a key from StringDecoder.decode through getStringStatCount, so it resets daily and
     * falls back to 0 in the same way.
     */
    public int getDefaultStringCount() {
        long startTime = System.currentTimeMillis();
        {
            int result = getStringStatCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Public entry point that delegates to the holder, so every caller shares one recorder and its
     * cached records.
     */
    public static AdStatsRecorder getInstance() {
        long startTime = System.currentTimeMillis();
        {
            AdStatsRecorder read = InstanceHolder.getInstance();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return read;
        }
    }

    /**
     * Returns the running count for the type across all days, or 0 if no load of that type has
     * been recorded or persisted.
     */
    public int getTotalIntCount(int type) {
        long startTime = System.currentTimeMillis();
        {
            ConcurrentHashMap<Integer, Integer> Map = getIntStats().totalTypeShowCountMap;
            Integer adTypeCount;
            if (!Map.isEmpty() && Map.containsKey(type)) {
                if ((adTypeCount = Map.get(type)) != null) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683309L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTypeCount;

                }
            }
            //没有记录直接算0
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Builds one entry per position today: the position, a separator from StringDecoder.decode,
     * the count and two newlines. It returns an empty string when no positions are recorded.
     * Iteration over a ConcurrentHashMap is weakly consistent, so the null check skips keys that
     * disappear mid-loop.
     */
    public String getStringCountSummary() {
        long startTime = System.currentTimeMillis();
        {
            StringBuilder builder = new StringBuilder();
            ConcurrentHashMap<String, Integer> positionConcurrentHashMap = getStringCountMap();
            for (String position : ((AbstractMap<String, Integer>) positionConcurrentHashMap).keySet()) {
                Integer count = positionConcurrentHashMap.get(position);
                if (count != null) {
                    builder.append(position);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(count);
                    builder.append("\n");
                    builder.append("\n");
                }
            }
            String summary = builder.toString();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return summary;
        }
    }
}
