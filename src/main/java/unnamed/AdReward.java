/*
 * A plain mutable holder for one reward: ids, names, amount, currency, price and source type, all
 * set and read through accessors with no checks.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What a shown ad earned and where it came from (kept in the reward history and reported). */
public class AdReward {

    private String id;
    private String name;
    private String type;
    private String tag;
    /**
     * amount and price are separate doubles, and both read 0 until set.
     */
    private double amount;
    private String currency;
    private String appId;
    private String sessionId;
    private String channel;
    private String placementId;
    /**
     * adUnitId is also returned by getUnitId.
     */
    private String adUnitId;
    /**
     * source backs both getSource/setSource and getSourceType/setSourceType, so either pair reads
     * and writes the same value.
     */
    private AInfoAdSourceType source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * There is no range check: zero or negative amounts are stored as given.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AInfoAdSourceType getSource() {
        return source;
    }

    public void setSource(AInfoAdSourceType source) {
        this.source = source;
    }

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Alias of getAdUnitId; there is no setUnitId, so setAdUnitId is what changes this value.
     */
    public String getUnitId() {
        return adUnitId;
    }

    /**
     * Alias of getSource; a value set through either setter is what both getters return.
     */
    public AInfoAdSourceType getSourceType() {
        return source;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.source = sourceType;
    }
}
