/*
 * Stores the latest integer for each metric name in a ConcurrentHashMap, so threads can record and
 * read without a lock.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The latest value of each named ad metric (how many sources a position lined up, ...). */
public final class Metrics {
    public static final String AD_COUNT = "ad_count";
    private static final Metrics INSTANCE = new Metrics();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    private Metrics() {
    }

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public void record(String name, int value) {
        // A second record under the same name replaces the earlier value; values are not added up.
        values.put(name, value);
    }

    /**
     * Returns null for a name that was never recorded, not 0. A null name throws, as
     * ConcurrentHashMap allows no null keys.
     */
    public Integer get(String name) {
        return values.get(name);
    }
}
