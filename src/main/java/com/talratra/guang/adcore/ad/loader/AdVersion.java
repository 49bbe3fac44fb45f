/*
 * Lists the supported ad networks, each with a minimum SDK version that callers read through the
 * two getters.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * The ad networks the core works with, each with the lowest network SDK version (code and name) it needs. No
 * minimum is known here for any of them, so each accepts every version (code 0).
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode;
    private final String targetName;

    /**
     * Every constant uses this constructor, so every code is 0; a constant given arguments, such
     * as CSJ(5, name), would use the two-argument constructor.
     */
    AdVersion() {
        this(0, "");
    }

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
