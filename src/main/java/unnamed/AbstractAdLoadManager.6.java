package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器（抽象基类），管理广告加载链
 */
public abstract class AbstractAdLoadManager extends AdChain implements Observer {

    private static final int DEFAULT_BID_TIMEOUT_MS = 25;

    public AdWaterfallLoader waterfall;

    // ==================== 状态标志 ====================
    public boolean fetching;

    public boolean biddingEnabled;

    public boolean delegateFallback;

    public boolean autoLoadEnabled;

    public AdChain otherSlot;

    // ==================== 私有字段 ====================
    private LifecycleCallback currentConfig;

    private AdLoader backupLoader;


    private void appendLogBuffer(AdWaterfallLoader waterfallLoader) {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = null;
        if (waterfallLoader != null) {
            stringBuffer = waterfallLoader.getLog();
        }
        if (stringBuffer != null) {
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadLog.append(stringBuffer);
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void beginLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        fetching = true;
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        startLoading(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (current != null) {
            // 跳过传入的加载器
            if (current == adLoader) {
                current = current.iIII1();
                continue;
            }
            // 满足条件且出价更高时直接选中当前加载器
            if (current.lIili1ili() && current.IlIiiIl1()) {
                if (best == null && current.i1lI1Il != null || (current.i1lI1Il != null && current.i1lI1Il > best.i1lI1Il)) {
                    best = current;
                    break;
                }
            }
            // 记录出价最高的候选加载器
            if (current.iI1l && current.i1Iili1lli) {
                if (best == null && current.i1lI1Il != null || (current.i1lI1Il != null && current.i1lI1Il > best.i1lI1Il)) {
                    best = current;
                }
            }
            // 下一个节点
            current = current.iIII1();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getLoaderNow();
        if (adSlot != null && currentLoader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.illI1i().i1ii());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.illlll());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.iii1Ii());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isInitialized());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.iI1il11());
        }

        String extra = (currentLoader != null) ? currentLoader.iI1il11() : "";
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        AdListener listener = eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean loaderReady = biddingEnabled || isChainReady();
        boolean primaryMissing = otherSlot == null;
        boolean modeMissing = delegateFallback && (waterfall == null);
        boolean listMissing = waterfall != null && (waterfall.isChainValid() || waterfall.reportEnabled);
        boolean needBackup = primaryMissing || modeMissing || listMissing;
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + needBackup);
        if (loaderReady && needBackup) {
            getAdSlot().loadAd(adKey);
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logAndNotifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader currentLoader = getLoaderNow();
            if (currentLoader != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.illI1i().i1ii());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.illlll());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.iii1Ii());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isInitialized());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.iI1il11());
            }
        }
        AdListener listener = eventListener;
        if (listener != null) {
            AdLoader currentLoader = getLoaderNow();
            String extra = (currentLoader != null) ? currentLoader.iI1il11() : "";
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdLoader createNextLoader(boolean allowCreate) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = null;
        if (filled) {
            if (head != null) {
                nextLoader = head.i1l1IiIl1();
            } else if (allowCreate && (nextLoader = getFirstLoader(false)) != null) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.iI1il11(), hasPriority);
                prependLoader(nextLoader);
                nextLoader = getLoaderNow();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    public void loadAd() {
        long startTime = System.currentTimeMillis();
        onEmpty();
        tryFillWith(null);
        AdLoader currentLoader = getLoaderNow();
        if (currentLoader != null) {
            inProgress = true;
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            ThreadHelper.postToMainThread(() -> notifyAdLoaded(currentLoader));
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName, hasPriority);
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            // 报告错误
            ThreadHelper.postToMainThread(() -> reportAdFailed());
        }
        autoLoadEnabled = true;
        AdSlotManager manager = adSlot;
        if (manager != null) {
            manager.updateChannel(channelName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader peekNextLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = null;
        if (filled && head != null) {
            nextLoader = head.i1iIiil1();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();

        currentConfig.onStop();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
