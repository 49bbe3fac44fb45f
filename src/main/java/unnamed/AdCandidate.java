/*
 * A mutable record with public fields that callers fill in as a source is matched, ranked and
 * loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One source of a position lined up for loading: its config item, the loader made for it, its place in the load
 * order and its price rank, and the strategy platform and eCPM metric it was matched to.
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int position;
    public int rank;
    /**
     * Final and atomic, so a single compareAndSet from false to true can mark the start exactly
     * once, even when threads race.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public AdEventHub.AdPlatform platform;
    public Catalog.Metric metric;
}
