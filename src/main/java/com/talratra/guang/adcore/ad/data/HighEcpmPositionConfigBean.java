/*
 * Four public lists of pools: high-eCPM pools as success and error entries, and bottom pools that
 * reuse BottomAdPoolConfig's item types. Every entry extends PositionConfigBean.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM ad pools: positions whose ads are loaded ahead into a pool (with their pacing), and the bottom
 * pools served when nothing better is cached.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /**
     * Bottom entries carry minCacheAdCount from BottomAdPoolConfig, not this class's minCacheCount
     * or its pacing fields.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config plus how many ads it keeps and how its reloads are paced (ms). */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
    }

    /** A pool whose config the server gave. */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool the server could not configure (its error message says why). */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
