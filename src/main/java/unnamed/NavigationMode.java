/*
 * Holds one private boolean per log area, each false when the object is built. initNavigation is
 * the only code here that sets a flag: it turns on adLoad and adSource and returns the same
 * object, so it can be chained after the constructor. Each is...Enabled getter returns its field
 * as it is. Within this class nothing else assigns the other eleven flags, so they report false.
 */
package unnamed;

/**
 * Which log areas the ad SDK writes (read by AdConfigManager when it builds the SDK config).
 * initNavigation() sets the areas AdConfigManager logs when no settings are given: ad loads and ad sources.
 */
public class NavigationMode {

    /**
     * These flags are private and have no setters, so only code in this class can change them.
     */
    private boolean userTag;
    private boolean adStatUpload;
    private boolean adStatistic;
    private boolean recordAdShowCount;
    private boolean adLoad;
    private boolean highEcpm;
    private boolean netRequest;
    private boolean innerSensors;
    private boolean windControl;
    private boolean behavior;
    private boolean adSource;
    private boolean push;
    private boolean adLoaderIntercept;

    /**
     * Returning this lets the call follow new NavigationMode() directly. Calling it again changes
     * nothing.
     */
    public NavigationMode initNavigation() {
        // Only these two areas are switched on. The rest keep their construction value, false.
        adLoad = true;
        adSource = true;
        return this;
    }

    public boolean isUserTagEnabled() {
        return userTag;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUpload;
    }

    public boolean isAdStatisticEnabled() {
        return adStatistic;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCount;
    }

    /**
     * True after initNavigation.
     */
    public boolean isAdLoadEnabled() {
        return adLoad;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpm;
    }

    public boolean isNetRequestEnabled() {
        return netRequest;
    }

    public boolean isInnerSensorsEnabled() {
        return innerSensors;
    }

    public boolean isWindControlEnabled() {
        return windControl;
    }

    public boolean isBehaviorEnabled() {
        return behavior;
    }

    /**
     * True after initNavigation, like the ad-load flag.
     */
    public boolean isAdSourceEnabled() {
        return adSource;
    }

    public boolean isPushEnabled() {
        return push;
    }

    /**
     * False here unless code in this class sets adLoaderIntercept.
     */
    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderIntercept;
    }
}
