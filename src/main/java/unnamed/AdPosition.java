/*
 * Mutable per-loader strategy record filled through setters. The bidding mode is one int read
 * through isServerBidding and isClientBidding; the cache and fill preferences and the position tag
 * are independent flags; and a growing set of source ids decides which cached loaders acceptLoader
 * lets through.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * The place a loader holds in its position's strategy: the ids it is grouped and reported under, how it takes part
 * in bidding, whether its cached ads are kept over fresh ones, and which other sources' cached ads it may show.
 */
public class AdPosition {
    /**
     * Any bidType other than BID_SERVER or BID_CLIENT, including the default 0, makes both bidding
     * checks false.
     */
    public static final int BID_NONE = 0;
    public static final int BID_SERVER = 1;
    public static final int BID_CLIENT = 2;

    private String id;
    private String groupId;
    private String privateId;
    private String strategyId;
    private int bidType;
    private boolean cachePreferred;
    private boolean fillPreferred;
    private boolean positionTagged;
    /**
     * A set, so adding one id twice has no effect; it only grows, since nothing here removes ids.
     */
    private final Set<String> acceptedSourceIds = new HashSet<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPrivateId() {
        return privateId;
    }

    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public boolean isServerBidding() {
        return bidType == BID_SERVER;
    }

    public boolean isClientBidding() {
        return bidType == BID_CLIENT;
    }

    public boolean isCachePreferred() {
        return cachePreferred;
    }

    public void setCachePreferred(boolean cachePreferred) {
        this.cachePreferred = cachePreferred;
    }

    public boolean isFillPreferred() {
        return fillPreferred;
    }

    public void setFillPreferred(boolean fillPreferred) {
        this.fillPreferred = fillPreferred;
    }

    public boolean isPositionTagged() {
        return positionTagged;
    }

    public void setPositionTagged(boolean positionTagged) {
        this.positionTagged = positionTagged;
    }

    /** Lets this position show cached ads of the given source ad id. */
    public void addAcceptedSource(String sourceAdId) {
        acceptedSourceIds.add(sourceAdId);
    }

    /** Whether a cached loader's ad may be shown for this position. */
    public boolean acceptLoader(AdLoader loader) {
        // Matches the loader's position id against the accepted source ids: with ids {"a"}, a
        // loader reporting "a" passes, while one reporting "b" or a null loader does not; with no
        // ids added every loader is refused.
        return loader != null && acceptedSourceIds.contains(loader.getPositionId());
    }
}
