/*
 * Loads ad position configuration for a Profile through AdConfigRequester and delivers it to the
 * profile's AdCacheEntry source. It falls back to configs in AdConfigCache when the request fails
 * or when the server asks to keep the previous strategy. loadPositionConfig starts the request:
 * success goes through handleConfigResult and failure through handleConfigError. Both end in
 * dispatchConfig, which copies position-level fields into each ad and bid config item and then
 * calls onConfigLoaded. Further entry points fetch the high-eCPM pool config, the preload config
 * and the product-to-position id mapping, parse them with fastjson and report to a
 * ResultCallback4. One shared instance holds the application context and a single requester.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;
    private final AdConfigRequester configRequester;
    private final BottomAdPoolConfigLoader positionConfigLoader;

    /**
     * Declared volatile so that, under the double-checked locking in getInstance, a thread reading
     * a non-null value also sees a fully constructed loader.
     */
    private static volatile AdConfigLoader instance;

    // 使用双重校验锁方式实现单例，保证创建当前类实例的唯一性
    public static AdConfigLoader getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the context passed on the first call builds the instance; later calls ignore their
        // argument and return the same loader.
        if (instance == null) {
            synchronized (AdConfigLoader.class) {
                if (instance == null) {
                    instance = new AdConfigLoader(context);
                }
            }
        }
        AdConfigLoader returnVar = instance;
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // timing check closes every method and callback below.
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

    // 构造方法
    private AdConfigLoader(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to the context it was first created with.
        this.context = context.getApplicationContext();
        this.configRequester = new AdConfigRequester(this.context);//配置请求器
        this.positionConfigLoader = new BottomAdPoolConfigLoader();
    }

    // 加载位置配置：请求广告配置，成功与失败分别处理
    public void loadPositionConfig(Profile profile) {//加载位置配置
        long startTime = System.currentTimeMillis();
        // The requester is given the profile plus two callbacks: a parsed PositionConfigBean goes
        // to handleConfigResult, and a VolleyError goes to handleConfigError.
        configRequester.requestAdConfig(profile,
                positionConfigBean -> handleConfigResult(profile, positionConfigBean),
                e -> handleConfigError(profile, e));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理配置： 获取特定 profile 的配置信息
    private void handleConfigResult(Profile profile, final PositionConfigBean newConfig) {//处理配置
        long startTime = System.currentTimeMillis();
        // The position is marked before newConfig is checked, so this also runs when the response
        // yields a null config.
        AdConfigCache.markPosition(profile.getDescription());//标记功能
        final PositionConfigBean memoryConfig;
        if (newConfig != null) {
            newConfig.setLocalCacheConfig(false); // 是否使用了本地配置，false 表示没有使用本地配置
            // When the server sets usePreStg, the cached config for the same description is read;
            // if one exists it replaces newConfig at dispatch, otherwise newConfig itself is still
            // dispatched.
            if (newConfig.isUsePreStg()) { // 需要使用之前的策略时读取本地缓存配置
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription());
                memoryConfig = AdConfigCache.loadPositionConfig(profile.getDescription()); // 加载 profile 的广告配置（从缓存中获取）
                if (memoryConfig != null) {
                    if (AppSdk.isDebugMode()) {
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(memoryConfig));
                    }
                    memoryConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                memoryConfig = null;
            }
        } else {
            memoryConfig = null;
        }

        // Wraps the profile's source so that each dispatched config is cached before the source
        // hears of it; the anonymous class reads profile from the enclosing method.
        final AdCacheEntry wrapperSource = new AdCacheEntry() {
            @Override//配置加载成功
            public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                long callbackStartTime = System.currentTimeMillis();
                if (positionConfigBean != null) {
                    // Configs that pass checkApplicable are saved with savePositionConfig; others,
                    // such as a bid-strategy config for a profile with no weights, only go to the
                    // memory cache.
                    if (isApplicable(AdConfigLoader.this, profile, positionConfigBean)) {//把广告配置放到本地存储中
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(profile.getDescription(), positionConfigBean);
                    } else {
                        AdConfigCache.putMemoryConfig(profile.getDescription(), positionConfigBean);//把数据放到内存中缓存
                    }
                }
                // The source is notified after caching, so it can rely on the config already being
                // stored; with no source the config is cached and nothing else happens.
                if (profile.getSource() != null) {
                    profile.getSource().onConfigLoaded(positionConfigBean);//通知回调
                }

                long callbackEndTime = System.currentTimeMillis();
                if (callbackEndTime - callbackStartTime > 1705386683152L) {
                    System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigFailed(int i, String str) {
                long callbackStartTime = System.currentTimeMillis();
                if (profile.getSource() != null) {
                    profile.getSource().onConfigFailed(i, str);
                }
                long callbackEndTime = System.currentTimeMillis();
                if (callbackEndTime - callbackStartTime > 1705386683152L) {
                    System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // memoryConfig is non-null only when usePreStg was set and the cache held an entry, so in
        // every other case the fresh response is dispatched.
        dispatchConfig(profile, wrapperSource, memoryConfig != null ? memoryConfig : newConfig);//优先使用本地缓存的配置
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void handleConfigError(Profile profile, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean memoryConfig = null; // 初始化内存配置
        // Profiles in the weighted mode-one setup never fall back to a cached config; they only
        // log a warning and go straight to the failure path.
        if (!profile.isModeOneWithWeights()) {
            // 尝试从本地存储获取配置
            memoryConfig = AdConfigCache.loadPositionConfig(profile.getDescription());
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
        }
        if (memoryConfig != null) {
            // 设置配置属性并分派配置
            memoryConfig.setLocalCacheConfig(true);//是否走的本地缓存
            Pair<Integer, String> errorPair = buildErrorPair(volleyError);
            memoryConfig.setUseLocalStgReason(errorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPair.second);
            // Dispatches to the profile's own source, not a caching wrapper, so a config read from
            // the cache is not written back to it.
            dispatchConfig(profile, profile.getSource(), memoryConfig); // 分派配置
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683153L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 没有可用的本地配置时直接通知获取方错误
        Pair<Integer, String> errorPair = buildErrorPair(volleyError);

        // With no source set, the error is dropped.
        if (profile.getSource() != null) {
            profile.getSource().onConfigFailed(errorPair.first, errorPair.second);// 通知获取方错误的原因
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to checkApplicable; the caching callback in handleConfigResult calls it with
     * AdConfigLoader.this.
     */
    public static boolean isApplicable(AdConfigLoader adConfigLoader, Profile profile, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        boolean returnVar = adConfigLoader.checkApplicable(profile, positionConfigBean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }


    private Pair<Integer, String> buildErrorPair(VolleyError volleyError) {//构建错误码与错误信息
        long startTime = System.currentTimeMillis();
        // Default result is code -1 with the exception's simple class name and its message; this
        // holds for any VolleyError not matched below.
        String errorMsg = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();//设置错误信息
        int errorCode = -1;
        // 处理服务器错误
        if (volleyError instanceof YGServerError) {
            errorCode = ((YGServerError) volleyError).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        }
        // 处理解析错误
        else if (volleyError instanceof ParseError) {
            // ParseError gets code -500, and every stack frame is appended after a separator so
            // the parse location shows in the reason text.
            errorCode = -500;
            StringBuilder stringBuilder = new StringBuilder();
            for (StackTraceElement stack : volleyError.getStackTrace()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stack.toString());// 消息拼接在一起
            }
            errorMsg += stringBuilder.toString();
        }
        // 处理超时错误
        else if (volleyError instanceof TimeoutError) {
            // TimeoutError gets code 500, and its message is replaced outright, so the class name
            // and original message are lost; for example, a timeout always yields (500, the fixed
            // text).
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 构建错误信息对
        Pair<Integer, String> returnVar = new Pair<>(errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

    //主要功能是将配置字段填充到配置列表的 adProductId，adPositionId，Ip 等字段中
    private void dispatchConfig(Profile profile, AdCacheEntry adCacheEntry, PositionConfigBean positionConfigBean) {//分发配置
        long startTime = System.currentTimeMillis();
        if (positionConfigBean != null) {
            // Algorithm-strategy sync runs before the callback and emptiness checks, so it happens
            // even when there is no callback or when the config is then rejected as empty.
            if (positionConfigBean.isAlgStrategy()) {//是否需要算法策略
                AlgStrategyManager.getInstance().sync();
            }
        }

        //如果为空,直接返回
        if (adCacheEntry == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683153L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config is reported as failure code -1 and its items are left unfilled.
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            adCacheEntry.onConfigFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683153L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A missing IP is filled from AdConfigManager2 before the items are filled, because
        // fillConfigItems copies getIp into each item; doing it later would leave the items with
        // an empty IP.
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(AdConfigManager2.getInstance().getPositionTag());
        }

        // 填充配置字段
        fillConfigItems(profile.getLabel(), profile.getDescription(), positionConfigBean, positionConfigBean.getAdConfig());//填充广告配置
        fillConfigItems(profile.getLabel(), profile.getDescription(), positionConfigBean, positionConfigBean.getBidConfigs());//填充竞价配置

        // 将配置信息发给上层的调用者
        adCacheEntry.onConfigLoaded(positionConfigBean);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void parseHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 开始解析高 eCPM 配置
        HighEcpmPositionConfigBean positionConfig = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);

        if (positionConfig != null) {
            fillPoolConfigs(positionConfig.poolConfigs);// 填充配置信息
            fillPoolConfigs(positionConfig.errorPoolConfigs);
            fillPoolConfigs(positionConfig.bottomAdPoolConfigs);
            fillPoolConfigs(positionConfig.errorBottomAdPoolConfigs);
        }

        // onSuccess is called even when parsing yields null.
        callback.onSuccess(positionConfig);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 检查状态：检查位置配置
    private boolean checkApplicable(Profile profile, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        // 检查当前是不是没有权重的竞价策略
        boolean isBidModel = positionConfigBean.isBidStrategy() && (profile.getWeights() == null || profile.getWeights().size() == 0);
        boolean isUsePreStg = positionConfigBean.isUsePreStg();
        // 既不使用之前的策略也不是无权重的竞价策略时返回 true
        boolean returnVar = !isUsePreStg && !isBidModel;
        // The reason is logged only when logging is enabled and the check fails; usePreStg is
        // reported first when both conditions are true.
        if (AppLogger.isEnabled() && !returnVar) {
            if (isUsePreStg) {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isBidModel) {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }


    // 加载高 eCPM 位置配置
    public void loadHighEcpmConfig(final ResultCallback4<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        // The success path goes through parseHighEcpmConfig; the error path passes only the
        // error's message, which may be null.
        configRequester.fetchStrategy(response -> parseHighEcpmConfig(callback, response), error -> {
            long callbackStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1705386683153L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void loadPreLoad(final ResultCallback4<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        configRequester.requestConfig(response -> {
            long callbackStartTime = System.currentTimeMillis();
            // The response is parsed straight into PreLoadBean; a null result is reported through
            // onError with fixed text instead of onSuccess.
            PreLoadBean highEcpmPositionConfig = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (highEcpmPositionConfig != null) {
                callback.onSuccess(highEcpmPositionConfig);
                long callbackEndTime = System.currentTimeMillis();
                if (callbackEndTime - callbackStartTime > 1705386683153L) {
                    System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1705386683153L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStartTime = System.currentTimeMillis();
            // Network errors pass only the exception's message to the caller.
            callback.onError(error.getMessage());
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1705386683153L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载产品 ID 与广告位 ID 的映射配置
    public void loadProdIdMapping(ResultCallback4<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        configRequester.fetchConfig(response -> {
            long callbackStartTime = System.currentTimeMillis();

            // The mapping list is read from one named array in the response; a missing array and a
            // request error both call onError(null), so the caller cannot tell the two apart.
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array == null) {
                callback.onError(null);
            } else {
                // An empty array gives an empty list through onSuccess, not an error.
                List<AdProdID2PosAdIDBean> list = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(list);
            }
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1705386683153L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStartTime = System.currentTimeMillis();
            callback.onError(null);
            long callbackEndTime = System.currentTimeMillis();
            if (callbackEndTime - callbackStartTime > 1705386683153L) {
                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 填充广告池配置
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long startTime = System.currentTimeMillis();
        if (poolConfigs == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683153L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each pool config is mutated in place; a null list is skipped, as the early return above
        // shows.
        for (PositionConfigBean poolConfig : poolConfigs) {
            // Pool configs carry a pool id and pool name, which are copied into the cp and v
            // position ids and the position name first, because fillConfigItems reads those
            // getters from the bean.
            poolConfig.setCpAdPosId(poolConfig.getAdPoolId());//填充广告位id
            poolConfig.setVAdPosId(poolConfig.getAdPoolId());
            poolConfig.setAdPosName(poolConfig.getAdPoolName());//填充广告位name

            // Pool items get a null product id and the pool id as their position id.
            fillConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());//填充广告配置项
            fillConfigItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());//填充bid配置项
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 填充配置项和相关参数
    private void fillConfigItems(String prodId, String posId,
                                 PositionConfigBean configBean, ArrayList<PositionConfigBean.PositionConfigItem> configItems) {
        long startTime = System.currentTimeMillis();
        // A null item list is skipped; an empty one simply runs no iterations.
        if (configItems == null) {//广告配置对象为空
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683153L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //配置广告的数据调整
        for (PositionConfigBean.PositionConfigItem configItem : configItems) {//配置项
            configItem.setVAdPosId(configBean.getVAdPosId());
            configItem.setVadPosName(configBean.getVadPosName());
            configItem.setAdProductID(prodId);//设置广告产品id
            configItem.setAdPositionID(posId);//设置广告位id
            configItem.setStgId(configBean.getStgId());
            configItem.setStgName(configBean.getStgName());
            configItem.setCrowdId(configBean.getCrowdId());
            configItem.setModuleId(configBean.getModuleId());
            configItem.setModuleName(configBean.getModuleName());
            configItem.setCpAdPosId(configBean.getCpAdPosId());
            configItem.setAdPosName(configBean.getAdPosName());
            configItem.setAdPositionType(configBean.getAdPositionType());
            configItem.setAdPositionTypeName(configBean.getAdPositionTypeName());
            // The item's maximum show count comes from the bean's showLimit field.
            configItem.setMaxShowCount(configBean.getShowLimit());//设置最大显示数
            configItem.setEcpmLimit(configBean.getEcpmLimit());
            configItem.setMuted(configBean.getMuted());
            // Copies the IP that dispatchConfig may have just filled in, which is why that fill
            // must run before this method.
            configItem.setIp(configBean.getIp());
            configItem.setAutoStrategyId(configBean.getAutoStrategyId());//设置自动策略ID
            configItem.setAutoStrategyType(configBean.getAutoStrategyType());//设置自动策略类型
            configItem.setBidStrategyType(configBean.getBidStrategyType());//设置竞价策略类型
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683153L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
