/*
 * Gathers the loaders recorded for a unit, then on finish writes one info log line naming each
 * loader's ad network in recording order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the loaders made for one position's strategy and, when the chain is built, logs which sources it holds.
 */
public class AdResultCollector {

    private final String unitId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdResultCollector(String unitId) {
        this.unitId = unitId;
    }

    public void record(AdLoader loader) {
        // Null loaders are dropped, so the log never holds a null entry.
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void finish(AdChain chain, String unitId) {
        StringBuilder sources = new StringBuilder();
        for (AdLoader loader : loaders) {
            if (sources.length() > 0) {
                sources.append(',');
            }
            sources.append(loader.getAdNetwork());
        }
        // A non-null unit id passed to finish wins over the constructor's; e.g. networks A then B
        // with a chain log "u1 chain: A,B".
        AppLogger.logInfoSimple(AdResultCollector.class.getSimpleName(),
                (unitId != null ? unitId : this.unitId) + (chain != null ? " chain: " : " no chain: ") + sources);
    }
}
