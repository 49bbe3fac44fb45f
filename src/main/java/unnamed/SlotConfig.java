/*
 * Holds per-slot limit flags and a bound on cache age, all filled through setters. The flags are
 * only stored here and read back by callers through the has* accessors. Only the age bound drives
 * logic in this class: appliesTo compares a loader's cache timestamp with the wall clock to decide
 * whether its cached ad has outlived the slot's allowance.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The limits a slot puts on its cached ads (daily, hourly, interval, show, click and request limits) and how long a
 * cached ad may wait before the slot gives it up.
 */
public class SlotConfig {
    private boolean dailyLimit;
    private boolean hourlyLimit;
    private boolean intervalLimit;
    private boolean showLimit;
    private boolean clickLimit;
    private boolean requestLimit;
    /** How long (ms) a loaded ad may stay cached for this slot; 0: no bound. */
    private long maxCacheMillis;
    private String description;

    public boolean hasDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(boolean dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public boolean hasHourlyLimit() {
        return hourlyLimit;
    }

    public void setHourlyLimit(boolean hourlyLimit) {
        this.hourlyLimit = hourlyLimit;
    }

    public boolean hasIntervalLimit() {
        return intervalLimit;
    }

    public void setIntervalLimit(boolean intervalLimit) {
        this.intervalLimit = intervalLimit;
    }

    public boolean hasShowLimit() {
        return showLimit;
    }

    public void setShowLimit(boolean showLimit) {
        this.showLimit = showLimit;
    }

    public boolean hasClickLimit() {
        return clickLimit;
    }

    public void setClickLimit(boolean clickLimit) {
        this.clickLimit = clickLimit;
    }

    public boolean hasRequestLimit() {
        return requestLimit;
    }

    public void setRequestLimit(boolean requestLimit) {
        this.requestLimit = requestLimit;
    }

    /**
     * Any value of 0 or below switches the age check in appliesTo off.
     */
    public void setMaxCacheMillis(long maxCacheMillis) {
        this.maxCacheMillis = maxCacheMillis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Whether the loader's cached ad is past what this slot allows (and must be given up). */
    public boolean appliesTo(AdLoader loader) {
        // Gives false when there is no loader, when the bound is 0 or less, or when the loader has
        // no cache timestamp (0 or less). Otherwise it gives true once the age strictly exceeds
        // the bound. Example: with a bound of 30000 and an ad cached at time t, a check at t+30000
        // gives false and a check at t+30001 gives true.
        return loader != null && maxCacheMillis > 0 && loader.getCacheTime() > 0
                && System.currentTimeMillis() - loader.getCacheTime() > maxCacheMillis;
    }
}
