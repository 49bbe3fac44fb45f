package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdChain implements Observer {

    private static final int DEFAULT_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loadedFlags = new HashMap<>();
    private LifecycleCallback currentConfig;
    public boolean biddingEnabled;
    public boolean autoLoadEnabled;

    public abstract void switchLoader(AdLoader current, AdLoader next);

    public void handleLoader(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean loadedFlag = loadedFlags.get(loader);
        if (loader.pending) {
            boolean processed;
            if (loader.isBidding() && Boolean.TRUE.equals(loadedFlag)) {
                loadedFlags.remove(loader);
                processed = true;
            } else if (!loader.hasAd() && !loader.isTimeout() || !biddingEnabled) {
                processed = false;
            } else {
                processed = true;
            }
            if (processed) {
                AppLogger.logWarn(logTag, logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName());
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                putLoader(channelName, loader);
                boolean cond = autoLoadEnabled;
                if (cond) {
                    if (adSlot != null) {
                        adSlot.dispatchToPool(channelName);
                    }
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - beginTime;
                if (cost > 1705386683280L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (biddingEnabled) {
            if (loader.isBidding() && loader.isLoadable() && !loadedFlags.containsKey(loader)) {
                long time = SystemClock.uptimeMillis();
                loader.getAdEvent().setStartUptime(time);
                if (loader.isBidding()) {
                    loader.getAdEvent().setReportUptime(time);
                }
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), showLog);
                EventReporter.reportEvent(loader.getAdEvent(), 500, StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), showLog);
            }
            fillIfEmpty();
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adSlot.isBit64Set() && loader.hasAd()) {
            Double limit = adSlot.getBidLimitEcpm();
            Double ecpm = loader.getEcpm();
            if (ecpm < limit) {
                loader.expired = true;
                loader.pending = false;
                loader.blocked = true;
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            currentConfig.onError();
        }

        if (loadedFlags.containsKey(loader) || !(loader instanceof BiddingAdLoader) || !loader.hasAd() || !loader.isBidding() || loader.pending || loader.blocked) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}));
            messageHandler.removeMessages(1, loader);
            loadedFlags.remove(loader);

            if (!isReadyToShow(loader)) {
                if (isChainReady2() && findBestLoader() != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    scheduleLoad();
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - beginTime;
                    if (cost > 1705386683280L) {
                        System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (isChainReady()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), showLog);
                    currentConfig.onStart();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - beginTime;
                if (cost > 1705386683280L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 展示
            if (loader.pending) {
                evictFromCache(loader);
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader, false);
                putLoader(channelName, loader);
                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader bidLoader = findBestLoader();
            if (bidLoader != null) {
                bidLoader.attachObserver(this);
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getEcpm(), showLog);
                if (!autoLoadEnabled) {
                    logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    detachLoader(bidLoader, false);
                    prependLoader(bidLoader);
                }
            }
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bidLoader != null) {
                    filled = true;
                    AppLogger.logInfo(logTag, slotId + bidLoader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getConfig().getMode() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getRetryCount(), showLog);
                }
                scheduleLoad();
            } else {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), showLog);
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadedFlags.put(loader, false);

        scheduleAdMessage(loader);

        AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}));
        BiddingAdLoader biddingLoader = (BiddingAdLoader) loader;
        biddingLoader.finishLoad();
        loader.timer.markTime(SystemClock.uptimeMillis());

        long endTime = System.currentTimeMillis();
        long cost = endTime - beginTime;
        if (cost > 1705386683280L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable observable, Object object) {
        long beginTime = System.currentTimeMillis();
        if (!(object instanceof AdEvent2)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683281L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdEvent2 event = (AdEvent2) object;
        String type = event.type;
        if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
            onEmpty();
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            appendLogBuffer(event.request);
            setRequest(event.request);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + event.reason);
            ThreadHelper.postToMainThread(() -> handleBidEvent(event));
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - beginTime;
        if (cost > 1705386683281L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
