package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {
    public boolean biddingEnabled;
    public AdWaterfallLoader config2;
    public AdLoader currentLoader;
    public boolean autoLoadEnabled;
    public boolean fetching;
    public boolean enabled;
    public boolean delegateFallback;
    private boolean destroyed2 = false;
    private final Map<AdLoader, Boolean> loadedFlags = new HashMap();
    private boolean fallbackAllowed;
    private AdLoader pendingLoader;
    private static final int DEFAULT_LIMIT = 25;
    private double floorPrice = -1.0d;


    private void startLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);
        }
        this.autoLoadEnabled = false;
        this.filled = false;
        this.fallbackAllowed = true;
        if (this.cacheEnabled) {
            scheduleLoad();
        } else {
            scheduleShow();
        }


        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processWaterfall() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.destroyed2) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader nextLoader = peekNextLoader();
        if (nextLoader == null) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
            if (loader != nextLoader && loader.isActive()) {
                if (loader.isBidding()) {
                    loader.notifyWinner(nextLoader);
                } else if (loader.finished && loader.succeeded) {
                    loader.notifyWinner(nextLoader);
                }
            }
        }
        clear(false);
        prependLoader(nextLoader);
        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.destroyed2 = true;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setRequest(AdWaterfallLoader adWaterfallLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.config2 = adWaterfallLoader;
        this.delegateFallback = true;
        if (adWaterfallLoader == null) {
            this.enabled = true;
        } else {
            this.currentLoader = adWaterfallLoader.getLoaderNow();
            this.enabled = this.currentLoader == null;
        }
        if (isChainValid() || this.biddingEnabled) {
            if (this.cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
        } else {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        }


        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBidEvent(AdEvent2 adEvent2) {
        long currentTimeMillis = System.currentTimeMillis();
        applyFloorPrice(adEvent2.price);


        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isChainIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = this.head;
        while (loader != null) {
            if (loader.isActive() && loader.isBidding() && loader.isLoading()) {

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705386683280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.finished) {
                if (loader.succeeded) {

                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1705386683280L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNextLoader();
                continue;
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683280L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void applyFloorPrice(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.floorPrice = d;
        if (this.autoLoadEnabled) {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.biddingEnabled) {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isChainReady2()) {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                if (bestLoader.getEcpm() >= this.floorPrice && this.floorPrice >= 0.0d) {
                    AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prependLoader(bestLoader);
                    processCurrentLoader();
                } else {
                    AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Map getLoaderStatus(AbstractAdLoadManager abstractAdLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map map = abstractAdLoadManager.loadedFlags;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void retryLoad() {

        long currentTimeMillis = System.currentTimeMillis();
        this.fetching = true;
        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        startLoading(this.pendingLoader);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
