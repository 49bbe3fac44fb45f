/*
 * A plain holder of fields: every getter returns what the last setter stored, with null, 0 or
 * false before any set, and nothing is checked or derived. Several setters are aliases that write
 * the same field as another setter: the five network aliases, setSubject for extraTag, and
 * recordBidStart for bidStartTime. setPosition is overloaded. The String version fills
 * positionName, read by getPositionName, while the int version fills position, read by
 * getPosition.
 */
package unnamed;

/**
 * The record of one ad session (a position's request, a loader's load or a play): the ids it is reported under,
 * its timing and its flags. Loaders, requests and reports share it.
 */
public class SessionRecord {

    /**
     * The session id stored on the record. It stays null until set, and nothing here links it to
     * SessionManager.
     */
    private String sessionId;
    /**
     * positionId, adKey and slotKey are independent strings; none is derived from another.
     */
    private String positionId;
    private String adKey;
    private String slotKey;
    /**
     * strategyId is a String, while strategyCode is a separate int field.
     */
    private String strategyId;
    private String groupId;
    /**
     * strategyCode and chainId are ints that default to 0, so an unset value cannot be told from a
     * stored 0.
     */
    private int strategyCode;
    private int chainId;
    /**
     * path4, label4, prefix and sourceUrl are stored and returned exactly as given.
     */
    private String name;
    private String adPosTypeKey;
    private String path4;
    private String label4;
    private String prefix;
    private String sourceUrl;
    /**
     * The int slot position, separate from positionName, which is set by setPosition(String).
     */
    private int position;
    private int pageNumber;
    /**
     * countBinary is kept as a String; nothing here parses it.
     */
    private String countBinary;
    /**
     * timestamp, expiresAt and bidStartTime are longs in the caller's unit; the class compares
     * none of them, so expiresAt never triggers anything here.
     */
    private long timestamp;
    private long expiresAt;
    private long bidStartTime;
    /**
     * A double that is 0.0 until set.
     */
    private double bidPrice;
    /**
     * Null when no reason was stored.
     */
    private String useLocalStgReason;
    /**
     * All five flags start false and change only through their setters.
     */
    private boolean active;
    private boolean visible;
    private boolean enabled2;
    private boolean flagged;
    private boolean configFlagBool;

    // What the network tells of the ad it filled (read from its raw data by the network adapters): the
    // advertised app, ad type, position, channel and version, bidding tags and the creative's addresses. The
    // GDT adapters name the first five setSourceLabel, setAlias, setPath3, setRegion2, setTitle3.
    private String appName;
    private String adTypeName;
    private String positionName;
    private String channel;
    private String version;
    private String bidTag;
    private String extraTag;
    private String extraInfo;
    private String adClassName;
    private String material;
    private String clickUrl;
    private String vHost;
    private String mainPicUrl;
    private String logUrl;

