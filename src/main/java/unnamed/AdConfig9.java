/*
 * A settings holder that is filled through its nested Builder and then mostly read. Every Builder
 * setter writes straight into one shared instance, and build returns that same object. Besides the
 * Builder-set values, it keeps two string-keyed maps read by fixed keys, and a few fields with
 * setters of their own or none, which keep Java defaults (false, 0, null) until set. Several
 * getters expose the same field under different names, so callers that use either name read one
 * value.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The ad SDK's start-up parameters, built once by AdConfigManager.getSdkConfig(). */
public class AdConfig9 {
    private boolean active;
    private int networkType;
    private List<String> sourceList;
    private int loadTimeout;
    private String slotName;
    private String slotId;
    /**
     * Exposed as getSecretKey.
     */
    private String appSecret;
    private String customTitle;
    private String channel;
    private String adHandler;
    private int retryCount;
    /**
     * Read alike by isDebug, isDebugMode and isLogEnabled, so debug mode and logging always move
     * together.
     */
    private boolean debug;
    private boolean supportGroupPackages;
    private String appName;
    /**
     * Kept as a supplier, so the app id is fetched each time it is read rather than fixed at build
     * time.
     */
    private Supplier<String> appIdSupplier;
    private boolean preload;
    /**
     * Exposed as getAdName.
     */
    private String unitName;
    private int splashSize;
    private String defaultCode;
    private int splashTime;
    private String bannerConfig;
    private String defaultValue;
    /**
     * Exposed as isShowSkipFlag.
     */
    private boolean skipEnabled;
    private String metaValue;
    private String adClass;
    private String cacheKey;
    /**
     * Exposed as getTargetActivity.
     */
    private Class<? extends Activity> activityClass;
    private boolean toastShown;
    private boolean useCache;
    private Class<?> eventClass;
    private boolean excluded;
    /**
     * Exposed as sourceType.
     */
    private int autoLoad;
    private int customHint;
    private List<String> defaultList;
    /**
     * Exposed as getPermissionChecker.
     */
    private PermissionChecker configLoader;
    private boolean enabled;
    private String brandLabel;
    private String vendorName;
    private String versionName;
    private String appWebKey;
    private String appKey;
    private boolean requestFlag;
    private boolean loadOnce;
    // per ad network: app id (and key), keyed by the network's ordinal in AdLoaderManager.initLoaders()
    private final Map<String, String> sourceAppIds = new HashMap<>();
    /**
     * String lists keyed by name, read through getStringList and getValues.
     */
    private final Map<String, List<String>> stringLists = new HashMap<>();

    // used by PrivacyManager and UserSessionManager (part account-pay-privacy)
    private String userId;
    private LifecycleCallback2 callback;

    public String getChannel() {
        return channel;
    }

    private String wxAppId;

    public String getWxAppId() {
        return wxAppId;
    }

    public List<String> getSourceList() {
        return sourceList;
    }

    /**
     * False for both a null and an empty list, so this one check is enough before iterating
     * getSourceList.
     */
    public boolean hasAnySources() {
        return sourceList != null && !sourceList.isEmpty();
    }

    public LifecycleCallback2 getCallback() {
        return callback;
    }

