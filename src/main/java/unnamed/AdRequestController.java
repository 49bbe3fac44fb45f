/*
 * Keeps a single RequestRecord for one ad position, fills it in over one request's lifetime, and
 * hands it to EventReporter at three points: load start (reportDetails), result (reportResult) and
 * session end (reportSession). Config setters run first, then loadWithKey or recordRequest marks
 * the start by storing the session id as the record's category, and onLoaderReady or onLoadError
 * closes the request through finishRequest. The two AtomicBoolean flags decide whether
 * recordRequest runs the start-and-result path again, and finishRequest clears them after a
 * report. resolveChainResult and computeChainResult each walk the AdChain list from its head and
 * reduce it to an int that is stored as the record's level, mode or index.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制类
 */
public class AdRequestController {

    /**
     * Passed by setKey to notifyLoadState; with this status notifyLoadState only sets the request
     * flag and never starts a load.
     */
    public static final int STATUS_NONE = 0;
    /**
     * Passed by handleLoadResult to notifyLoadState, where it starts a load through loadWithKey if
     * no category has been recorded yet.
     */
    public static final int STATUS_OK = 1;
    /**
     * Set true by markLoadStarted and cleared by finishRequest when it reports; handleLoadResult
     * uses compareAndSet on it so markLoadStarted runs there only if nothing has started the
     * request yet.
     */
    private final AtomicBoolean initialized;
    /**
     * Set true only by handleLoadResult once both a category and a non-empty slot key exist; while
     * it stays false, each recordRequest call runs dispatchRequest again.
     */
    private final AtomicBoolean resultReady;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    /** 开始加载的系统时间，来自于 SystemClock.uptimeMillis() 方法 */
    private Long startTime;
    /**
     * The key given to the constructor; applyPositionConfig writes it back as the record header,
     * so a later config does not replace it.
     */
    private final String positionKey;
    /**
     * The one record every method reads and writes; getPositionStore returns this same instance,
     * and reset clears only some of its fields.
     */
    private final RequestRecord positionStore;

    /**
     * Creates an empty record whose header is the key, with both flags false, so the first
     * recordRequest call runs the full start path.
     */
    public AdRequestController(String key) {
        this.positionKey = key;
        positionStore = new RequestRecord();
        positionStore.setHeader(key);
        initialized = new AtomicBoolean(false);
        resultReady = new AtomicBoolean(false);
    }

    /**
     * Called only from ensureInitialized; it logs and then runs handleLoadResult, which does the
     * actual result bookkeeping.
     */
    private void dispatchRequest(AdSlotManager stateManager) {
        long nowTime1 = System.currentTimeMillis();

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        handleLoadResult(stateManager);

        long nowTime2 = System.currentTimeMillis();
        long run_time = nowTime2 - nowTime1;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Gives -1 for a null head and -2 when unwrapping yields null; otherwise it walks the nodes
     * and breaks out with prio, which starts at -2 and changes only in the branches that set it.
     * Example: a head of priority 3 that is not filled, not report-enabled, not empty, not all
     * loaded and not quick-load returns 3.
     */
    private int resolveChainResult(AdChain adChain) {
        long nowTime3 = System.currentTimeMillis();

        String LOG_TAGII = LOG_TAG;
        AppLogger.logVerbose(
                LOG_TAGII, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        int fallback = -1;
        if (adChain == null) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            // 记录程序运行时间
            long nowTime4 = System.currentTimeMillis();
            long run_time = nowTime4 - nowTime3;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return -1;
        }

        // A priority-0 AbstractAdLoadManager head is replaced by the chain it wraps; every other
        // head is walked as it is.
        AdChain chain = unwrapChainNode(adChain);

        int prio = -2;
        if (chain == null) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            // 记录程序运行时间
            long nowTime4 = System.currentTimeMillis();
            long run_time = nowTime4 - nowTime3;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return -2;
        }

        while (true) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + chain.getPriority());