    /**
     * Each pair below writes and reads one field without conversion.
     */
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppName() { return appName; }
    /**
     * Named setAdType, but the value is read back through getAdTypeName.
     */
    public void setAdType(String adTypeName) { this.adTypeName = adTypeName; }
    public String getAdTypeName() { return adTypeName; }
    /**
     * The String overload; setPosition(int) further down writes a different field.
     */
    public void setPosition(String positionName) { this.positionName = positionName; }
    public String getPositionName() { return positionName; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getChannel() { return channel; }
    public void setVersion(String version) { this.version = version; }
    public String getVersion() { return version; }
    /**
     * Goes through setAppName rather than the field, so a subclass that overrides setAppName also
     * changes this alias.
     */
    public void setSourceLabel(String appName) { setAppName(appName); }
    public void setAlias(String adTypeName) { setAdType(adTypeName); }
    public void setPath3(String positionName) { setPosition(positionName); }
    public void setRegion2(String channel) { setChannel(channel); }
    public void setTitle3(String version) { setVersion(version); }
    public void setBidTag(String bidTag) { this.bidTag = bidTag; }
    public String getBidTag() { return bidTag; }
    public void setExtraTag(String extraTag) { this.extraTag = extraTag; }
    /**
     * Writes extraTag exactly as setExtraTag does.
     */
    public void setSubject(String extraTag) { setExtraTag(extraTag); }
    public String getExtraTag() { return extraTag; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public String getExtraInfo() { return extraInfo; }
    /** The class of the network's raw ad object when its data could not be read. */
    public void recordClassName(String adClassName) { this.adClassName = adClassName; }
    public String getAdClassName() { return adClassName; }
    public void setMaterial(String material) { this.material = material; }
    public String getMaterial() { return material; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public String getClickUrl() { return clickUrl; }
    public void setVHost(String vHost) { this.vHost = vHost; }
    public String getVHost() { return vHost; }
    public void setMainPicUrl(String mainPicUrl) { this.mainPicUrl = mainPicUrl; }
    public String getMainPicUrl() { return mainPicUrl; }
    public void setLogUrl(String logUrl) { this.logUrl = logUrl; }
    public String getLogUrl() { return logUrl; }
    // the Kuaishou adapters: the advertiser, the app's package, the ad's text and the source tag
    private String corporationName;
    private String packageName;
    private String description;
    private String sourceTag;
    public void setCorporationName(String corporationName) { this.corporationName = corporationName; }
    public String getCorporationName() { return corporationName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPackageName() { return packageName; }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    public void setSourceTag(String sourceTag) { this.sourceTag = sourceTag; }
    public String getSourceTag() { return sourceTag; }

    /**
     * Getters and setters below hold no logic; a set replaces the earlier value.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 0 until set.
     */
    public int getStrategyCode() {
        return strategyCode;
    }

    public void setStrategyCode(int strategyCode) {
        this.strategyCode = strategyCode;
    }

    public int getChainId() {
        return chainId;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdPosTypeKey() {
        return adPosTypeKey;
    }

    public void setAdPosTypeKey(String adPosTypeKey) {
        this.adPosTypeKey = adPosTypeKey;
    }

    public String getPath4() {
        return path4;
    }

    public void setPath4(String path4) {
        this.path4 = path4;
    }

    public String getLabel4() {
        return label4;
    }

    public void setLabel4(String label4) {
        this.label4 = label4;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The int overload shares a name with setPosition(String) but not a field.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getCountBinary() {
        return countBinary;
    }

    public void setCountBinary(String countBinary) {
        this.countBinary = countBinary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public long getBidStartTime() {
        return bidStartTime;
    }

    /**
     * Writes the same field as recordBidStart, so whichever runs last decides the value.
     */
    public void setBidStartTime(long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled2() {
        return enabled2;
    }

    public void setEnabled2(boolean enabled2) {
        this.enabled2 = enabled2;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isConfigFlagBool() {
        return configFlagBool;
    }

    public void setConfigFlagBool(boolean configFlagBool) {
        this.configFlagBool = configFlagBool;
    }

    /**
     * These four are independent longs and no duration is computed here. A caller wanting one
     * subtracts them, so reportUptime 5200 minus startUptime 5000 gives 200.
     */
    private long startUptime;
    private long reportUptime;
    private long finishTime;
    private long successTime;

    /**
     * Stored as given; nothing checks that it precedes reportUptime.
     */
    public void setStartUptime(long startUptime) {
        this.startUptime = startUptime;
    }

    public long getStartUptime() {
        return startUptime;
    }

    public void setReportUptime(long reportUptime) {
        this.reportUptime = reportUptime;
    }

    public long getReportUptime() {
        return reportUptime;
    }

    /**
     * finishTime and successTime are set separately, so a session may hold one without the other.
     */
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public long getSuccessTime() {
        return successTime;
    }

    /** Notes when this session's bidding request started (uptime ms). */
    public void recordBidStart(long uptime) {
        // Writes bidStartTime, the field that getBidStartTime returns.
        this.bidStartTime = uptime;
    }
}