    public PermissionChecker getPermissionChecker() {
        return configLoader;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A setter on the config itself rather than on the Builder, so the user id can be filled in or
     * changed after build.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call gives a new Builder that holds its own new config.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public boolean isDebug() {
        return debug;
    }

    /** Whether the adapters show their debug toasts (set by the Builder's setToastShown). */
    public boolean isToastShown() {
        return toastShown;
    }

    /** Whether the app takes part in group packages (sent with the global config request). */
    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isShowSkipFlag() {
        return skipEnabled;
    }

    public String getAdClass() {
        return adClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppWebKey() {
        return appWebKey;
    }

    public boolean isLoadOnce() {
        return loadOnce;
    }

    public String getAdName() {
        return unitName;
    }

    /**
     * Null when no supplier was set. A supplier that returns null also gives null.
     */
    public String getAppId() {
        return appIdSupplier != null ? appIdSupplier.get() : null;
    }

    /**
     * Never null: both null cases of getAppId become an empty string here.
     */
    public String getAppIdOrDefault() {
        String appId = getAppId();
        return appId != null ? appId : "";
    }

    /**
     * Never null: a missing appKey becomes an empty string, while getAppKey returns the raw value.
     */
    public String getAppKeyOrDefault() {
        return appKey != null ? appKey : "";
    }

    public int sourceType() {
        return autoLoad;
    }

    public void setRequestFlag(boolean requestFlag) {
        this.requestFlag = requestFlag;
    }

    /**
     * Plain map lookups, so a key with no entry gives null rather than an empty list.
     */
    public List<String> getStringList(String key) {
        return stringLists.get(key);
    }

    public List<String> getValues(String key) {
        return stringLists.get(key);
    }

    /**
     * Each getter from here on reads one fixed map key. Keys ending in Key hold the key that goes
     * with the same network's id, and a key with no entry gives null.
     */
    public String getFirstSourceAppId() {
        return sourceAppIds.get("First");
    }

    public String getSecondSourceAppId() {
        return sourceAppIds.get("Second");
    }

    public String getThirdSourceAppId() {
        return sourceAppIds.get("Third");
    }

    public String getFourthSourceAppId() {
        return sourceAppIds.get("Fourth");
    }

    public String getFourthSourceAppKey() {
        return sourceAppIds.get("FourthKey");
    }

    public String getFifthSourceAppId() {
        return sourceAppIds.get("Fifth");
    }

    public String getSixthSourceAppId() {
        return sourceAppIds.get("Sixth");
    }

    public String getSixthSourceAppKey() {
        return sourceAppIds.get("SixthKey");
    }

    public String getSeventhSourceAppId() {
        return sourceAppIds.get("Seventh");
    }

    public String getEighthSourceAppId() {
        return sourceAppIds.get("Eighth");
    }

    public String getNinthSourceAppId() {
        return sourceAppIds.get("Ninth");
    }

    public String getTenthSourceAppId() {
        return sourceAppIds.get("Tenth");
    }

    public String getTenthSourceAppKey() {
        return sourceAppIds.get("TenthKey");
    }

    public String getEleventhSourceAppId() {
        return sourceAppIds.get("Eleventh");
    }

    public String getTwelfthSourceAppId() {
        return sourceAppIds.get("Twelfth");
    }

    public String getFourteenthSourceAppId() {
        return sourceAppIds.get("Fourteenth");
    }

    public String getFifteenthSourceAppId() {
        return sourceAppIds.get("Fifteenth");
    }

    public String getSixteenthSourceAppId() {
        return sourceAppIds.get("Sixteenth");
    }

    public String getSixteenthSourceAppKey() {
        return sourceAppIds.get("SixteenthKey");
    }

    /** The device-id result listener; the SDK's config sets none. */
    private ResultCallback8 loader;
    /** Whether the report scheduler also writes its runs to the log file; the SDK's config does not set it. */
    private boolean reportEnabled;

    public ResultCallback8 getLoader() {
        return loader;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    // read by other parts; the SDK's own config sets none of these, so they keep their defaults
    private boolean testServer;
    private String accountId;
    private String countryCode;
    private String extraParam;
    private Class<? extends EventReporter3> homeActivityClass;
    private String appSid;
    private boolean disabled;
    private boolean locationEnabled;
    private boolean requestBlocked;
    private boolean splashEnabled;
    private boolean sessionComplete;
    private LogConfigE[] logConfigs;

    /** Whether requests go to the test server (AdConfigRequester picks its address by it). */
    public boolean checkInitialized() {
        return testServer;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return appSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public Class<? extends EventReporter3> getHomeActivityClass() {
        return homeActivityClass;
    }

    public Class<? extends Activity> getTargetActivity() {
        return activityClass;
    }

    /** Baidu's app sid. */
    public String getAppSid() {
        return appSid;
    }

    public int getNetworkType() {
        return networkType;
    }

    public boolean isActive() {
        return active;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Reads the same field as isDebug and isLogEnabled.
     */
    public boolean isDebugMode() {
        return debug;
    }

    public boolean isLogEnabled() {
        return debug;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isRequestBlocked() {
        return requestBlocked;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public boolean isSessionComplete() {
        return sessionComplete;
    }

    /**
     * Every setter writes into the single config created with this Builder and returns the
     * Builder, so calls can be chained. build hands back that same object without copying it, so
     * calling a setter after build changes a config that may already be in use.
     */
    public static class Builder {
        private final AdConfig9 config = new AdConfig9();

        public Builder setActive(boolean active) {
            config.active = active;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            config.networkType = networkType;
            return this;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getSourceList.
         */
        public Builder setSourceList(List<String> sourceList) {
            config.sourceList = sourceList;
            return this;
        }

        public Builder setLoadTimeout(int loadTimeout) {
            config.loadTimeout = loadTimeout;
            return this;
        }

        public Builder setSlotName(String slotName) {
            config.slotName = slotName;
            return this;
        }

        public Builder setSlotId(String slotId) {
            config.slotId = slotId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setCustomTitle(String customTitle) {
            config.customTitle = customTitle;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setAdHandler(String adHandler) {
            config.adHandler = adHandler;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        /**
         * Only stores the supplier. getAppId calls it later, on each read.
         */
        public Builder setAppIdSupplier(Supplier<String> appIdSupplier) {
            config.appIdSupplier = appIdSupplier;
            return this;
        }

        public Builder setPreload(boolean preload) {
            config.preload = preload;
            return this;
        }

        public Builder setUnitName(String unitName) {
            config.unitName = unitName;
            return this;
        }

        public Builder setSplashSize(int splashSize) {
            config.splashSize = splashSize;
            return this;
        }

        public Builder setDefaultCode(String defaultCode) {
            config.defaultCode = defaultCode;
            return this;
        }

        public Builder setSplashTime(int splashTime) {
            config.splashTime = splashTime;
            return this;
        }

        public Builder setBannerConfig(String bannerConfig) {
            config.bannerConfig = bannerConfig;
            return this;
        }

        public Builder setDefaultValue(String defaultValue) {
            config.defaultValue = defaultValue;
            return this;
        }

        public Builder setSkipEnabled(boolean skipEnabled) {
            config.skipEnabled = skipEnabled;
            return this;
        }

        public Builder setMetaValue(String metaValue) {
            config.metaValue = metaValue;
            return this;
        }

        public Builder setAdClass(String adClass) {
            config.adClass = adClass;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            config.cacheKey = cacheKey;
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            config.activityClass = activityClass;
            return this;
        }

        public Builder setToastShown(boolean toastShown) {
            config.toastShown = toastShown;
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            config.useCache = useCache;
            return this;
        }

        public Builder setEventClass(Class<?> eventClass) {
            config.eventClass = eventClass;
            return this;
        }

        public Builder setExcluded(boolean excluded) {
            config.excluded = excluded;
            return this;
        }

        public Builder setAutoLoad(int autoLoad) {
            config.autoLoad = autoLoad;
            return this;
        }

        public Builder setCustomHint(int customHint) {
            config.customHint = customHint;
            return this;
        }

        public Builder setDefaultList(List<String> defaultList) {
            config.defaultList = defaultList;
            return this;
        }

        /**
         * Whatever is passed here is what getPermissionChecker returns later.
         */
        public Builder setConfigLoader(PermissionChecker configLoader) {
            config.configLoader = configLoader;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setBrandLabel(String brandLabel) {
            config.brandLabel = brandLabel;
            return this;
        }

        public Builder setVendorName(String vendorName) {
            config.vendorName = vendorName;
            return this;
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            config.logConfigs = logConfigs;
            return this;
        }

        /**
         * Returns the same instance on every call rather than a new config.
         */
        public AdConfig9 build() {
            return config;
        }
    }
}
