package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {

    private final Map<AdLoader, Boolean> readyStates = new HashMap<>();

    /**
     * 延迟操作处理器
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否参与竞价
     */
    public boolean biddingEnabled;

    /**
     * 是否启用瀑布流兜底（开关）
     */
    public boolean delegateFallback;

    /**
     * 是否自动加载广告
     */
    public boolean autoLoadEnabled;

    /**
     * 是否已放弃加载
     */
    private boolean cancelled;

    /**
     * 是否允许降级
     */
    private boolean fallbackAllowed;

    private LifecycleCallback currentConfig;

    private AdLoader pendingLoader;

    /**
     * 瀑布流广告位信息
     */
    public AdWaterfallLoader config2;

    /**
     * 关联广告位，上下文广告位
     */
    public AdChain otherSlot;

    public boolean hasLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = selectBestLoader() != null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::dispatchAdLoad, false);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();

        AdChain delegate = this.otherSlot;
        if (delegate != null) {
            delegate.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();

        this.pendingLoaders.clear();

        if (!this.currentConfig.isReady()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683280L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AdLoader loader = this.head;
        AppLogger.logInfoSimple(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + (this.cacheEnabled ? CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) : CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ))
        );

        while (loader != null) {
            String mode;
            if (loader.isBiddingLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (loader.isCacheLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (loader.isPreferredLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            }

            AppLogger.logInfo(
                    this.logTag,
                    this.slotId + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getPositionId() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getSourceName() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getSourceInfo().getSourceType() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + mode + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ),
                    this.hasPriority
            );

            loader.startLoad();
            this.getAdSlot().recordRequest(this.adKey);
            loader = loader.getNextLoader();
        }

        mainHandler.postDelayed(this.currentConfig.createTask(), this.timeoutMillis);
        new AdSlotManager.SlotActions(this.adSlot).stopAll();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void setDelegate(AdChain delegate) {
        long startTime = System.currentTimeMillis();
        this.otherSlot = delegate;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 选取最佳加载器
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader loader = this.head;
        if (loader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        int maxIterations = 25;  // 设置最大循环次数
        while (loader != null && maxIterations > 0) {
            // 只考虑可展示的且自身竞价有效的 loader
            if (!this.isReadyToShow(loader) || !loader.loadSuccess || !loader.biddingValid) {
                loader = loader.getNextLoader();
            } else {
                if ((best == null && loader.ecpm != null)
                        || (loader.ecpm != null && loader.ecpm > best.ecpm)) {
                    best = loader;
                }
                loader = loader.getNextLoader();
            }
            --maxIterations;  // 减少循环次数
        }

        if (maxIterations == 0 && AppLogger.isEnabled()) {
            String infoMsg = this.slotId + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            );
            AppLogger.logDebugWithThrowable(
                    this.logTag,
                    infoMsg,
                    new Throwable()
            );
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return best;
    }

    /**
     * 获取关联广告位
     */
    public AdChain getOtherChain() {
        long startTime = System.currentTimeMillis();
        AdChain result = this.otherSlot;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 检查链上每个加载器是否都满足就绪条件
     */
    public boolean isChainReady2() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = this.head;
        int maxIterations = 25;
        while (loader != null && maxIterations > 0) {
            Boolean isReady = this.readyStates.get(loader);
            boolean adJustReady = loader.isCacheLoader() && Boolean.TRUE.equals(isReady);

            if (!loader.loadSuccess && !adJustReady) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683280L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return false;
            }

            loader = loader.getNextLoader();
            --maxIterations;
        }

        if (maxIterations == 0 && AppLogger.isEnabled()) {
            String infoMsg = this.slotId
                    + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            );
            AppLogger.logDebugWithThrowable(
                    this.logTag,
                    infoMsg,
                    new Throwable()
            );
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    /**
     * 准备加载器
     */
    public void prepareLoader(AdLoader result) {
        long startTime = System.currentTimeMillis();
        if (this.biddingEnabled) {
            result.setBidPrice(0.0);
        }

        result.markSelected();

        this.markLoaderActive(result);
        if (this.cacheEnabled) {
            this.handleLoader(result);
        } else {
            this.dispatchLoadedAd(result);
        }

        if (this.biddingEnabled) {
            result.setBidStatus(2);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 广告加载
     */
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AppLogger.logInfo(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + loader.getPositionId() + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + loader.getSourceName() + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ),
                this.hasPriority
        );

        this.logBuilder
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}))
                .append(loader.getLoadResult())
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}));

        if (this.cacheEnabled) {
            this.handleLoader(loader);
        } else {
            this.dispatchLoadedAd(loader);
        }

        if (!this.biddingEnabled || this.delegateFallback) {
            this.onEmpty();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (this.cacheEnabled) {
            this.updateLoadState();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 瀑布流兜底参与竞价判断
        if (this.config2 != null) {
            if (!this.delegateFallback) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }

            if (!this.config2.reportEnabled && !this.config2.isChainValid()) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        } else {
            if (!this.delegateFallback
                    && !this.biddingEnabled
            ) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        // 放弃加载后触发补偿加载
        if (this.cancelled) {
            if (this.autoLoadEnabled && this.getLoaderNow() != null) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                this.getAdSlot().loadAd(this.adKey);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }

            if (!this.fallbackAllowed) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        if (!this.biddingEnabled && !this.isChainValid()) {
            AppLogger.logDebug(
                    this.logTag,
                    this.slotId + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AppLogger.logDebug(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                )
        );
        this.getAdSlot().loadAd(this.adKey);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

}
