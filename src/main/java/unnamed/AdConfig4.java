/*
 * Holds the ad-serving configuration that fastjson fills from JSON, with each annotated field
 * bound to the key named in its @JSONField. Nested static classes model pool lists,
 * request-frequency rules, per-platform impression limits and per-ad-type timing, and they nest
 * inside the outer object as fields or list elements. PositionTypeLimit is the one part with
 * behaviour: it keeps two of its limits as raw JSON strings and parses each one lazily on the
 * first getter call. It then caches the parsed result in a private field for every later call. The
 * outer isUserMustang is a boolean while AdReqFreqConfig.isUserMustang is an int, so the same key
 * is read with different types at the two levels.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig4 {
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "channelTag")
    public String channelTag;

    /**
     * A primitive int, so a missing key leaves 0; uploadRate below is an Integer and stays null
     * when absent, which lets callers tell "not sent" apart from zero.
     */
    @JSONField(name = "retryCount")
    public int retryCount;

    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * The high and base pools share the PoolConfig shape; each entry ties a pool id and ad type to
     * a list of position ids.
     */
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * Wraps a single eCPM threshold; the whole object is null when the key is absent, so readers
     * must check riskShowEcpm before reading riskEcpm.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    public static class PoolConfig {
        /**
         * The JSON key is the singular "positionId", but it is read into a list, so the payload
         * carries an array under that name.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;
    }

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    public static class PositionEcpm {
        @JSONField(name = "positionType")
        public int positionType;
        /**
         * A Double rather than a double, so an entry without "ecpm" keeps null instead of 0.0.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Groups the request-frequency and caching switches; the int status fields here are plain
     * numbers, and only PositionTypeLimit compares anything against STATUS_OFF.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * A nullable Double, unlike the primitive flags around it, so absence stays
         * distinguishable from 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        //是否进行请求接口或者缓存数据池数据的合并
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        //配置高价缓存有效期
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        //高价池转回基础池配置
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        //高价池是否通知服务端配置
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * Each element pairs a position type with an eCPM; the list is null when the key is
         * missing.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;

        //高价池转回基础池配置
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /**
         * Read as an int here, while the outer config reads the same key as a boolean.
         */
        @JSONField(name = "isUserMustang")
        public int isUserMustang;
    }

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * isLimitEnabled tests only against STATUS_OFF, so any non-zero status, for example 2, counts
     * as on, just like STATUS_ON.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;
    public LimitCounter limitCounter;
    public int reservedFlag;

    /**
     * One platform's restriction inside an ImpressionLimit: a platform name, a time value and
     * whether bidding is limited.
     */
    public static final class LimitedPlatform {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    /**
     * Groups the per-platform limits under one ad position type; platformLimits is null when the
     * key is absent.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<LimitedPlatform> platformLimits;
    }

    public static class PositionAdTypeConfig {

        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds an instance with expireTime 30 and overTime 5000; adType and the deprecated id
         * keep their default 0.
         */
        public static PositionAdTypeConfig createDefault() {
            long startTime = System.currentTimeMillis();
            PositionAdTypeConfig defaultType = new PositionAdTypeConfig();
            defaultType.expireTime = 30;
            defaultType.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683340L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultType;
        }
    }

    /**
     * Stores both limits as JSON text; the getters below parse them on demand.
     */
    @Deprecated
    public static class PositionTypeLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Works by comparing against STATUS_OFF: a status of 0 gives false, while 1 or 2 gives
         * true.
         */
        public boolean isLimitEnabled() {
            long startTime = System.currentTimeMillis();
            boolean enable = positionTypeLimitStatus != STATUS_OFF;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683340L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enable;
        }

        public static class PlatformLimits {
            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        /**
         * Filled on the first successful getPlatformLimit call and never cleared, so a later
         * change to platformLimit is not reflected.
         */
        private PlatformLimits cachedPlatformLimit;

        public PlatformLimits getPlatformLimit() {
            long startTime = System.currentTimeMillis();
            // A null string returns null without touching the cache, so a value assigned later is
            // still parsed on the next call.
            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683340L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            //缓存解析结果，避免重复解析
            if (cachedPlatformLimit == null) {
                // If parsing yields null, the cache stays null and the next call parses again.
                cachedPlatformLimit = JSON.parseObject(platformLimit, PlatformLimits.class);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683340L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedPlatformLimit;
        }

        /**
         * Same lazy caching as cachedPlatformLimit, for the position-type map.
         */
        private Map<Integer, Integer> cachedPositionTypeLimits;

        public Map<Integer, Integer> getPositionTypeLimit() {
            long startTime = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683340L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            if (cachedPositionTypeLimits == null) {
                // The anonymous TypeReference keeps the generic Map<Integer, Integer> type, so
                // fastjson converts both keys and values; the text {"1":3} becomes a map from 1 to
                // 3.
                cachedPositionTypeLimits = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683340L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedPositionTypeLimits;
        }
    }

    /**
     * Five plain counters with no JSON binding.
     */
    public static class LimitCounter {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

}