            // Both flags are read once per node, before any branch, so the branch taken depends
            // only on that node's state at that moment.
            boolean filled = chain.isFilled();
            boolean reportEnabled = chain.isReportEnabled();
            // A filled node ends the walk without setting prio, so the result is the value prio
            // already holds, -2 if no earlier branch changed it.
            if (filled) {
                AppLogger.logVerbose(
                        LOG_TAGII, StringDecoder.decode(new byte[]{}
                                , new byte[]{}) + chain.getPriority());
                break;
            }

            // Report-enabled nodes are skipped; if one is the last node, the fallback becomes -2
            // and the null check at the end of the loop returns it.
            if (reportEnabled) {
                if (chain.getNextChain() == null) {
                    AppLogger.logDebug(
                            LOG_TAGII, StringDecoder.decode(new byte[]{}
                                    , new byte[]{}));
                    fallback = -2;
                }
                chain = chain.getNextChain();
            } else {
                // True while the node still has loads outstanding; such a node decides the result
                // in the branch below.
                boolean notFailed = !chain.allLoaded();
                // The quick-load test reads the head (adChain), not the current node, while the
                // AbstractAdView test reads the current node; either one makes an empty node
                // return 0.
                if (chain.isEmpty() &&
                        (
                                adChain.isQuickLoad() ||
                                chain instanceof AbstractAdView
                        )
                ) {
                    prio = 0;
                    AppLogger.logVerbose(
                            LOG_TAGII, StringDecoder.decode(new byte[]{}
                                    , new byte[]{}) + "0");
                    break;
                }
                if (notFailed) {
                    // A node that is not quick-load reports its own priority as the result.
                    if (!chain.isQuickLoad()) {
                        prio = chain.getPriority();

                        AppLogger.logVerbose(
                                LOG_TAGII, StringDecoder.decode(new byte[]{}
                                        , new byte[]{}) + prio);
                        break;
                    }
                    // A quick-load node takes its current loader's result code; with no loader,
                    // prio keeps its earlier value.
                    AdLoader adLoader = chain.getLoaderNow();
                    if (adLoader != null) {
                        prio = adLoader.getResultCode();
                    }

                    AppLogger.logVerbose(
                            LOG_TAGII, StringDecoder.decode(new byte[]{}
                                    , new byte[]{}) + prio);
                    break;
                }
                // When the last node has finished all its loads, the walk stops with prio
                // unchanged instead of stepping off the end.
                if (chain.getNextChain() == null) {
                    AppLogger.logDebug(
                            LOG_TAGII, StringDecoder.decode(new byte[]{}
                                    , new byte[]{}));
                    break;
                }
                chain = chain.getNextChain();
            }

