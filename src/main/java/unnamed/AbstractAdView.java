/*
 * Base for ad views that wires a cache configuration and a position configuration into a load
 * controller built at construction. The constructor derives the tag and ad id, registers the id
 * with the inherited ad manager, then creates the scheduler. setPositionConfig keeps the local
 * field and the scheduler's copy in step, and shouldPreload reads that field. Each method times
 * itself and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdView extends AbstractAdController {
    public CacheConfig2 host;
    public final String tag;
    public PositionConfigBean positionConfig;
    public AbstractAdView(CacheConfig2 cacheConfig, PositionConfigBean positionConfigBean) {
        super(cacheConfig, positionConfigBean);
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
        adId = StringDecoder.decode(new byte[]{}, new byte[]{});
        host = cacheConfig;
        adManager.setAdPlaceId(adId);
        // isRefreshable() is read once here, so later changes to it do not reach the controller;
        // positionConfig is left null.
        adScheduler = new AdLoadController2(this, positionConfigBean, cacheConfig, isRefreshable());
    }

    /**
     * Does not block; it only shortens the load timeout and clamps it at zero, e.g. 5000 ms minus
     * 1200 gives 3800, while 5000 minus 7000 gives 0.
     */
    public void sleep(long millis) {
        long start = System.currentTimeMillis();
        
        // the time its configuration took counts against this node's load timeout
        setTimeoutMillis(Math.max(0, getTimeoutMillis() - millis));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683287L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean shouldPreload() {
        long start = System.currentTimeMillis();
        
        // True until setPositionConfig supplies a non-empty config, because the constructor never
        // sets this field.
        boolean result = (this.positionConfig == null || this.positionConfig.isEmpty());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683287L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onInit() {
        long start = System.currentTimeMillis();
        super.onInit();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683287L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        
        String str = this.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683287L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        
        this.positionConfig = positionConfigBean;
        // Forwarded so the scheduler sees the same config that shouldPreload checks.
        this.adScheduler.setPositionConfig(positionConfigBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683287L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
