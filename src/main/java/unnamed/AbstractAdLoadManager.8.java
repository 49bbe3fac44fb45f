package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 抽象广告加载管理器
 *
 * <p>处理广告加载链中各加载器的加载回调，并在竞价开启或关闭时分别调度展示。
 *
 * @see AdChain
 * @see AdLoader
 */
public abstract class AbstractAdLoadManager extends AdChain implements Observer {
    private static final int DEFAULT_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean biddingEnabled;
    public boolean delegateFallback;
    public AdLoader currentLoader;
    private AdLoader backupLoader;
    private AdLoader pendingLoader;
    private LifecycleCallback currentConfig;
    public boolean autoLoadEnabled;
    public boolean fetching;

    public void scheduleShow() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::loadAndShow, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadBegin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.log(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId, adLoader.getPriority(), adLoader.adStyle, adLoader.getPositionId(), adLoader.getAdSource().getSourceType()), hasPriority);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoadState()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoader(adLoader);
        } else {
            dispatchLoadedAd(adLoader);
        }
        if (!biddingEnabled || delegateFallback) {
            onEmpty();
        }
        markLoaderActive(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告配置
     */
    public void setAdConfig(LifecycleCallback adConfig) {
        long startTime = System.currentTimeMillis();
        this.currentConfig = adConfig;
        this.quickLoad = adConfig instanceof AdRequestManager || adConfig instanceof AdRequestHandler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchLoadedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理 pendingLoader 的回调
        if (pendingLoader != null && adLoader == pendingLoader) {
            if (fetching) {
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                // 加载成功且可用时加入 pendingLoaders 池
                if (adLoader.isLoadEnded() && adLoader.isLoadSuccess() && adLoader.usable) {
                    pendingLoaders.add(adLoader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683280L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // pendingLoader 加载成功
            if (adLoader.isLoadEnded() && adLoader.isLoadSuccess()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.usable) {
                    evictFromCache(adLoader);
                    switchLoader(adLoader, currentLoader);
                    AdLoader temp = getLoaderNow();
                    String info = temp != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, hasPriority);
                    AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                    tryFillWith(temp);
                    AdLoader next = getLoaderNow();
                    String nextInfo = next != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, hasPriority);
                    ThreadHelper.postToMainThread(this::logAndNotifyLoaded);
                    autoLoadEnabled = true;
                    AdSlotManager manager = slotManager;
                    if (manager != null) {
                        manager.notifyFilled(channelName);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1705386683280L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId());
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId(), hasPriority);

                startLoading(pendingLoader);
            }
        }
        // 处理 backupLoader 的回调
        if (backupLoader != null && adLoader == backupLoader) {
            if (adLoader.usable) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(channelName, adLoader);
                backupLoader = null;
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            } else {
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 开启竞价
        if (biddingEnabled) {
            if (adLoader.isLoadSuccess() && adLoader.isActive() && !adLoader.biddingDone) {
                // 记录请求结束时间
                long endTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(endTime);
                if (adLoader.isLoadSuccess()) {
                    adLoader.getStatistics().setSuccessTime(endTime);
                }
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                EventReporter.reportEvent(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            if (delegateFallback) {
                scheduleNextLoad();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReadyToShow(adLoader)) {
            if (adLoader.usable) {
                evictFromCache(adLoader);
            }
            AdLoader selectedLoader = selectBestLoader();
            if (selectedLoader != null) {
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(selectedLoader, false);
                prependLoader(selectedLoader);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (selectedLoader != null) {
                    filled = true;
                    AppLogger.log(logTag, slotId + selectedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdSource().getSourceType(), hasPriority);
                }
                scheduleShow();
            } else {
                AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainValid() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleShow();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 链已空闲时清理并释放
        if (isChainIdle()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLogger.log(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            clear(true);
            onRelease();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /** 判断加载器是否可以展示 */
    public boolean isReadyToShow(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.isLoadEnded() && adLoader.isLoadSuccess() && adLoader.isActive() && !adLoader.expired) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = adLoader.biddingDone && adLoader.usable;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