            // Only reached after stepping to a missing next node, so the result is the fallback
            // chosen above.
            if (chain == null) {
                prio = fallback;
                break;
            }
        }

        // 记录程序运行时间
        long nowTime4 = System.currentTimeMillis();
        long run_time = nowTime4 - nowTime3;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return prio;
    }

    /**
     * Stores computeChainResult's value as the record index and then sends the session report.
     * Both finishRequest and loadChain use it.
     */
    private void submitChain(AdChain adChain) {
        long nowTime5 = System.currentTimeMillis();

        int retLevel = computeChainResult(adChain);
        positionStore.setIndex(retLevel);

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        // 上报记录信息
        EventReporter.reportSession(positionStore);

        long nowTime6 = System.currentTimeMillis();
        long run_time = nowTime6 - nowTime5;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Does nothing when there is no config or AppSdk is not ready. Otherwise it sets the config's
     * request flag, and only for STATUS_OK with an empty category does it start a load, using key
     * as the style name.
     */
    private void notifyLoadState(int newStatus, String key) {
        long nowTime9 = System.currentTimeMillis();

        AdConfig9 cfg = AppSdk.getConfig();
        if (cfg == null || !AppSdk.isReady()) {
            long nowTime10 = System.currentTimeMillis();
            long run_time = nowTime10 - nowTime9;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }
        cfg.setRequestFlag(true);
        if (newStatus == STATUS_OK) {
            if (TextUtils.isEmpty(positionStore.getCategory())) {
                loadWithKey(key);
            }
        }

        long nowTime10 = System.currentTimeMillis();
        long run_time = nowTime10 - nowTime9;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * 解析链节点实际使用的 AdChain。优先级为 0 且是 AbstractAdLoadManager 类型时，返回它包装的节点
     * @param chain 链节点
     * @return chainNode
     */
    private AdChain unwrapChainNode(AdChain chain) {
        long nowTime11 = System.currentTimeMillis();

        // Only a priority-0 node is unwrapped; getOtherChain may return null, and both callers
        // then return -2.
        if (chain.getPriority() == 0) {
            if (chain instanceof AbstractAdLoadManager) {
                chain = ((AbstractAdLoadManager) chain).getOtherChain();
            }
        }

        long nowTime12 = System.currentTimeMillis();
        long run_time = nowTime12 - nowTime11;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return chain;
    }

    /**
     * Records the current session id as the category, which onLoaderReady, onLoadError and
     * handleLoadResult require to be non-null, and marks the request as started.
     */
    private void markLoadStarted() {
        long nowTime11 = System.currentTimeMillis();

        positionStore.setCategory(SessionManager.getSessionId());

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + positionStore.getCategory());

        initialized.set(true);

        long nowTime12 = System.currentTimeMillis();
        long run_time = nowTime12 - nowTime11;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Runs only while one of the two flags is false: it starts the request if needed and then
     * dispatches the result path. Once both flags are true, repeat calls do nothing until
     * finishRequest clears them.
     */
    private void ensureInitialized(AdSlotManager stateManager) {
        long nowTime13 = System.currentTimeMillis();

        boolean success = initialized.get();
        boolean valid = resultReady.get();

        if (!success || !valid) {
            if (!success) {
                // 首次进入，初始化操作
                AppLogger.logDebug(
                        LOG_TAG, StringDecoder.decode(new byte[]{}
                                , new byte[]{}));
                markLoadStarted();
            } else {
                AppLogger.logDebug(
                        LOG_TAG, StringDecoder.decode(new byte[]{}
                                , new byte[]{}));
            }

            dispatchRequest(stateManager);
        }

        long nowTime14 = System.currentTimeMillis();
        long run_time = nowTime14 - nowTime13;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Closes a request after success or failure. The mode is always updated, but the flags are
     * cleared and the session is reported only when the status-500 branch did not take over.
     */
    private void finishRequest(AdSlotManager stateManager) {
        long nowTime15 = System.currentTimeMillis();

        boolean skipReport = false;
        SessionRecord stateIns = null;

        // onLoaderReady sets status 200 just before calling here, so this branch can apply only on
        // paths where an earlier setter left 500.
        if (positionStore.getStatusCode() == 500) {
            // The hint is the dom value stored by applyPositionConfig; if it is empty, the 500
            // case is reported normally.
            String positionId = positionStore.getHint();
            if (!TextUtils.isEmpty(positionId)) {
                stateIns = stateManager.getOrCreateSlot(positionId);
                // An inactive slot is made visible, and the report is held back; the flags stay
                // set, so recordRequest will not restart the request.
                if (!stateIns.isActive()) {
                    stateIns.setVisible(true);
                    skipReport = true;
                }
            }
        }

        // The chain walk uses the slot manager's head node, and its value is kept as the mode
        // whether or not a report follows.
        int level = resolveChainResult(stateManager.getHeadNode());
        positionStore.setMode(level);

        if (!skipReport) {
            // 重置初始化标记
            resultReady.set(false);
            initialized.set(false);

            submitChain(stateManager.getHeadNode());
        } else {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
        }

        long nowTime16 = System.currentTimeMillis();
        long run_time = nowTime16 - nowTime15;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns the callback's source name, or null when there is no callback, so notifyLoadState
     * can receive a null key.
     */
    private String extractKey(NativeAdState callback) {
        long nowTime17 = System.currentTimeMillis();

        String sdkKey = null;
        if (callback != null) {
            sdkKey = callback.getSourceName();
        }

        long nowTime18 = System.currentTimeMillis();
        long run_time = nowTime18 - nowTime17;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return sdkKey;
    }

    /**
     * Returns the live record rather than a snapshot, so callers see and can affect every later
     * change.
     */
    public RequestRecord getPositionStore() {
        long nowTime19 = System.currentTimeMillis();

        long nowTime20 = System.currentTimeMillis();
        long run_time = nowTime20 - nowTime19;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return positionStore;
    }

    /**
     * Count 1 is chosen by the strategy setters when the config has items; handleLoadResult can
     * later overwrite it with 3 or 4, and reset sets 0.
     */
    public void setPriorityModeOne() {
        long nowTime21 = System.currentTimeMillis();

        positionStore.setCount(1);

        long nowTime22 = System.currentTimeMillis();
        long run_time = nowTime22 - nowTime21;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Count 2 is the strategy setters' choice when the config lists no items.
     */
    public void setPriorityModeTwo() {
        long nowTime23 = System.currentTimeMillis();

        positionStore.setCount(2);

        long nowTime24 = System.currentTimeMillis();
        long run_time = nowTime24 - nowTime23;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Stores the value as the record offset; reset puts it back to 0.
     */
    public void setExpireTime(long time) {
        long nowTime25 = System.currentTimeMillis();

        positionStore.setOffset(time);

        long nowTime26 = System.currentTimeMillis();
        long run_time = nowTime26 - nowTime25;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    // 重置记录中的参数
    public void reset() {
        // Clears the per-attempt fields and sets attempts to 2, where the strategy setters use 1
        // and 0. Category, header, hint, alias, status code and both flags are left unchanged.
        long nowTime27 = System.currentTimeMillis();

        positionStore.setOffset(0);

        // With no start time, the next recordRequest records a fresh one and elapsedSince falls
        // back to the current uptime.
        startTime = null;

        positionStore.setAttempts(2);

        positionStore.setEnabled(null);

        // A null end time lets the next handleLoadResult record a new first end time.
        positionStore.setEndTime(null);

        // A mode of -1 matches the value both chain walks return for a null head.
        positionStore.setMode(-1);

        positionStore.setWeight(0);
        positionStore.setRatio(0);
        positionStore.setScale(-1);
        positionStore.setKey("");
        positionStore.setLabel("");
        positionStore.setCount(0);

        long nowTime28 = System.currentTimeMillis();
        long run_time = nowTime28 - nowTime27;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Copies the position's identifying fields from config into the record. config must be
     * non-null, because its getters are called directly. dom is stored as the hint that
     * finishRequest looks up in the status-500 case.
     */
    public void applyPositionConfig(PositionConfigBean config, String dom) {
        long nowTime29 = System.currentTimeMillis();

        positionStore.setHeader(positionKey);
        positionStore.setMessage(config.getAdPosName());
        positionStore.setDepth(config.getAdPositionType());
        positionStore.setTitle(config.getAdPositionTypeName());
        positionStore.setSummary(config.getVAdPosId());
        positionStore.setBody(config.getVadPosName());
        positionStore.setUrl(config.getStgId());
        positionStore.setDetail(config.getStgName());
        positionStore.setPath(config.getCrowdId());
        positionStore.setHint(dom);

        // 取配置列表中的最后一项
        PositionConfigBean.PositionConfigItem lastItem = null;

        // Example: with three config items the last is at index 2, and its priorityS becomes the
        // retries value. A null or empty list gives 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lastItem = config.getAdConfig().get(
                    config.getAdConfig().size() - 1);
        }

        int retriesValue = 0;
        if (lastItem != null) {
            retriesValue = lastItem.getPriorityS();
        }
        positionStore.setRetries(retriesValue);

        long nowTime30 = System.currentTimeMillis();
        long run_time = nowTime30 - nowTime29;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Sets the tag only for a non-empty name and stops when the config is disabled. Otherwise it
     * records the start uptime that handleLoadResult later subtracts, starts the request and
     * reports the details.
     */
    public void loadWithKey(String styleName) {
        long nowTime31 = System.currentTimeMillis();

        if (!TextUtils.isEmpty(styleName)) {
            positionStore.setTag(styleName);
        }

        AdConfig9 cfg = AppSdk.getConfig();
        // The config is used without a null check here, unlike in notifyLoadState, which tests it
        // first.
        if (!cfg.isEnabled()) {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime32 = System.currentTimeMillis();
            long run_time = nowTime32 - nowTime31;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }
        // 记录开始时刻，毫秒
        positionStore.setStartTime(SystemClock.uptimeMillis());
        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
        // 标记广告位开始请求
        markLoadStarted();
        // 事件上报此广告开始请求
        EventReporter.reportDetails(positionStore);

        long nowTime32 = System.currentTimeMillis();
        long run_time = nowTime32 - nowTime31;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Ignored until a category exists and while the config is disabled. Otherwise it records a
     * success (ready, severity 0, status 200, empty owner) and closes through finishRequest.
     */
    public void onLoaderReady(AdSlotManager stateManager, AdLoader loader) {
        long nowTime33 = System.currentTimeMillis();

        if (positionStore.getCategory() == null || !AppSdk.getConfig().isEnabled()) {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime34 = System.currentTimeMillis();
            long run_time = nowTime34 - nowTime33;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        if (loader != null) {
            // Weight and ratio come from the loader that produced the result; with no loader, the
            // values from handleLoadResult or reset stay in place.
            positionStore.setWeight(loader.getAdPlatformData().weight);
            positionStore.setRatio(loader.getMetric().getScore());
        }

        // 广告成功
        positionStore.setReady(true);
        positionStore.setSeverity(0);
        positionStore.setStatusCode(200);
        positionStore.setOwner("");
        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
        finishRequest(stateManager);

        long nowTime34 = System.currentTimeMillis();
        long run_time = nowTime34 - nowTime33;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Does the same as applyStrategy except that attempts is set to 1 instead of 0. The alias set
     * here can later be replaced by updateStrategyKey.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long nowTime35 = System.currentTimeMillis();

        positionStore.setAttempts(1);

        positionStore.setAlias(config.getAutoStrategyId());
        positionStore.setPriority(config.getAutoStrategyType());

        // A null or empty item list selects mode two, and any items select mode one.
        boolean noChainNode = config.getAdConfig() == null || config.getAdConfig().size() <= 0;
        if (!noChainNode) {
            setPriorityModeOne();
        } else {
            setPriorityModeTwo();
        }

        long nowTime36 = System.currentTimeMillis();
        long run_time = nowTime36 - nowTime35;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * 直接上报指定链的结果，不走[finishRequest]
     */
    public void loadChain(AdChain adChain) {
        // Reports a caller-chosen chain directly; unlike finishRequest, it neither clears the
        // flags nor updates the mode.
        long nowTime37 = System.currentTimeMillis();

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        submitChain(adChain);

        long nowTime38 = System.currentTimeMillis();
        long run_time = nowTime38 - nowTime37;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * 首次调用时记录 startTime 的值
     */
    public void recordRequest(AdSlotManager stateManager, String status, String key) {
        // Ignored while the config is disabled. Otherwise it makes sure the request is started and
        // has a result, then keeps the first uptime seen since the last reset; status and key are
        // only logged.
        long nowTime39 = System.currentTimeMillis();

        if (!AppSdk.getConfig().isEnabled()) {
            long nowTime40 = System.currentTimeMillis();
            long run_time = nowTime40 - nowTime39;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        // Runs before the start time is stored, so the result path inside it sees the previous
        // start time, or none, rather than this call's.
        ensureInitialized(stateManager);

        // 还没有记录开始加载的时间时才记录
        if (startTime == null) {
            long now = SystemClock.uptimeMillis();
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);
            // Later calls leave this value unchanged and only log it, until reset sets it to null.
            startTime = now;
        } else {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + SystemClock.uptimeMillis()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }

        long nowTime40 = System.currentTimeMillis();
        long run_time = nowTime40 - nowTime39;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns a node's priority when that node is ready or filled. The result is -1 for a null
     * head, a waterfall loader head, a last node that is still loading, or a walk that ends with
     * no match, and -2 when unwrapping yields null. Example: priority 1 neither ready nor filled,
     * then priority 2 ready, gives 2.
     */
    public int computeChainResult(AdChain adChain) {
        long nowTime41 = System.currentTimeMillis();

        String LOG_TAGII = LOG_TAG;
        AppLogger.logVerbose(
                LOG_TAGII, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        if (adChain == null) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime42 = System.currentTimeMillis();
            long run_time = nowTime42 - nowTime41;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return -1;
        }

        AdChain chain = unwrapChainNode(adChain);

        if (chain == null) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime42 = System.currentTimeMillis();
            long run_time = nowTime42 - nowTime41;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return -2;
        }

        // The type test is made on the unwrapped node, so a priority-0 manager that wraps a
        // waterfall loader also returns -1.
        if (chain instanceof AdWaterfallLoader) {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime42 = System.currentTimeMillis();
            long run_time = nowTime42 - nowTime41;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return -1;
        }

        do {
            AppLogger.logVerbose(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + chain.getPriority());

            // Readiness is checked before fill state, so a node that is both returns the same
            // priority either way, but through the first test.
            if (chain.isReady()) {
                int prio = chain.getPriority();

                AppLogger.logVerbose(
                        LOG_TAGII, StringDecoder.decode(new byte[]{}
                                , new byte[]{}) + prio);

                long nowTime42 = System.currentTimeMillis();
                long run_time = nowTime42 - nowTime41;
                if (run_time > 1705386683361L) {
                    System.out.println(run_time + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }

                return prio;
            }

            // The loading test counts only on the last node; an earlier node that is still loading
            // is passed over.
            boolean nextNull = chain.getNextChain() == null;
            boolean isLoading = chain.isLoading();

            if (nextNull && isLoading) {
                AppLogger.logVerbose(
                        LOG_TAGII, StringDecoder.decode(new byte[]{}
                                , new byte[]{}));

                long nowTime42 = System.currentTimeMillis();
                long run_time = nowTime42 - nowTime41;
                if (run_time > 1705386683361L) {
                    System.out.println(run_time + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }

                return -1;
            }

            if (chain.isFilled()) {
                int prio = chain.getPriority();

                AppLogger.logVerbose(
                        LOG_TAGII, StringDecoder.decode(new byte[]{}
                                , new byte[]{}) + prio);

                long nowTime42 = System.currentTimeMillis();
                long run_time = nowTime42 - nowTime41;
                if (run_time > 1705386683361L) {
                    System.out.println(run_time + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }

                return prio;
            }

            chain = chain.getNextChain();
        } while (chain != null);

        long nowTime42 = System.currentTimeMillis();
        long run_time = nowTime42 - nowTime41;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return -1;
    }

    /**
     * Uses STATUS_NONE, so notifyLoadState only sets the config's request flag and never loads,
     * even with a key.
     */
    public void setKey(String key) {
        long nowTime43 = System.currentTimeMillis();

        notifyLoadState(STATUS_NONE, key);

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

        long nowTime44 = System.currentTimeMillis();
        long run_time = nowTime44 - nowTime43;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * 发生错误时，调用该方法
     */
    public void onLoadError(AdSlotManager stateManager, AdLoader loader, ItemInfo info) {
        // Skips error index 701 completely. Otherwise, with a category set and the config enabled,
        // it records a failure with the classified status and the error label as owner, then
        // closes through finishRequest.
        long nowTime45 = System.currentTimeMillis();

        // 错误码 701 不记录
        if (info != null && info.getIndex() == 701) {
            long nowTime46 = System.currentTimeMillis();
            long run_time = nowTime46 - nowTime45;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        // The same guard as in onLoaderReady: before a category is set, an error leaves the record
        // and the flags unchanged.
        if (positionStore.getCategory() == null ||
                !AppSdk.getConfig().isEnabled()) {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime46 = System.currentTimeMillis();
            long run_time = nowTime46 - nowTime45;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        if (loader != null) {
            positionStore.setWeight(loader.getAdPlatformData().weight);
            positionStore.setRatio(loader.getMetric().getScore());
        }

        // 广告失败
        positionStore.setReady(false);
        // info is dereferenced here without the null check used above, so this path expects a
        // non-null info.
        positionStore.classifyStatus(info.getIndex());
        positionStore.setOwner(info.getLabel());
        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
        finishRequest(stateManager);

        long nowTime46 = System.currentTimeMillis();
        long run_time = nowTime46 - nowTime45;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * 返回记录的 startTime，未记录时返回当前的 uptime
     */
    public long elapsedSince(String t) {
        // Returns the stored start uptime itself, not a time difference; when none is stored, it
        // returns the current uptime. t is only used in the log.
        long nowTime47 = System.currentTimeMillis();

        long now;
        if (startTime != null) {
            now = startTime;
        } else {
            // 系统运行时间,单位是：毫秒
            now = SystemClock.uptimeMillis();
        }

        AppLogger.logDebug(
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + t
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);

        long nowTime48 = System.currentTimeMillis();
        long run_time = nowTime48 - nowTime47;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return now;
    }

    /**
     * The id is the category, which is the session id stored by markLoadStarted, or null before
     * any start.
     */
    public String getPositionId() {
        long nowTime49 = System.currentTimeMillis();

        String positionId = positionStore.getCategory();

        long nowTime50 = System.currentTimeMillis();
        long run_time = nowTime50 - nowTime49;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return positionId;
    }

    /**
     * May start a load through notifyLoadState, then finishes only when a category and a non-empty
     * head ad key exist. It marks the result ready, stamps the end times, copies the slot's result
     * or defaults, sets count or level from the state check, and sends the result report.
     */
    public void handleLoadResult(AdSlotManager stateManager) {
        long nowTime61 = System.currentTimeMillis();

        AdLoader loader = stateManager.getLoader();
        NativeAdState adState = stateManager.getNativeAdState();
        String slotKey;
        // With no head node the slot key is empty, so the method returns early below and leaves
        // resultReady false.
        if (stateManager.getHeadNode() != null) {
            slotKey = stateManager.getHeadNode().getAdKey();
        } else {
            slotKey = "";
        }
        // This call can itself run loadWithKey and markLoadStarted, which is why the category is
        // checked only after it.
        notifyLoadState(STATUS_OK, extractKey(adState));
        if (positionStore.getCategory() == null) {
            String LOG_TAGII = LOG_TAG;
            AppLogger.logDebug(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
            AppLogger.logDebug(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime62 = System.currentTimeMillis();
            long run_time = nowTime62 - nowTime61;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }
        if (TextUtils.isEmpty(slotKey)) {
            AppLogger.logDebug(
                    LOG_TAG, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

            long nowTime62 = System.currentTimeMillis();
            long run_time = nowTime62 - nowTime61;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        // Set before the rest of the bookkeeping, so ensureInitialized stops dispatching once this
        // point is reached.
        resultReady.set(true);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The end mark moves on every call, but the end time keeps its first value until reset
        // clears it.
        positionStore.setEndMark(uptimeMillis);
        if (positionStore.getEndTime() == null) {
            positionStore.setEndTime(uptimeMillis);
        }
        // Example: a start of 1000 and an end mark of 1450 give 450 ms; the value is only logged.
        long costTime = positionStore.getEndMark() - positionStore.getStartTime();
        long duration = positionStore.getDuration();
        String LOG_TAGII = LOG_TAG;
        AppLogger.logDebug(
                LOG_TAGII, StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

        RequestRecord result = stateManager.getOrCreateSlot(slotKey).getResult();
        // A slot result with a non-empty label overrides the metrics. Without one, a priority of 1
        // (the auto strategy type) gives scale -1 with empty label and key; any other priority
        // only sets scale 0.
        if (result != null && !TextUtils.isEmpty(result.getLabel())) {
            positionStore.setWeight(result.getWeight());
            positionStore.setRatio(result.getRatio());
            positionStore.setScale(result.getScale());
            positionStore.setLabel(result.getLabel());
            positionStore.setKey(result.getKey());
        } else if (positionStore.getPriority() == 1) {
            positionStore.setScale(-1.0);
            positionStore.setLabel("");
            positionStore.setKey("");
        } else {
            positionStore.setScale(0.0);
        }

        // Active stays false unless the state check passes and a loader exists; those two
        // conditions also choose count 4, and a passing check without a loader gives 3.
        positionStore.setActive(false);
        if (new AdSlotManager.StateChecker(stateManager).check()) {
            if (loader != null) {
                positionStore.setActive(true);
                positionStore.setCount(4);
            } else {
                positionStore.setCount(3);
            }
            positionStore.setLevel(-2);
        } else {
            // The chain walk is timed separately so its cost can be logged next to the level it
            // produced.
            long levelStart = System.currentTimeMillis();
            int level = resolveChainResult(stateManager.getHeadNode());
            positionStore.setLevel(level);
            long levelCost = System.currentTimeMillis() - levelStart;
            AppLogger.logDebug(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionStore.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelCost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Enabled takes the ready value only the first time it is set after a reset; later results
        // do not change it.
        if (positionStore.getEnabled() == null) {
            positionStore.setEnabled(positionStore.isReady());
        }

        // compareAndSet starts the request only if nothing else has, and marks it started in the
        // same atomic step.
        if (initialized.compareAndSet(false, true)) {
            AppLogger.logDebug(
                    LOG_TAGII, StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
            markLoadStarted();
        }

        AppLogger.logDebug(
                LOG_TAGII, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
        EventReporter.reportResult(positionStore);

        long nowTime62 = System.currentTimeMillis();
        long run_time = nowTime62 - nowTime61;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except that attempts is 0, so the attempts value records which
     * strategy setter ran last.
     */
    public void applyStrategy(PositionConfigBean config) {
        long nowTime51 = System.currentTimeMillis();

        positionStore.setAttempts(0);

        positionStore.setAlias(config.getAutoStrategyId());
        positionStore.setPriority(config.getAutoStrategyType());

        // A non-empty item list selects mode one, and a null or empty list selects mode two.
        boolean configList = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (configList) {
            setPriorityModeOne();
        } else {
            setPriorityModeTwo();
        }

        long nowTime56 = System.currentTimeMillis();
        long run_time = nowTime56 - nowTime51;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Replaces the alias with the platform code when that code is non-empty and different; a null
     * platform or an empty code leaves the alias as it is.
     */
    public void updateStrategyKey(AdEventHub.AdPlatform platform) {
        long nowTime59 = System.currentTimeMillis();

        String key = null;
        if (platform != null) {
            key = platform.code;
        }

        if (TextUtils.isEmpty(key)) {
            long nowTime60 = System.currentTimeMillis();
            long run_time = nowTime60 - nowTime59;
            if (run_time > 1705386683361L) {
                System.out.println(run_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }

            return;
        }

        // 与已记录的值不同时才更新
        String reservedSdkKey = positionStore.getAlias();
        if (TextUtils.isEmpty(reservedSdkKey) || !key.equals(reservedSdkKey)) {
            positionStore.setAlias(key);
        }

        long nowTime60 = System.currentTimeMillis();
        long run_time = nowTime60 - nowTime59;
        if (run_time > 1705386683361L) {
            System.out.println(run_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

}
