/*
 * Ad controller for one placement that can finish a load from a cached record, or wait with a
 * timeout for a task manager to become ready when no record is present. shouldSkipLoad calls
 * tryLoadCached first; when that queues a wait, it stores a zero-priced placeholder response and
 * skips the normal load, otherwise it defers to the parent. The completion path, finishLoad,
 * checks availability through AdEventHub, reports the outcome to the ad slot, sets each configured
 * platform's price to 0.0 and sets finished, which blocks later cached attempts. Every method is
 * wrapped in a timer that prints only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class PositionAdLoader extends AbstractAdController {

    /**
     * Kept so buildPlatformMap can list the configured platforms; may be null, which that method
     * handles.
     */
    public final PositionConfigBean positionConfig;
    /**
     * Stored by shouldSkipLoad and handed to the ad slot by reportElapsed; null until
     * shouldSkipLoad has queued a cached wait.
     */
    public AdEventHub.AdPlatform adResponse;
    /**
     * Set by finishLoad; once true, tryLoadCached returns false without doing anything.
     */
    public boolean finished;
    /**
     * Decoded prefix plus adKey, returned by getTag. Field initializers run after the super
     * constructor returns, so adKey holds whatever the parent constructor set.
     */
    public final String positionKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    })
            + adKey;

    /**
     * adId is overwritten with a fixed decoded value before it reaches adManager, and the
     * scheduler is built last, after positionConfig and adId are set.
     */
    public PositionAdLoader(CacheConfig2 adConfig, PositionConfigBean positionConfigBean) {
        super(adConfig, positionConfigBean);
        this.adId = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        positionConfig = positionConfigBean;
        adManager.setAdPlaceId(adId);
        adScheduler = new TimedPositionLoader(this, positionConfigBean, adConfig, isRefreshable());
    }

    /**
     * Does nothing when there is no ad slot.
     */
    private void reportResult(boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        if (getAdSlot() != null) {
            getAdSlot().reportResult(adKey, isSuccess);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    /**
     * The completion runs first, then onInit, so initialization follows the availability report.
     */
    private void invokeCallback(AdLoadCallback2 callback, Boolean aBoolean) {
        long startTime = System.currentTimeMillis();
        callback.accept(aBoolean);
        onInit();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    /**
     * Keys are platform names from the config, each mapped to 0.0; duplicate names collapse into
     * one entry, and a null config or list gives an empty map. Example: platforms A, B, A give
     * {A=0.0, B=0.0}.
     */
    private Map<String, Double> buildPlatformMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> platformMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem adPlatform : positionConfig.getAdConfig()) {
                platformMap.put(adPlatform.getAdPlatform(), 0.0);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return platformMap;
    }

    /**
     * The flag argument is ignored: success comes from AdEventHub.isAvailable for this ad type,
     * placement and mode, not from whether a cached record was found.
     */
    private void finishLoad(Boolean aBoolean) {
        long startTime = System.currentTimeMillis();
        boolean success = AdEventHub.isAvailable(adType, placementName, getMode());
        reportResult(success);
        Map<String, Double> platformMap = buildPlatformMap();
        updatePriceMap(platformMap, this);
        finished = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    /**
     * Hands adResponse, possibly null, to the ad slot under adKey.
     */
    @Override
    public void reportElapsed() {
        long startTime = System.currentTimeMillis();
        if (getAdSlot() != null) {
            getAdSlot().saveResult(adKey, adResponse);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    /**
     * Returns true only when it has queued a wait. False means it either refused (observers
     * present, priority not 1, or already finished) or completed synchronously through finishLoad.
     */
    public boolean tryLoadCached() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() || priority != 1 || finished) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1705386683287L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                                }));
            }
            return false;
        }
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{
                }, new byte[]{
                        }));
        // Every path that goes on from here ends in finishLoad.
        AdLoadCallback2 innerCallback = (AdLoadCallback2<Boolean>) aBoolean -> finishLoad(aBoolean);
        Catalog recordBean = AdConfigCache.loadCacheRecord();
        // A missing record while the task manager is not loaded means waiting; otherwise the
        // result is known now.
        if (recordBean == null && !AdTaskManager.getInstance().isLoaded()) {
            AdLoadCallback2 callback = (AdLoadCallback2<Boolean>) aBoolean -> invokeCallback(innerCallback, aBoolean);
            SingleShotConsumer wrapper = new SingleShotConsumer<>(callback);
            AdTimeoutTask<Boolean> timeoutTask = new AdTimeoutTask<>(wrapper, 60, false);
            // The timeout handler deregisters the same task that whenReady registers below, so the
            // manager drops it.
            timeoutTask.setOnTimeout(() -> {
                long startTime1 = System.currentTimeMillis();
                AdTaskManager.getInstance().removePending(timeoutTask);
                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime1;
                if (costTime1 > 1705386683287L) {
                    System.out.println(costTime1 + StringDecoder.decode(new byte[]{
                            }, new byte[]{
                                    }));
                }
            });
            // Registered only after the timeout handler is set.
            AdTaskManager.getInstance().whenReady(timeoutTask);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1705386683287L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                                }));
            }
            return true;
        }
        // Synchronous path: passes whether a record exists, although finishLoad ignores that
        // value.
        innerCallback.accept(recordBean != null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return false;
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        if (tryLoadCached()) {
            adResponse = AdEventHub.AdPlatform.of(placementName, 0.0, 0.0,
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1705386683287L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                                }));
            }
            return true;
        }
        boolean result = super.shouldSkipLoad();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return result;
    }

    @Override
    public boolean shouldPreload() {
        long startTime = System.currentTimeMillis();
        if (resultMap == null || resultMap.size() == 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1705386683287L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                                }));
            }
            return true;
        }
        boolean hasNonNull = false;
        for (AdEventHub.AdPlatform value : resultMap.values()) {
            if (value != null) {
                hasNonNull = true;
                break;
            }
        }
        boolean result = !hasNonNull;
        if (result) {
            AppLogger.logWarn(logTag,
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return result;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        super.onInit();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = positionKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1705386683287L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                            }));
        }
        return result;
    }
}
