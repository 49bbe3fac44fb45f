/*
 * Turns one global-config flag into the lifecycle of a single AdCacheMonitor. After register2
 * subscribes this instance to EventBus, each AdSessionGuard event is delivered on the main thread
 * and its adReqFreqConfigDto.highPriceUnshowRecycleStatus is read. A value of 1 creates,
 * initialises and starts a monitor if none exists. Any other value stops and releases the current
 * monitor and clears the field. Events with a null config or a null adReqFreqConfigDto change
 * nothing, and unregister2 stops delivery without touching a running monitor.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告缓存控制器（事件订阅）
 * <p>
 * 功能：
 * - 订阅 AdSessionGuard 事件（全局配置变化）
 * - 根据全局配置启动/停止 AdCacheMonitor
 * <p>
 * 核心作用：将全局配置变化桥接到 AdCacheMonitor
 */
public class AdCacheController {

    /** 缓存监控器（可能为 null，表示未启动） */
    private AdCacheMonitor cacheMonitor;

    /**
     * 注册 EventBus（事件订阅）
     */
    public void register2() {
        long startTime = System.currentTimeMillis();
        // After this call EventBus invokes onGlobalConfig2Event on the main thread for each posted
        // AdSessionGuard. The elapsed-time check around it prints only when the cost exceeds the
        // fixed threshold, and each method here repeats that pattern.
        EventBus.getDefault().register(this);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683391L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反注册 EventBus
     */
    public void unregister2() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683391L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 接收 AdSessionGuard 事件
     * <p>
     * 当全局配置更新时，根据 adReqFreqConfigDto 的值启动/停止缓存监控
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdSessionGuard event) {
        long startTime = System.currentTimeMillis();

        AdConfig4 globalConfig = event.getSession();
        if (globalConfig != null
                && globalConfig.adReqFreqConfigDto != null) {

            // adReqFreqConfigDto.highPriceUnshowRecycleStatus
            if (globalConfig.adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1) {
                // 启动监控
                if (cacheMonitor == null) {
                    // A monitor is built only when none exists, so repeated status-1 events keep
                    // the running monitor instead of starting a second one.
                    cacheMonitor = new AdCacheMonitor();

                    cacheMonitor.init();
                    cacheMonitor.startMonitor();
                }
            } else {
                // 停止监控
                if (cacheMonitor != null) {
                    // The monitor is stopped before it is released, the reverse of the
                    // init-then-start order used when it is created.
                    cacheMonitor.stopMonitor();

                    cacheMonitor.release();
                }
                // The field is cleared even when no monitor existed, so the next status-1 event
                // builds a fresh monitor rather than reusing a released one.
                cacheMonitor = null;

                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683391L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
