/*
 * Re-requests ads whose cached copies come from ad platforms named in a server-side risk config,
 * when the caller's eCPM reaches a threshold. startLoading guards one run at a time with the
 * static loading flag, checks the threshold, and then calls fetchAbnormalParams, whose callback
 * hands the parsed platform list back. The callback keys that list by lower-case platform name in
 * buildPlatformMap. It then runs selectLoaders over the full-screen, native, splash and template
 * caches into one shared map, and hands that map to loadSelectedAds. loadSelectedAds filters each
 * loader through shouldLoadAd and starts a fresh slot manager for it in launchLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告核心加载控制器
 * 根据线上下发的风控平台配置，从已缓存的广告中筛选符合条件的广告位并重新加载
 */
public class AdLoadController3 {

    /**
     * 是否正在加载ad标识
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 开始加载广告
     * 入口方法,校验ECPM阈值
     *
     * @param context 上下文
     * @param riskEcpm 风险ecpm标识
     */
    public static void startLoading(Context context, double riskEcpm) {
        // Each method records a start time and, on every return path, compares the elapsed
        // milliseconds with a fixed constant before printing it; these timing blocks do not affect
        // the result.
        long startTime = System.currentTimeMillis();
        // 防止流程重复执行
        if (loading.get()) {
            // A call that arrives while an earlier run has not yet cleared the flag only logs and
            // returns, so no second config request is sent.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // From here the flag stays set until one of three exits clears it: eCPM below the
            // threshold, an empty or failed config response, or the end of the load pass in the
            // callback.
            loading.set(true);
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 校验ECPM，无配置时使用默认阈值
        double ecpm = 500.0;
        // The default of 500.0 applies only when no display config exists; otherwise the config's
        // riskEcpm replaces it. For example, with a configured 300, a caller value of 250 stops
        // here and 300 continues.
        AdConfig4.RiskEcpmConfig displayConfig = AdConfigManager2.getInstance().getDisplayConfig();
        if (displayConfig != null) {
            ecpm = displayConfig.riskEcpm;
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        }

        // ECPM未达到阈值,直接结束
        if (riskEcpm < ecpm) {
            // The comparison is strictly less-than, so a caller eCPM equal to the threshold goes
            // on to the network request.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // Clearing the flag before returning lets the next startLoading call run normally.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 请求接口,查询风控平台配置
        fetchAbnormalParams(riskPlatforms -> {
            long callbackStart = System.currentTimeMillis();
            // A null list is what fetchAbnormalParams delivers for a failed request, a null
            // response or an unparsable body, so all of these end the run the same way an empty
            // list does.
            if (riskPlatforms == null || riskPlatforms.size() < 1) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This path runs inside the callback, so the flag is cleared here rather than in
                // the synchronous part of startLoading.
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683325L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 构建广告平台映射
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = buildPlatformMap(riskPlatforms);
            // The full platform map is serialised to JSON only in debug mode, so release builds
            // skip that work.
            if (AppSdk.isDebugMode()) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformMap));
            }

            // 收集符合条件的广告加载器
            ArrayMap<String, AdLoader> recycleLoaders = new ArrayMap<>();

            // 依次筛选各类缓存中的广告加载器
            selectLoaders(AdLoaderFactory4.getFullScreenCache().getCachedAds(), riskPlatformMap, recycleLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All four cache passes write into the same recycleLoaders map. A loader from a later
            // cache that has the same key as one from an earlier cache replaces it, and that
            // loader is loaded once.
            selectLoaders(AdLoaderFactory4.getNativeCache().getCachedAds(), riskPlatformMap, recycleLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectLoaders(AdLoaderFactory4.getSplashCache().getCachedAds(), riskPlatformMap, recycleLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectLoaders(AdLoaderFactory4.getTemplateCache().getCachedAds(), riskPlatformMap, recycleLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 加载筛选出的广告
            loadSelectedAds(context, recycleLoaders);

            // The flag is cleared only after loadSelectedAds has returned, so a new run cannot
            // overlap the launch loop.
            loading.set(false);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705386683325L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing covers only the synchronous part of startLoading; the callback measures its
        // own time separately.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建平台映射,键为小写的平台名称
     *
     * @param riskAdList 风控ad列表
     * @return 风控平台映射
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> riskAdList) {
        long startTime = System.currentTimeMillis();
        // Keys are lower-cased so that selectLoaders can match platform names regardless of case.
        // Two entries whose names differ only in case share one key, and the later entry in the
        // list wins. For example, "ABC" followed by "abc" leaves only the second.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam riskAd : riskAdList) {
            platformMap.put(riskAd.getPlatform().toLowerCase(), riskAd);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty input list yields an empty map, but startLoading never calls this with one
        // because it returns earlier.
        return platformMap;
    }

    /**
     * 请求,获取线上最新的下发参数配置
     *
     * @param observer 回调,失败时传入null
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The device config module is fetched from ModuleRegistry and only its getMinSdkVersion
        // value is read here.
        DeviceConfig2 userVirtualInfo = ModuleRegistry.getModule(DeviceConfig2.class);

        // One of two decoded strings is picked depending on whether getMinSdkVersion returns
        // exactly 0; the choice is passed as the first argument to buildSignedToken.
        String packageName = userVirtualInfo.getMinSdkVersion() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        // The signed token built here is passed straight to url(), so it serves as the full
        // request address.
        String signedToken = DeviceInfoReporter.buildSignedToken(packageName,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                .url(signedToken)
                .onSuccess((response) -> {
                    // 成功回调
                    long callbackStart = System.currentTimeMillis();
                    // The list starts as null so that a null response, or a parse that yields no
                    // object, reaches the observer as null. startLoading treats that the same as
                    // an empty list.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (response != null) {

                        // The raw response text is logged only in debug mode.
                        if (AppSdk.isDebugMode()) {
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }

                        // The body is parsed from the response's string form into
                        // AbnormalParamResp with fastjson, and only getRiskPlatforms is kept from
                        // it.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            riskPlatforms = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    // The observer is invoked exactly once per success callback, whether or not
                    // parsing produced a list.
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683325L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError((error) -> {
                    // 错误回调
                    long callbackStart = System.currentTimeMillis();
                    // The error path always reports null, which makes startLoading clear its
                    // loading flag; without this call the flag would stay set after a failed
                    // request.
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683325L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build()).request();
        // This timing covers building and issuing the request; the success and error callbacks
        // each time themselves.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存的广告集合中选择符合风控配置的广告加载器
     *
     * @param riskAdLoaderMap 缓存广告集合
     * @param riskPlatformMap 风险广告平台映射
     * @param selectedLoaders 已选中的广告加载器映射
     * @param adType          广告类型
     */
    private static void selectLoaders(Collection<? extends SortedSet<CachedAd>> riskAdLoaderMap,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap,
                                      ArrayMap<String, AdLoader> selectedLoaders,
                                      String adType) {
        // The method returns nothing and adds each loader that passes every check to
        // selectedLoaders, in cache iteration order.
        long startTime = System.currentTimeMillis();

        // A null or empty cache collection only logs the ad type and leaves selectedLoaders
        // unchanged.
        if (riskAdLoaderMap == null || riskAdLoaderMap.isEmpty()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null sets, null wrappers and wrappers without a loader are skipped one by one, so one
        // bad entry does not stop the rest of the cache.
        for (SortedSet<CachedAd> adLoaders : riskAdLoaderMap) {
            if (adLoaders == null) continue;

            for (CachedAd wrapper : adLoaders) {
                if (wrapper == null) continue;

                AdLoader adLoader = wrapper.loader;
                if (adLoader == null) continue;

                // 打印广告实体信息
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.toString());

                // 获取广告平台名称
                String platformName = adLoader.getSource() != null
                        ? adLoader.getSource().getSourceType()
                        : StringDecoder.decode(new byte[]{}, new byte[]{});

                // 检查平台是否在风险平台列表中
                if (!riskPlatformMap.containsKey(platformName.toLowerCase())) {
                    // The platform name comes from the loader's source type, or from a decoded
                    // fallback when getSource returns null. It is lower-cased to match the keys
                    // from buildPlatformMap, and a loader whose platform is absent is skipped.
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPlatformMap.keySet().toString());
                    continue;
                }

                // 获取风险平台信息
                AbnormalParamResp.AbnormalParam platformData = riskPlatformMap.get(platformName.toLowerCase());
                // containsKey has already passed, so this null check only matters if the map holds
                // a null value for the key.
                if (platformData == null) continue;

                // 检查广告ID是否在配置中
                boolean isPassedRiskCheck = platformData.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || platformData.getAdIds().contains(adLoader.getPositionId());
                // The id check passes when the configured id list contains either the single
                // constant decoded just above or this loader's position id; otherwise the loader
                // is skipped.
                if (!isPassedRiskCheck) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
                    continue;
                }

                // 检查广告位类型，-99表示全部类型
                boolean isAdPointPassedRiskCheck = platformData.getAdPosTypes().contains(-99)
                        || platformData.getAdPosTypes().contains(adLoader.getPositionType());
                // For example, with position types [2, 5] a loader of type 3 is skipped, while a
                // list containing -99 lets every type through.
                if (!isAdPointPassedRiskCheck) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType());
                    continue;
                }

                // 检查ECPM值，广告ECPM须高于风控ECPM
                if (platformData.getEcpm() >= adLoader.getEcpm()) {
                    // The loader's eCPM must be strictly higher than the platform's configured
                    // eCPM. With a configured 100, a loader at 100 is skipped and one at 120
                    // continues.
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformData.getEcpm());
                    continue;
                }

                // 配置不包含竞价广告时跳过竞价广告
                boolean isHeadPriceAd = !platformData.isIncludeBid() && (adLoader.isBidding() || adLoader.isServerBidding());
                // When the config excludes bids, any loader doing client-side or server-side
                // bidding is dropped; when it includes them, bidding status is ignored.
                if (isHeadPriceAd) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 添加到已选择的广告加载器映射中
                String loaderId = TextUtils.isEmpty(adLoader.getCacheKey()) ? adLoader.getAdPosition() : adLoader.getCacheKey();
                // The map key is the loader's cache key, or its ad position when the cache key is
                // null or empty, so two loaders sharing a key keep only the last one added.
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
                // The risk-preload mark is set on every selected loader before shouldLoadAd runs,
                // so a loader that is later rejected there still carries the mark.
                adLoader.setRiskPreload(true);
                // The selected map is the only output of this method; startLoading passes it on to
                // loadSelectedAds.
                selectedLoaders.put(loaderId, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载已选择的广告
     * 遍历已选择的广告加载器列表，检查是否可以加载每个广告，如果可以则启动加载过程。
     *
     * @param context         应用程序上下文，用于广告加载
     * @param selectedLoaders 已选择的广告加载器映射
     */
    private static void loadSelectedAds(Context context, ArrayMap<String, AdLoader> selectedLoaders) {
        // A null or empty map returns at once, which is the normal case when no cached loader
        // passed selectLoaders.
        long startTime = System.currentTimeMillis();
        // 检查已选择的广告加载器列表是否为空
        if (selectedLoaders == null || selectedLoaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历已选择的广告加载器列表
        for (String adId : selectedLoaders.keySet()) {
            // Each entry is checked and launched on its own, so a rejected loader does not affect
            // the others.
            AdLoader adLoader = selectedLoaders.get(adId);
            // 检查广告是否可以加载
            if (adLoader != null && shouldLoadAd(adLoader)) {
                // 启动广告加载过程
                launchLoader(context, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 判断广告是否可以加载
     * <p>
     * 检查广告位的状态，以及各类广告缓存中是否已存在该广告位的广告。
     *
     * @param adLoader 广告加载器
     * @return 如果可以加载广告，则为真；否则为假
     */
    private static boolean shouldLoadAd(AdLoader adLoader) {
        // The checks run in a fixed order: missing loader or slot manager, frequency limit, show
        // limit, cooldown, then the four caches. The first check that matches returns false.
        long startTime = System.currentTimeMillis();
        // 检查广告加载器和广告位管理器有效性
        if (adLoader == null || adLoader.getSlotManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The checks read the slot manager already attached to the loader, while launchLoader
        // later builds a new one.
        AdSlotManager slotManager = adLoader.getSlotManager();

        // 检查广告位状态
        if (slotManager.isFrequencyLimited()) {
            // A frequency-limited slot is not reloaded, and its ad position and position id are
            // logged.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (slotManager.isShowLimited()) {
            // A show-limited slot is rejected in the same way.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (slotManager.isInCooldown()) {
            // A slot still in cooldown is rejected as well.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 检查各类缓存中是否已有该广告位的广告
        if (AdLoaderFactory4.getFullScreenCache().findAd(slotManager.getFullScreenCacheKey()) != null) {
            // An ad already cached in the full-screen cache under this slot's key means the slot
            // needs no reload.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // ignoreCache only bypasses the native-cache check below. For example, a slot with
        // ignoreCache set and a native ad cached still passes, but a splash or template hit still
        // rejects it.
        boolean ignoreCache = slotManager.getParams() != null && slotManager.getParams().isIgnoreCache();
        if (!ignoreCache
                && AdLoaderFactory4.getNativeCache().findAd(slotManager.getNativeCacheKey(), true) != null) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The splash lookup matches on the cache key, the splash ad style and the splash source
        // type together, not on the key alone.
        if (AdLoaderFactory4.getSplashCache().findAd(slotManager.getSplashCacheKey(), slotManager.getSplashAdStyle(),
                slotManager.getSplashSourceType(), true) != null) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The template cache is the last check; a hit here also rejects the loader.
        if (AdLoaderFactory4.getTemplateCache().findAd(slotManager.getTemplateCacheKey()) != null) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 允许加载广告
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True is returned only when no limit applies and none of the four caches holds an ad for
        // this slot.
        return true;
    }

    /**
     * 启动广告加载流程
     * <p>
     * 为加载器对应的广告位创建新的广告位管理器并开始加载。
     *
     * @param context 上下文对象，用于广告加载
     * @param loader  广告加载器
     */
    private static void launchLoader(Context context, AdLoader loader) {
        // A null context or loader returns without starting anything.
        long startTime = System.currentTimeMillis();
        // 检查上下文和加载器是否有效
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the loader's ad position is carried over into the new slot manager; the selected
        // loader object itself is not passed to it.
        TextWrapper textWrapper = new TextWrapper(loader.getAdPosition());

        // A fresh AdSlotManager is built from the context and the wrapped ad position instead of
        // reusing the loader's existing one.
        AdSlotManager slotManager = new AdSlotManager(context, textWrapper);
        // resetStateLarge on the new manager is the only call this method makes to start the load;
        // nothing is returned or kept afterwards.
        slotManager.resetStateLarge();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
