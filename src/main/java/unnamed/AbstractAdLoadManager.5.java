package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {
    private static final int DEFAULT_LIMIT = 25;
    public boolean autoLoadEnabled;
    public boolean delegateFallback;
    public boolean fetching;
    public boolean enabled;
    public boolean biddingEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean blocked;
    public AdLoader currentLoader;
    private AdLoader backupLoader;
    private boolean cancelled;
    public AdChain otherSlot;
    private AdLoader pendingLoader;

    private void loadAndShow() {
        long startTime = System.currentTimeMillis();
        if (this.autoLoadEnabled) {
            if (this.currentLoader != null) {
                AdLoader loaderNow = this.getLoaderNow();
                if (loaderNow != null && loaderNow == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getChain() != null) {
                    this.currentLoader.getChain().putLoader(this.channelName, this.currentLoader);
                    if (this.currentLoader.getSlotConfig() != null) {
                        this.currentLoader.getSlotConfig().dispatchToPool(this.channelName);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (!this.biddingEnabled && !this.fetching && !this.isChainValid()) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = this.blocked ? null : this.selectBestLoader();
        if (loader == null) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }

        // 1 when this slot's loader outbids a loader of the other slot
        AdLoader rivalLoader;
        int outbid;
        if (!this.delegateFallback) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            if (loader != null) {
                AdChain otherSlot = this.otherSlot;
                if (otherSlot != null) {
                    AdLoaderPair pair = otherSlot.getTopLoaders();
                    AdLoader topLoader = pair.first;
                    rivalLoader = pair.second;
                    double price = loader.getBidPrice();
                    if (topLoader != null) {
                        double topPrice = topLoader.getBidPrice();
                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPrice);
                        if (!(price >= topPrice)) {
                            if (!topLoader.loaded) {
                                if (rivalLoader == null) {
                                    AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    topLoader = null;
                                    outbid = 1;
                                }
                                else {
                                    double secondPrice = rivalLoader.getBidPrice();
                                    AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
                                    if (price >= secondPrice) {
                                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        topLoader = rivalLoader;
                                        outbid = 1;
                                    }
                                    else {
                                        topLoader = null;
                                        outbid = 0;
                                    }
                                }
                            }
                            else {
                                topLoader = null;
                                outbid = 0;
                            }
                        }
                        else {
                            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            outbid = 1;
                        }

                        rivalLoader = topLoader;
                    }
                    else if (rivalLoader != null) {
                        double secondPrice = rivalLoader.getBidPrice();
                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
                        if (price >= secondPrice) {
                            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            outbid = 1;
                        }
                        else {
                            rivalLoader = null;
                            outbid = 0;
                        }
                    }
                    else {
                        rivalLoader = null;
                        outbid = 0;
                    }
                }
                else {
                    rivalLoader = null;
                    outbid = 0;
                }
            }
            else {
                rivalLoader = null;
                outbid = 0;
            }
            if (outbid == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        else {
            outbid = 0;
            rivalLoader = null;
        }

        if (loader != null) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            boolean proceed = !this.adSlot.isBit64Set();
            boolean limitEnabled = this.adSlot.isBit64Set();
            Double bidLimit = this.adSlot.getBidLimitEcpm();
            if (limitEnabled) {
                if (bidLimit != null && loader.getEcpm() < bidLimit) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    for (AdLoader chained = loader; chained != null; chained = chained.getNext()) {
                        if (chained.isBidding()) {
                            if (chained.isRealtimeBidding()) {
                                chained.notifyBidResult(loader);
                            }
                            else if (chained.valid && chained.loaded) {
                                chained.notifyBidResult(loader);
                            }
                        }
                    }

                    this.clear(false);
                    this.filled = true;
                    this.cancelled = false;
                    AdLoader current = this.currentLoader;
                    if (current != null) {
                        AdChain chain = current.getChain();
                        if (chain != null) {
                            this.eventLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(this.currentLoader, false);
                        }
                        this.prependLoader(this.currentLoader);
                    }
                }
                else {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm(), this.hasPriority);
                    proceed = true;
                }
            }

            if (proceed) {
                if (outbid == 0 && (!this.delegateFallback || !this.enabled)) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.hasPriority);
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        AdLoader bestCached = this.findBestLoader(loader);
                        AdLoader current = this.currentLoader;
                        loader.setNext(bestCached == null || !(bestCached.getEcpm() > this.currentLoader.getEcpm()) ? current
                                : bestCached);
                        if (loader.isBidding() && loader.isRealtimeBidding()) {
                            this.cancelled = true;
                        }
                        this.prependLoader(loader);
                    }
                    else {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        this.filled = true;
                        if (this.adSlot.isBit64Set() && this.adSlot.getBidLimitEcpm() != null && loader.getBidPrice() >= this.adSlot.getBidLimitEcpm()) {
                            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm(), this.hasPriority);
                            this.eventLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.detachLoader(loader, false);
                            loader.setNext(null);
                            if (loader.isRealtimeBidding()) {
                                if (!loader.loaded) {
                                    this.autoLoadEnabled = true;
                                    this.backupLoader = loader;
                                    AdLoader pending = loader;
                                    this.mainHandler.postDelayed(() -> this.beginLoad(pending), this.timeoutMillis);
                                    ((BiddingAdLoader) loader).finishLoad();
                                }
                            }
                            else if (loader.loaded) {
                                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                                this.putLoader(this.channelName, loader);
                                this.evictFromCache(loader);
                            }
                        }

                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdChain chain = current.getChain();
                            if (chain != null) {
                                this.eventLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader, false);
                            }
                        }

                        this.prependLoader(this.currentLoader);
                    }
                }
                else {
                    if (outbid != 0) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    }

                    if (this.delegateFallback && this.enabled) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    }

                    AdLoader bestCached = this.findBestLoader(loader);
                    loader.setNext(rivalLoader == null || !rivalLoader.valid || !rivalLoader.loaded
                            || bestCached != null && !(rivalLoader.getEcpm() > bestCached.getEcpm()) ? bestCached : rivalLoader);
                    if (loader.isBidding() && loader.isRealtimeBidding()) {
                        this.cancelled = true;
                    }
                    this.prependLoader(loader);
                }
            }
        }
        else {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            if (this.enabled) {
                this.loadAd();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupName, this.hasPriority);
            this.filled = true;
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdChain chain = current.getChain();
                if (chain != null) {
                    this.eventLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachLoader(this.currentLoader, false);
                }
            }

            this.prependLoader(this.currentLoader);
        }

        this.processWaterfall();
        if (this.cancelled) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader == null) {
                if (!this.filled) {
                    AppLogger.logWarn(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                nextLoader.prepare();
            }

            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBidding() && nextLoader.isRealtimeBidding() && !nextLoader.loaded) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                this.pendingLoader = nextLoader;
                this.autoLoadEnabled = true;
                this.mainHandler.postDelayed(this::retryLoad, this.timeoutMillis);
                ((BiddingAdLoader) this.pendingLoader).finishLoad();
                this.pendingLoader.loadStats.setStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        AdLoader headLoader = this.getLoaderNow();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isCached()) {
                this.switchLoader(headLoader, this.currentLoader);
            }

            headLoader.prepare();
        }

        this.onEmpty();
        StringBuilder summary = new StringBuilder();
        if (headLoader != null) {
            summary.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + summary.toString(), this.hasPriority);
        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
        this.tryFillWith(headLoader);
        StringBuilder filledSummary = new StringBuilder();
        headLoader = this.getLoaderNow();
        if (headLoader != null) {
            filledSummary.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledSummary.toString(), this.hasPriority);
        ThreadHelper.postToMainThread(() -> {
            this.reportAdLoaded();
        });
        this.autoLoadEnabled = true;
        if (this.adSlot != null) {
            this.adSlot.dispatchToPool(this.channelName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
