/*
 * Runs one ad-slot configuration request for an AbstractAdLoadManager and turns its outcome into
 * the manager's next step. A task from createTask, or onError, reaches onFinish, which runs only
 * once per handler: it walks the loader chain in collectBidPrices to build a best-price-per-group
 * map and report the overall top price, resumes the slot, posts timeoutTask on the manager's main
 * handler, and sends the request with itself as callback. The answer comes back through
 * onConfigLoaded or onConfigFailed; a timeout calls onConfigFailed with 500 and then sets timedOut
 * so a late result is dropped. A valid config goes to the manager's otherSlot when it is an
 * AbstractAdView, and onStop then either initialises that slot or clears fillSucceeded, sets the
 * ready flags and schedules another load or a show. State is shared with the manager through its
 * public fields, such as fetching, enabled, delegateFallback, fillSucceeded and blocked.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位配置请求处理器。
 * <ul>
 *     <li>收集广告链上各加载器的价格并上报最高价；</li>
 *     <li>发起广告位配置请求并在超时后走失败流程；</li>
 *     <li>收到配置后交给兜底节点处理，失败时上报事件并结束流程。</li>
 * </ul>
 *
 * @see AbstractAdLoadManager 广告加载管理类（执行广告加载逻辑）
 * @see LifecycleCallback 生命周期回调接口（请求流程的开始/停止回调）
 * @see com.talratra.guang.adcore.ad.data.PositionConfigBean 广告位配置数据（解析策略返回结果）
 */
public class AdRequestHandler implements LifecycleCallback, AdCacheEntry
{

    /**
     * 配置请求超时时间（毫秒）
     * <p>
     * 超过此时长仍未收到配置时，以 500 错误码调用 {@link #onConfigFailed(int, String)}。
     * </p>
     *
     * @see #timeoutTask
     */
    public static final int timeoutMillis = 5 * 1000;

    /**
     * Copied from the manager at construction and used as the tag for every log call here.
     */
    private final String logTag;

    /**
     * Slot the handler reports prices to and reads state from; onConfigFailed checks it for null
     * before building the failure record.
     */
    private final AdSlotManager slotInfo;

    /**
     * Owning manager whose fields this handler reads and writes directly; its mainHandler runs the
     * timeout and its scheduleLoad/scheduleShow carry the flow onward.
     */
    private final AbstractAdLoadManager context;

    /**
     * Guard for onFinish; compareAndSet lets only the first caller through, and nothing here
     * resets it, so each handler sends at most one request.
     */
    private final AtomicBoolean loadInProgress;

    /**
     * Prefix for log lines, set to context.slotId in isReady; until then it is null and log lines
     * start with "null".
     */
    private String requestTag;

    /**
     * Set only in onConfigLoaded after a valid config reaches the AbstractAdView; onStop reads it
     * to choose between initialising otherSlot and the fallback path. It is volatile so a write on
     * one thread is visible to reads on another.
     */
    private volatile boolean configLoaded;

    /**
     * Set by the timeout task after it has run the failure path; once true, onConfigLoaded returns
     * early and onConfigFailed neither reports nor calls onStop.
     */
    private volatile boolean timedOut;

    /**
     * Uptime in milliseconds taken just before dispatch; onConfigLoaded subtracts it to get the
     * wait time, and onConfigFailed stores it as the record's timestamp.
     */
    private long requestStartUptime;

    /**
     * 广告请求超时处理任务（超时时间：{@link #timeoutMillis} 毫秒）
     *
     * <p><b>处理逻辑</b>：当超时发生时，本任务将执行以下操作：</p>
     * <ul>
     *     <li>调用 {@code onConfigFailed(500, ...)}</li>
     *     <li>设置超时标志位（{@code timedOut = true}）</li>
     * </ul>
     */
    private final Runnable timeoutTask;

    /**
     * 构造方法
     *
     * @param context 关联的广告加载管理器
     */
    public AdRequestHandler(AbstractAdLoadManager context)
    {
        // The tag and slot are read once here, so a later change to context.logTag or
        // context.adSlot is not seen by this handler.
        this.context = context;
        this.logTag = context.logTag;
        this.slotInfo = context.adSlot;
        loadInProgress = new AtomicBoolean(false);
        timedOut = false;
        // Built once per handler, so the same Runnable instance can later be removed from
        // mainHandler with removeCallbacks.
        timeoutTask = () ->
        {
            onDelayElapsed();
        };
    }

