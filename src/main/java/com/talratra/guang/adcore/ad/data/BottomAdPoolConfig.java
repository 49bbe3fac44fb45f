/*
 * Holds two public lists, one of configured pools and one of failed pools. Both item types extend
 * PositionConfigBean, so each pool entry carries a full position config plus its own field. The
 * two-argument constructor stores the given lists without copying them.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom ad pools: positions loaded into a pool so a slot has an ad when its own sources fail. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One pool: the config of the position it loads. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /** A pool whose config the server gave, with the number of ads it keeps. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Public int, so an unset count reads 0.
         */
        public int minCacheAdCount;
    }

    /** A pool the server could not configure (its error message says why). */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
