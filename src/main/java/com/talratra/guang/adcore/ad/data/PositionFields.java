/*
 * Plain mutable data holder: each private field has one getter and one setter that store or return
 * the value as given, with no checks, copies or defaults beyond Java's own. Strings start as null
 * and ints as 0 until a setter runs, and nothing here ties one field to another.
 */
package com.talratra.guang.adcore.ad.data;

/**
 * What a position's ad configuration ({@link PositionConfigBean}) and each of its sources
 * ({@link PositionConfigBean.PositionConfigItem}) both carry: the position, its strategy and its limits.
 */
public class PositionFields {

    /**
     * The id is spelled vAdPosId while the name below is vadPosName, and each getter and setter
     * keeps its own field's spelling, so code that reads these by name has to match each one
     * exactly.
     */
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * The type code is a plain int beside its display name in adPositionTypeName; nothing here
     * keeps the two consistent, so set both together.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * A primitive int, so a limit that was never set reads as 0, the same as an explicit 0; this
     * object alone cannot tell the two apart.
     */
    private int ecpmLimit;
    private int muted;
    private String ip;
    /**
     * autoStrategyId is a String while the two strategy types below are ints that default to 0;
     * only their setters change any of them.
     */
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }
}
