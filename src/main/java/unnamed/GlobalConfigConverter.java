/*
 * Converts server configuration objects into the SDK's own config models and prints nothing during
 * conversion except through the elapsed-time checks. parseGlobalConfig turns a global response
 * into an AdConfig4 by delegating each nested section (position ad types, impression limits,
 * request-frequency rules, pools, risk threshold, parallel counters) to a private helper.
 * toPositionConfigBean separately turns one ad-position response into a PositionConfigBean,
 * building each rule entry with toPositionConfigItem. Nothing is cached or shared between calls,
 * so every call builds fresh objects and the methods can be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static converters; it has no fields, so concurrent calls do not interfere
 * with one another.
 */
public class GlobalConfigConverter {


    /**
     * Copies only the risk eCPM value; a null input gives null, so AdConfig4.riskShowEcpm stays
     * null when the response carries no risk section.
     */
    private static AdConfig4.RiskEcpmConfig toRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        try {
            if (vo == null) {
                return null;
            }
            AdConfig4.RiskEcpmConfig riskShow = new AdConfig4.RiskEcpmConfig();
            riskShow.riskEcpm = vo.getRiskEcpm();
            return riskShow;
        } finally {
            // The finally block runs on every exit, including the early null return and any
            // exception, and prints only when the elapsed milliseconds exceed the fixed constant;
            // the same pattern closes every method here.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the parallel-request counter from per-platform numbers; a null input yields null
     * rather than a counter of zeros.
     */
    private static AdConfig4.LimitCounter toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long startTime = System.currentTimeMillis();
        try {
            if (waterfallParallel == null) {
                return null;
            }
            AdConfig4.LimitCounter waterfallParallel1 = new AdConfig4.LimitCounter();
            // The numbered counter slots do not follow the getter order: the first slot takes the
            // fourth getter, the second the third, the third the first, the fourth the catch-all
            // platform and the fifth the second, so code reading LimitCounter must use this same
            // mapping.
            waterfallParallel1.thirdCount = (waterfallParallel.getCsjParallelNum());
            waterfallParallel1.fifthCount = (waterfallParallel.getGdtParallelNum());
            waterfallParallel1.secondCount = (waterfallParallel.getBaiduParallelNum());
            waterfallParallel1.firstCount = (waterfallParallel.getKsParallelNum());
            waterfallParallel1.fourthCount = (waterfallParallel.getElsePlatformParallelNum());
            return waterfallParallel1;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps one rule entry to a PositionConfigItem, renaming several fields on the way, and is used
     * for both the normal and the bid lists in toPositionConfigBean.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        try {
            if (adRuleConfig == null) {
                return null;
            }
            PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
            // TextUtils.isEmpty is true for null and for "", so empty text fields are skipped and
            // the item keeps whatever default its setters would otherwise have replaced.
            if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
                positionConfigItem.setAdId(adRuleConfig.getAdId());
            }
            if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
                positionConfigItem.setAdName(adRuleConfig.getAdName());
            }
            if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
                positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
            }
            // A style of 0 is treated as unset and leaves the item's default, while the ad type
            // below is copied even when it is 0.
            if (adRuleConfig.getAdStyle() != 0) {
                positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
            }
            positionConfigItem.setAdType(adRuleConfig.getAdType());
            if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
                positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
            }
            positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
            // Outer sort order becomes priorityS, inner sort order becomes weightL and the rule's
            // ecpm becomes thirdEcpm; these names differ from the source, so keep the pairs
            // together when changing either side.
            positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
            positionConfigItem.setProperty(adRuleConfig.getProperty());
            positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
            positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
            positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
            positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
            positionConfigItem.setWeightL(adRuleConfig.getInSort());
            return positionConfigItem;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts each platform limit of one impression-limit entry; null gives null, an empty list
     * gives an empty list.
     */
    private static List<AdConfig4.LimitedPlatform> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOS) {
        long startTime = System.currentTimeMillis();
        try {
            if (platformLimitVOS == null) {
                return null;
            }
            // Output order matches input order, one LimitedPlatform per source entry, with no
            // filtering or de-duplication.
            List<AdConfig4.LimitedPlatform> platformLimits = new ArrayList<>();
            for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitVOS) {
                AdConfig4.LimitedPlatform platformLimit = new AdConfig4.LimitedPlatform();
                platformLimit.limitedBidding = (platformLimitVO.getLimitedBidding());
                platformLimit.limitedPlatform = (platformLimitVO.getLimitedPlatform());
                platformLimit.limitedTime = (platformLimitVO.getLimitedTime());
                platformLimits.add(platformLimit);
            }
            return platformLimits;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Entry point for the global configuration; returns null for a null response and otherwise a
     * fully populated AdConfig4 whose nested parts come from the private helpers below.
     */
    public static AdConfig4 parseGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        try {
            if (resp == null) {
                return null;
            }
            AdConfig4 config = new AdConfig4();
            // Scalar fields are copied as they are, with no range checks; defaults in the response
            // pass straight through.
            config.appSourceConfig = (resp.getAppSourceConfig());
            config.isUserMustang = (resp.getUserMustang());
            config.projectId = (resp.getProjectId());
            // Both prices are stored as text via String.valueOf, so the string is the numeric
            // value's default Java rendering, for example 12 becomes "12".
            config.wiPrice = (String.valueOf(resp.getWiPrice()));
            config.faPrice = (String.valueOf(resp.getFaPrice()));
            config.uploadRate = (resp.getUploadRate());
            // These three lists are assigned without copying, unlike the request-frequency lists,
            // which are copied into new ArrayLists.
            config.uploadMissPosition = (resp.getUploadMissPositionList());
            config.closePositionList = (resp.getClosePositionListList());
            config.filterEventList = (resp.getFilterEventListList());
            config.bidCacheTime = (resp.getBidCacheTime());
            // Each helper returns null for a null section, so a missing section shows up as a null
            // field on AdConfig4 rather than an empty object.
            config.positionAdTypeConfigs = (toPositionAdTypes(resp.getPositionAdTypeConfigsList()));
            config.impressionLimits = (toImpressionLimits(resp.getImpressionLimitsList()));
            config.adReqFreqConfigDto = (toAdReqFreqConfig(resp.getAdReqFreqConfigDto()));
            // The base and high pool lists go through the same converter and end up as independent
            // lists of the same type.
            config.basePoolConfigList = (toPoolConfigs(resp.getBasePoolConfigListList()));
            config.highPoolConfigList = (toPoolConfigs(resp.getHighPoolConfigListList()));
            config.ip = (resp.getIp());
            config.ksMediaId = (resp.getKsMediaId());
            // A null risk section gives null, and a present one gives an object carrying only the
            // risk eCPM.
            config.riskShowEcpm = (toRiskShow(resp.getRiskShowEcpm()));
            // The waterfall drop number is stored in reservedFlag.
            config.reservedFlag = (resp.getWaterfallDropNum());
            config.limitCounter = (toWaterfallParallel(resp.getWaterfallParallelNum()));
            config.bidCacheLimit = (resp.getBidCacheLimit());
            config.reservedFlag = ((resp.getWaterfallDropNum()));
            config.limitCounter = (toWaterfallParallel(resp.getWaterfallParallelNum()));

            // Only in debug mode is the finished config serialized with fastjson and logged.
            if (AppSdk.isDebugMode()) {
                // Serialization runs on a background task after this method may already have
                // returned, so the log shows the config as it is when the task runs, including any
                // changes the caller made meanwhile.
                BackgroundExecutor.execute(() -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
                    } finally {
                        long callbackEnd = System.currentTimeMillis();
                        if (callbackEnd - callbackStart > 1705386683151L) {
                            System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }


            return config;

        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the request-frequency rules; null gives null, and the two position lists are copied
     * so later edits to the result do not touch the source object.
     */
    private static AdConfig4.AdReqFreqConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        try {
            if (adReqFreqConfigDto == null) {
                return null;
            }
            AdConfig4.AdReqFreqConfig adReqFreqConfig = new AdConfig4.AdReqFreqConfig();
            adReqFreqConfig.fillSkipRate = (adReqFreqConfigDto.getFillSkipRate());
            // The audience list is always copied, so an empty source yields an empty, non-null
            // list.
            adReqFreqConfig.fillAudience = (new ArrayList<>(adReqFreqConfigDto.getFillAudienceList()));
            adReqFreqConfig.freqTime = (adReqFreqConfigDto.getFreqTime());
            adReqFreqConfig.freqAdIdCeil = (adReqFreqConfigDto.getFreqAdIdCeil());
            adReqFreqConfig.shareEcpm = (adReqFreqConfigDto.getShareEcpm());
            adReqFreqConfig.shareStatus = (adReqFreqConfigDto.getShareStatus());
            adReqFreqConfig.mergeStatus = (adReqFreqConfigDto.getMergeStatus());
            adReqFreqConfig.firstUnshowRecycleStatus = (adReqFreqConfigDto.getFirstUnshowRecycleStatus());
            // Nested high-price recycle entries are converted one for one by
            // toHighPriceRecycleFields.
            adReqFreqConfig.highPriceUnShowRecycleFields = (toHighPriceRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList()));
            adReqFreqConfig.highPriceCacheTime = (adReqFreqConfigDto.getHighPriceCacheTime());
            adReqFreqConfig.highPriceBackendNotify = (adReqFreqConfigDto.getHighPriceBackendNotify());
            adReqFreqConfig.highPriceUnshowRecycleStatus = (adReqFreqConfigDto.getHighPriceUnshowRecycleStatus());
            adReqFreqConfig.bidCacheStatus = (adReqFreqConfigDto.getBidCacheStatus());
            // The unused share-pool list is set only when it has entries, so an empty source
            // leaves the field at its default instead of an empty list.
            if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
                adReqFreqConfig.unusedSharePoolPositionList = (new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList()));
            }
            adReqFreqConfig.clientBid = (adReqFreqConfigDto.getClientBid());
            return adReqFreqConfig;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts impression limits, each holding an ad position type and its own list of platform
     * limits.
     */
    private static List<AdConfig4.ImpressionLimit> toImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitVOS) {
        long startTime = System.currentTimeMillis();
        try {
            if (impressionLimitVOS == null) {
                return null;
            }
            List<AdConfig4.ImpressionLimit> impressionLimits = new ArrayList<>();
            for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : impressionLimitVOS) {
                AdConfig4.ImpressionLimit impressionLimit = new AdConfig4.ImpressionLimit();
                impressionLimit.adPositionType = (impressionLimitVO.getAdPositionType());
                // Each entry's platform limits are converted on their own, so the result is a
                // two-level structure that keeps the source nesting and order.
                impressionLimit.platformLimits = (toPlatformLimits(impressionLimitVO.getPlatformLimitsList()));
                impressionLimits.add(impressionLimit);
            }
            return impressionLimits;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts one ad-position response into a PositionConfigBean; null gives null, and most
     * optional fields are copied only when present, so absent ones keep the bean's defaults.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        // This null check sits before the try, so it repeats the elapsed-time print itself before
        // returning.
        if (adConfigResp == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683150L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PositionConfigBean positionConfigBean = new PositionConfigBean();
            // The rule list is set only when non-empty; with no rules, setAdConfig is never called
            // and the bean keeps its default.
            if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig config : adConfigResp.getConfigsList()) {
                    // toPositionConfigItem returns null only for a null entry, so the list holds
                    // one item for each source rule in the same order.
                    PositionConfigBean.PositionConfigItem item = toPositionConfigItem(config);
                    adConfig.add(item);
                }
                positionConfigBean.setAdConfig(adConfig);
            }
            positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
            if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
                positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
            }
            if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
                positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
            }
            // The crowd id fills the audience id here and the crowd id field further down, so both
            // end up holding the same value.
            if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
                positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
            }
            if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig config : adConfigResp.getBidConfigsList()) {
                    PositionConfigBean.PositionConfigItem item = toPositionConfigItem(config);
                    bidConfig.add(item);
                }
                positionConfigBean.setBidConfigs(bidConfig);
            }
            // The cache-after-show flag becomes the "cache empty, auto push" setting, and the
            // price-ratio status becomes the "cache not empty, auto bidding" setting.
            positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
            positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
            if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
                positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
            }
            if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
                positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
            }
            positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
            positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
            // The cast narrows to int; if the source is a long, values above 2147483647 wrap
            // around and lose their sign.
            positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
            if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
                positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
            }
            if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
                positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
            }
            if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
                positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
            }
            // A module id of 0 counts as absent; any other value is stored as its decimal text,
            // for example 305 becomes "305".
            if (adConfigResp.getModuleId() != 0) {
                positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
            }
            if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
                positionConfigBean.setModuleName(adConfigResp.getModuleName());
            }
            positionConfigBean.setMuted(adConfigResp.getMuted());
            if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
                positionConfigBean.setStgId(adConfigResp.getStgId());
            }
            if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
                positionConfigBean.setStgName(adConfigResp.getStgName());
            }
            positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
            if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
                positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
            }
            if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
                positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
            }
            positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
            // The predicted-eCPM map is copied into a new HashMap only when it has entries, so the
            // bean owns a separate mutable copy.
            if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
                positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
            }
            positionConfigBean.setPredictId(adConfigResp.getPredictId());
            // The fill target is at least 1: 0 or -3 become 1, and 5 stays 5.
            positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
            positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
            positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
            positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
            positionConfigBean.setIp(adConfigResp.getIp());
            positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
            return positionConfigBean;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds per-ad-type timing settings starting from defaults and overriding only positive
     * values.
     */
    private static List<AdConfig4.PositionAdTypeConfig> toPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypes) {
        long startTime = System.currentTimeMillis();
        try {
            if (positionAdTypes == null) {
                return null;
            }
            final List<AdConfig4.PositionAdTypeConfig> data = new ArrayList<>();
            for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdType : positionAdTypes) {
                AdConfig4.PositionAdTypeConfig one = ((AdConfig4.PositionAdTypeConfig) null).createDefault();
                try {
                    // The ad type arrives as text and must parse as an int: "42" gives 42, while
                    // "" or "4a" throws, and the wrapping RuntimeException aborts the whole
                    // parseGlobalConfig call.
                    one.adType = Integer.parseInt(positionAdType.getAdType());
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
                // Zero or negative expire and over times keep the defaults from createDefault, so
                // a response cannot set them to 0.
                if (positionAdType.getExpireTime() > 0) {
                    one.expireTime = (positionAdType.getExpireTime());
                }
                if (positionAdType.getOverTime() > 0) {
                    one.overTime = (positionAdType.getOverTime());
                }
                data.add(one);
            }
            return data;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Converts pool definitions, copying ad type and pool id and passing the position id list
     * through without a copy.
     */
    private static List<AdConfig4.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
        long startTime = System.currentTimeMillis();
        try {
            if (poolConfigList == null) {
                return null;
            }
            final List<AdConfig4.PoolConfig> configs = new ArrayList<>();
            for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigList) {
                final AdConfig4.PoolConfig config = new AdConfig4.PoolConfig();
                config.adType = poolConfig.getAdType();
                config.poolId = poolConfig.getPoolId();
                // No copy is made here, so the pool config holds the list returned by the getter.
                config.positionIds = (poolConfig.getPositionIdList());
                configs.add(config);
            }
            return configs;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Turns high-price unshown-recycle entries into PositionEcpm pairs of position type and eCPM,
     * one per entry in source order.
     */
    private static List<AdConfig4.PositionEcpm> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldList) {
        long startTime = System.currentTimeMillis();
        try {
            if (highPriceUnShowRecycleFieldList == null) {
                return null;
            }
            final List<AdConfig4.PositionEcpm> fields = new ArrayList<>();
            for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFieldList) {
                final AdConfig4.PositionEcpm recycleField = new AdConfig4.PositionEcpm();
                // The eCPM is copied with no scaling or bounds, so it keeps the source's units.
                recycleField.ecpm = ((field.getEcpm()));
                recycleField.positionType = (field.getPositionType());
                fields.add(recycleField);
            }
            return fields;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683151L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