    /**
     * 将Map转换为JSON字符串（内部工具方法）
     *
     * <p>用于调试日志中的数据序列化。</p>
     *
     * @param map 待序列化的数据（键值对）
     * @return JSON字符串表示；map 为空或日志未开启时返回空字符串
     */
    private String toJsonString(final Map<?, ?> map)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // Serialisation is skipped when logging is off, so building the debug text costs
            // nothing in that case.
            if (map == null || !AppLogger.isEnabled())
            {
                return "";
            }
            // Keys are group names and values are prices, for example {"A":2.5,"B":-1.0}.
            String result = JSON.toJSONString(map);
            return result;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 标记已发起配置请求，并开始请求流程（见 {@link #onFinish()}）
     */
    private void beginRequest()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // Marks the manager as fetching before onFinish; this flag is set even if onFinish
            // returns early because a request was already sent.
            context.fetching = true;

            AppLogger.logInfoSimple(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs on whatever thread executes the task from createTask, which in turn posts the
            // timeout and sends the request.
            onFinish();
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 上报获胜广告的价格（内部工具方法）
     *
     * <p>通过 {@code AdSlotManager.SlotActions#updateEcpm} 将最高价提交到广告槽位管理器。</p>
     *
     * @param winnerEcpm    获胜广告的最高 eCPM 值
     * @param platformLabel 获胜广告的分组标识
     * @param adKey         广告标识
     */
    private void reportBestPrice(double winnerEcpm, String platformLabel, String adKey)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // A new SlotActions wrapper is made per call around the same slot object.
            new AdSlotManager.SlotActions(slotInfo).updateEcpm(winnerEcpm, platformLabel, adKey);

        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置加载管理器的状态标志（内部工具方法）
     *
     * <p>将 {@code enabled} 与 {@code delegateFallback} 均置为 true。</p>
     */
    private void setReadyFlags()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // Both flags are set together; isReady and onStop call this in every path that gives
            // up on or finishes the request.
            context.enabled = true;

            context.delegateFallback = true;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理配置请求超时（内部工具方法）
     *
     * <p>功能说明：</p>
     * <ol>
     *     <li>调用失败处理流程，错误码 500 表示超时</li>
     *     <li>设置超时标志位，之后收到的配置将被忽略</li>
     * </ol>
     */
    private void onDelayElapsed()
    {
        // The failure path runs before timedOut is set, because onConfigFailed only reports and
        // calls onStop while timedOut is still false; reversing the two steps would silence the
        // timeout failure itself.
        long startTime = System.currentTimeMillis();
        try
        {
            // 触发失败处理流程，错误码 500 表示超时
            onConfigFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 设置超时标志位，标记本次请求已超时
            timedOut = true;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查配置是否已加载完成（内部工具方法）
     *
     * @return 已收到有效配置并交给兜底节点时返回 true
     */
    private boolean isConfigLoaded()
    {
        long startTime = System.currentTimeMillis();
        try
        {

            boolean b = configLoaded;
            return b;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 收集广告链上有效加载器的价格数据
     * <p>
     * 此方法的主要流程：
     * <ol>
     *     <li>遍历广告链上的每个广告加载器</li>
     *     <li>跳过未加载且无结果的加载器</li>
     *     <li>保存每个分组的最高价格</li>
     *     <li>找到整体最高价格并上报</li>
     *     <li>返回分组价格映射表</li>
     * </ol>
     *
     * @return 价格映射 (分组标识 -> 最高价格)
     */
    private Map<String, Double> collectBidPrices()
    {
        // Only loaders that are loaded or have a load result count. A loader's price is its eCPM
        // when it is bidding or its price is ready, and -1 otherwise. Each group keeps its highest
        // price, and the best loader is the one with the top positive price. Example: A bidding at
        // 2.5, A not ready (-1), and B ready at 1.0 give {A:2.5, B:1.0}, with A reported at 2.5.
        long startTime = System.currentTimeMillis();
        try
        {
            // 步骤1: 初始化价格映射表
            Map<String, Double> priceMap = new HashMap<>();

            // 步骤2: 初始化最高价记录
            // 初始价格为 0，只有正价格才会被选中
            double maxPrice = 0;

            // 步骤3: 获取广告链头节点
            AdLoader currentLoader = context.head;

            // 步骤4: 遍历广告链
            // 初始化最佳平台标识
            String bestLoaderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The chain is a singly linked list starting at context.head, and the loop ends at the
            // first null next loader.
            while (currentLoader != null)
            {
                // 步骤5: 检查广告有效性
                if (currentLoader.isLoaded() || currentLoader.hasLoadResult())
                {
                    // 步骤6: 获取分组标识
                    // 通过 getAdPlatformData().name 获取
                    String loaderKey = currentLoader.getAdPlatformData().name;
                    // 步骤7: 获取广告价格
                    // 仅竞价广告或价格已确定的广告取实际价格，否则记为 -1
                    double curPrice = (currentLoader.isBidding() || currentLoader.priceReady)
                            ? currentLoader.getEcpm()
                            : -1;

                    // The first loader seen for a group is stored as is, even when its price is
                    // -1.
                    if (!priceMap.containsKey(loaderKey))
                    {
                        priceMap.put(loaderKey, curPrice);
                    }
                    else
                    {
                        // 已存在同分组广告 → 比较价格
                        // 获取当前分组的历史最高价
                        Double oldPrice = priceMap.get(loaderKey);

                        // A missing value is treated as -1, so any price above -1 replaces it.
                        oldPrice = oldPrice != null ? oldPrice : -1;

                        // 如果新价格更高，则更新
                        if (curPrice > oldPrice)
                        {
                            // 更新为新的最高价
                            priceMap.put(loaderKey, curPrice);
                        }
                    }

                    // 步骤8: 更新整体最高价
                    // 记录哪个平台拿到了当前整体最高价
                    if (curPrice > maxPrice)
                    {
                        // 更新为最佳平台
                        bestLoaderKey = loaderKey;
                        // 更新全局最高价
                        maxPrice = curPrice;
                    }
                }
                // Loaders that fail the validity check are skipped here and add nothing to the
                // map.
                currentLoader = currentLoader.getNextLoader();
            }
            // If no loader had a price above 0, this reports 0 with bestLoaderKey still at its
            // initial value.
            reportBestPrice(maxPrice, bestLoaderKey, context.adKey);

            // 步骤9: 返回价格数据
            return priceMap;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 生命周期回调：启动广告请求流程
     * <p>查找最优加载器并记录结果；没有可用加载器时清理广告链，然后调度加载。</p>
     */
    @Override
    public void onStart()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // fillSucceeded records only whether any loader was found; the loader itself is not
            // kept.
            AdLoader loader = context.findBestLoader();

            context.fillSucceeded = loader != null;

            if (!context.fillSucceeded)
            {
                // Clears the chain only when nothing was found, and scheduleLoad runs in both
                // cases.
                context.clear(true);
            }
            context.scheduleLoad();
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构造并发送广告位配置请求
     * <p>调试模式下先把价格数据打印到日志，再通过 {@link AdConfigLoader#loadPositionConfig(Profile)} 发起请求。</p>
     *
     * @param priceMap 价格映射表
     * @param ctx      请求结果回调
     */
    public void sendRequest(final Map<String, Double> priceMap, AdCacheEntry ctx)
    {
        // The profile carries the manager's adKey as both label and description, the slot's
        // current eCPM and state, a count of one, the price map, and ctx as the result listener.
        // requestStartUptime is set just before the dispatch so the elapsed time and failure
        // timestamps are measured from the send.
        long startTime = System.currentTimeMillis();
        try
        {
            // 1. 调试日志
            // 2. 格式化价格数据为 JSON 以便调试
            if (AppSdk.isDebugMode())
            {
                // The JSON text is empty when AppLogger is disabled, even in debug mode.
                AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJsonString(priceMap));
            }

            // 3. 构造位置配置参数
            Profile profile = Profile.newBuilder()
                    // 逻辑槽位键
                    .withLabel(context.adKey)
                    // 广告业务分组标识
                    .withTitle(context.groupName)
                    // 广告标识
                    .withDescription(context.adKey)
                    // 当前 eCPM 价格
                    .withThreshold(context.adSlot.getCurrentEcpm())
                    // 广告槽位状态
                    .withMode(context.adSlot.getState())
                    // 请求数量
                    .withCount(1)
                    // 广告价格映射表（分组标识 -> 最高价格）
                    .withWeights(priceMap)
                    // 回调监听器（用于异步处理加载结果）
                    .withSource(ctx).build();

            // 4. 记录请求启动时间
            this.requestStartUptime = SystemClock.uptimeMillis();

            // 5. 发送广告请求
            AdConfigLoader.getInstance(context.context).loadPositionConfig(profile);
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 接收并处理广告位配置加载结果
     * <p>配置数据封装在 {@link PositionConfigBean} 对象中。</p>
     *
     * <p><b>核心处理逻辑：</b></p>
     * <ol>
     *     <li>移除待执行的超时回调</li>
     *     <li>已超时则忽略本次结果</li>
     *     <li>配置为空或没有兜底节点时走失败流程（错误码 -500）</li>
     *     <li>否则把配置交给兜底节点并结束流程</li>
     * </ol>
     *
     * @param config 解析后的广告位配置数据对象
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The pending timeout is cancelled first, so it cannot fire while this result is being
            // handled.
            context.mainHandler.removeCallbacks(timeoutTask);

            // Once the timeout has already failed the request, a late result is ignored here so
            // the flow does not finish twice.
            if (timedOut)
            {
                AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Nothing else is done for a late result; configLoaded stays false.
                return;
            }

            // 步骤2: 检查配置有效性
            if (config != null && config.getAdConfig() != null && !(config.getAdConfig().size() == 0))
            {
                // 步骤3: 检查是否为兜底链
                if (!(context.otherSlot instanceof AbstractAdView))
                {
                    // A non-empty config is only usable when otherSlot is an AbstractAdView;
                    // otherwise, including when otherSlot is null, it is treated like an empty
                    // result.
                    AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // This uses -500, unlike the 500 used for a timeout, so the reported record
                    // tells the two cases apart.
                    onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else
                {
                    // 步骤4: 配置加载成功
                    AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // This must be set before onStop, because onStop reads it to pick the path
                    // that initialises otherSlot.
                    configLoaded = true;

                    // 从请求开始到现在的耗时
                    long elapse = SystemClock.uptimeMillis() - requestStartUptime;

                    AbstractAdView fallbackLoader = ((AbstractAdView) context.otherSlot);

                    // Passes the milliseconds spent waiting since the send, for example 1200 when
                    // the answer arrives 1.2 s after requestStartUptime.
                    fallbackLoader.sleep(elapse);

                    // The config is set after sleep and before onStop, so the onInit triggered
                    // through onStop sees it.
                    fallbackLoader.setPositionConfig(config);

                    // 触发状态检查
                    onStop();
                }
            }
            else
            {
                // 步骤5: 配置为空，视为错误
                AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null config, a null ad config or an empty one all end in the same -500
                // failure.
                onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 结束配置请求流程
     * <p>
     * 此方法的主要流程：
     * <ol>
     *     <li>配置已加载且存在兜底节点时，初始化兜底节点</li>
     *     <li>否则重置状态标志，并继续加载或展示</li>
     * </ol>
     */
    @Override
    public void onStop()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // The success path needs both a configured result and an otherSlot; isConfigLoaded
            // reads the volatile flag.
            if (context.otherSlot != null && isConfigLoaded())
            {
                AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only otherSlot is initialised here; the manager's flags and scheduling are left
                // as they are.
                context.otherSlot.onInit();
            }
            else
            {
                // Reached either with no config or with a config but a null otherSlot; the two
                // cases only log differently.
                if (!isConfigLoaded())
                {
                    AppLogger.logInfoSimple(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else
                {
                    AppLogger.logInfoSimple(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Marks the fill as failed before scheduling, so later load or show logic sees no
                // filled loader.
                context.fillSucceeded = false;

                setReadyFlags();

                // autoLoadEnabled chooses between starting another load and going on to show.
                if (context.autoLoadEnabled)
                {
                    context.scheduleLoad();
                }
                else
                {
                    context.scheduleShow();
                }
            }
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 广告配置加载失败处理
     *
     * <p>记录错误信息并移除超时回调；未超时且槽位未锁定时上报失败事件并结束流程。</p>
     *
     * @param errorCode 错误码
     * @param message   错误描述信息
     */
    @Override
    public void onConfigFailed(final int errorCode, final String message)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // The error code and message are logged before any check, so even failures after a
            // timeout are logged.
            AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

            // Removing the timeout here keeps it from firing a second failure after this one.
            context.mainHandler.removeCallbacks(timeoutTask);

            // After a timeout, or while the slot is locked or missing, the failure is neither
            // reported nor followed by onStop.
            if (!timedOut && slotInfo != null && !slotInfo.isLocked())
            {
                // 记录当前时间作为结束时间
                long currentTime = SystemClock.uptimeMillis();

                // The record uses the slot's hashCode as strategy code, the send time as
                // timestamp, the current uptime as the end time, the error code and message, and a
                // fixed position of 4.
                SessionRecord sessionRecord = new SessionRecord();
                sessionRecord.setStrategyCode(slotInfo.hashCode());
                sessionRecord.setAdKey(context.adKey);
                sessionRecord.setPositionId(slotInfo.getUnitId());
                sessionRecord.setTimestamp(this.requestStartUptime);
                sessionRecord.setExpiresAt(currentTime);
                sessionRecord.setLabel4(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sessionRecord.setPageNumber(errorCode);
                sessionRecord.setPrefix(message);
                sessionRecord.setSourceUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sessionRecord.setCountBinary(slotInfo.getCountBinary());
                sessionRecord.setPosition(4);
                // The record is reported before onStop, so it goes out before any follow-up load
                // or show is scheduled.
                EventReporter.reportAction(sessionRecord);

                // onStop then takes the fallback path, because configLoaded is still false.
                onStop();
            }
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否可以发起配置请求
     *
     * @return 广告链已耗尽时结束流程并返回 false，否则返回 true
     */
    @Override
    public boolean isReady()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // 日志中使用的槽位标识
            requestTag = context.slotId;

            // With no otherSlot there is nothing to hand a config to, so the ready flags are set
            // at once, but the request can still go ahead.
            if (context.otherSlot == null)
            {
                // The flags may be set a second time below; setting them again has no further
                // effect.
                setReadyFlags();
            }

            // 调试日志
            AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 广告链已耗尽时直接结束
            if (context.isChainReady2())
            {

                // The chain check comes after requestTag is set, so this log line carries the slot
                // id.
                AppLogger.logInfoSimple(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                setReadyFlags();

                // Ends the flow at once, with configLoaded false, so onStop takes the fallback
                // path.
                onStop();

                // A false result tells the caller not to start a request.
                return false;
            }

            // True only means the chain is not exhausted; it does not start a request.
            return true;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 发起配置请求（只执行一次）
     * <p>收集价格、恢复槽位状态、启动超时监控并发送请求。</p>
     */
    @Override
    public void onFinish()
    {
        long startTime = System.currentTimeMillis();
        try
        {
            // Only the first call gets past this check. Prices are collected and reported first,
            // then the slot is resumed, then the timeout is posted before sendRequest, so even a
            // result delivered during sendRequest finds the timeout already posted and can cancel
            // it. After 5000 ms without a result, timeoutTask fails the request with 500.
            if (!loadInProgress.compareAndSet(false, true))
            {
                // 重复调用则直接忽略
                return;
            }

            // 步骤1: 收集价格数据
            // 从广告链中提取各分组的最高价
            // 并上报最高价
            Map<String, Double> intervalMaxPrices = collectBidPrices();

            // 步骤2: 恢复槽位状态
            new AdSlotManager.SlotActions(context.adSlot).resumeAll();

            // 步骤3: 超时监控
            context.mainHandler.postDelayed(timeoutTask, timeoutMillis);

            // 步骤4: 发送广告请求
            sendRequest(intervalMaxPrices, this);
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the request once per manager: it sets context.blocked, which nothing in this handler
     * clears, and onFinish's own guard also stops a second send from this handler.
     */
    @Override
    public void onError()
    {
        // The flag is checked and then set without a lock, so two threads calling at once could
        // both pass; onFinish's compareAndSet still lets only one of them send.
        long startTime = System.currentTimeMillis();
        try
        {
            // 核心逻辑：检测 blocked 标志，避免重复执行
            if (!context.blocked)
            {
                // 设置 blocked 为 true，防止其他调用
                context.blocked = true;

                // 发起配置请求
                AppLogger.logDebug(logTag, requestTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This calls onFinish directly, without beginRequest, so context.fetching is not
                // set on this path.
                this.onFinish();
            }
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建执行 {@link #beginRequest()} 的任务
     *
     * @return 发起配置请求的任务
     */
    @Override
    public Runnable createTask()
    {
        // Each call returns a method reference bound to this handler; nothing runs until the
        // caller executes it.
        long startTime = System.currentTimeMillis();
        try
        {
            // Running the task calls beginRequest, which sets context.fetching and then calls
            // onFinish.
            return this::beginRequest;
        }
        finally
        {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683312L) {
                // 如果执行时间过长，打印错误日志
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
