package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {
    public AdLoader currentLoader;
    public boolean biddingEnabled;
    public boolean enabled;
    public boolean autoLoadEnabled;
    public boolean delegateFallback;
    private boolean cancelled;
    private AdLoader pendingLoader;
    private static final int DEFAULT_LIMIT = 25;
    private double floorPrice = -1.0;

    private void dispatchAdLoad() {
        long startTime = System.currentTimeMillis();

        if (this.autoLoadEnabled) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getAdSlot() != null) {
                getAdSlot().triggerAutoLoad(this.channelName);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683281L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (!this.biddingEnabled && !isChainValid()) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683281L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader nextLoader = this.findAvailableLoader(); // 获取下一个可用加载器
        AdLoader bestLoader = this.findBestLoader(); // 获取最优加载器


        if (bestLoader == null) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }


        boolean shouldPrepend = false; // 默认不继续使用当前加载器
        boolean shouldReplace = false; // 默认不切换到最优加载器

        if (this.delegateFallback) {

            boolean hasNext = nextLoader != null;
            if (hasNext && !this.enabled && this.currentLoader.getScore() > nextLoader.getPrice()) {
                shouldPrepend = true; // 添加前置
            }

            if (shouldPrepend) {

                AppLogger.logInfo(this.logTag,
                        this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

            } else if (!hasNext) {
                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestPrice = 0.0;
            boolean useScoreBased = this.floorPrice >= 0.0
                    && bestLoader != null
                    && ( (bestPrice = bestLoader.getPrice()) >= this.floorPrice );

            if (useScoreBased) {

                AppLogger.logInfoSimple(this.logTag,
                        this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                shouldReplace = true;

            } else {

                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683281L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (shouldPrepend) {
            AppLogger.logInfo(this.logTag,
                    this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getScore()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);


            this.filled = true;
            AdChain currentChain = this.currentLoader.getChain();
            if (currentChain != null) {
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                currentChain.detachLoader(this.currentLoader, false);
            }
            this.prependLoader(this.currentLoader);

        } else if (shouldReplace) {
            if (bestLoader.isBidding() && bestLoader.isReady()) {
                this.cancelled = true;
            }

            this.prependLoader(bestLoader);

        } else {

            boolean ready = this.isChainReady2();
            if (!ready && !this.biddingEnabled) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683281L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            } else if (bestLoader != null) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                if (this.delegateFallback && this.enabled) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    if (bestLoader.isBidding() && bestLoader.isReady()) {
                        this.cancelled = true;
                    }

                    this.prependLoader(bestLoader);

                } else {
                    AppLogger.logInfo(this.logTag, this.slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), this.hasPriority);

                    if (bestLoader.getPrice() >= this.currentLoader.getPrice()) {

                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        if (bestLoader.isBidding() && bestLoader.isReady()) {
                            this.cancelled = true;
                        }
                        this.prependLoader(bestLoader);

                    } else {

                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                        this.filled = true;
                        if (this.currentLoader != null) {
                            AdChain chain = this.currentLoader.getChain();
                            if (chain != null) {
                                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader, false);
                            }
                        }

                        this.prependLoader(this.currentLoader);
                    }
                }
            } else {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                if (this.enabled) {

                    this.loadAd();

                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1705386683281L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                } else {

                    AppLogger.logInfo(this.logTag,
                            this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupName,
                            this.hasPriority);

                    this.filled = true;
                    if (this.currentLoader != null) {
                        AdChain chain = this.currentLoader.getChain();
                        if (chain != null) {
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(this.currentLoader, false);
                        }
                    }
                    this.prependLoader(this.currentLoader);
                }
            }
        }

        if (this.cancelled) {

            this.filled = (this.findBestLoader() != null);


            AdLoader candidate = this.peekNextLoader();
            if (candidate instanceof BiddingAdLoader && candidate.isBidding() && candidate.isReady()) {
                this.pendingLoader = candidate;
            }
        }


        this.processCurrentLoader();


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683281L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
