/*
 * Plain server config holder: each private field has a getter and setter that store and return it
 * unchanged, with no checks or copies. Unset numbers therefore read as zero, flags as false and
 * objects as null. Two lists of PositionConfigItem hold the sources, and each item extends
 * PositionFields just as the position does. isEmpty checks both lists, isAutoStrategy and
 * isBidStrategy test the strategy types inherited from PositionFields against zero, and
 * getRecordShowCountKey builds a counting key for each source.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ad configuration of one ad position, as the server sends it (and the app caches it): the sources to load in
 * order ({@link #getAdConfig()}), the bidding sources ({@link #getBidConfigs()}) and the position's strategy and limits.
 */
public class PositionConfigBean extends PositionFields {

    /**
     * Identity and audience strings are stored as given and may be null.
     */
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    /**
     * Primitive int: a config without a value reads 0, and no check here keeps it positive.
     */
    private int showLimit;
    private double bidEcpmLimit;
    private int intervalTime;
    /**
     * Declared as ArrayList, so setters accept only that type and getters return the stored list
     * itself.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    /**
     * All flags read false when never set; none of them is read by the computed methods here.
     */
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePreStg;
    private boolean algStrategy;
    /**
     * Values are boxed Double, so an entry can hold null, and unboxing that entry to double throws
     * NullPointerException.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum;
    /**
     * No method in this class sets or reads these beyond their own accessors.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;
    /**
     * Both source lists may be null or empty, and isEmpty treats the two cases alike.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds ids changes this config.
     */
    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the stored map itself; changes made through it change this config.
     */
    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * Returned as stored and in stored order; null if never set.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Same as getAdConfig for the bidding list: the stored reference, possibly null.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    /** No source configured. */
    public boolean isEmpty() {
        // True only when both lists are null or empty; e.g. a null adConfig with an empty
        // bidConfigs gives true, while a single bidding item alone gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    public boolean isAutoStrategy() {
        // Any non-zero type counts, negative ones included; the type comes from PositionFields.
        return getAutoStrategyType() != 0;
    }

    public boolean isBidStrategy() {
        // Same zero test as isAutoStrategy, applied to the bid strategy type.
        return getBidStrategyType() != 0;
    }

    /** One configured ad source of a position: the network, its ad id (code seat), type, price and order. */
    public static class PositionConfigItem extends PositionFields {

        /**
         * Together with maxShowCount, decides whether getRecordShowCountKey returns a key; a null
         * adId means no key.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * Plain ints read 0 when unset, and nothing here checks their ranges.
         */
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int weightL;
        private String property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * Boxed, unlike ecpmPrice: null means no value was given, and reading it into a double
         * without a null check throws NullPointerException.
         */
        private Double thirdEcpm;
        /**
         * Primitive, so an unset price reads 0.0 and cannot be told apart from a real zero price.
         */
        private double ecpmPrice;
        private boolean useIcon;
        private String adProductID;
        /**
         * Read by getAdPositionID, getPositionId and the show-count key.
         */
        private String adPositionID;
        /**
         * Zero or below turns off the show-count key; e.g. 3 with adId a9 yields a key, while 0
         * yields null.
         */
        private int maxShowCount;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        /** The app's ad position this source serves. */
        public String getPositionId() {
            // Returns the same field as getAdPositionID.
            return adPositionID;
        }

        /** The key the source's shows are counted under when its daily show count is limited; null: no limit. */
        public String getRecordShowCountKey() {
            // Only maxShowCount and adId are checked; the other two parts are joined in even when
            // they are null.
            if (maxShowCount <= 0 || adId == null) {
                return null;
            }
            // Parts are joined with underscores in position, platform, id order; e.g. position p1,
            // platform net and id a9 give p1_net_a9, and a null platform appears as the text null.
            return adPositionID + "_" + adPlatform + "_" + adId;
        }
    }
}
