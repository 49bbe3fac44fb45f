/*
 * Holds one lazily built ad SDK configuration (AdConfig9) for the process and hands it out through
 * a singleton. The first call to getSdkConfig builds it from the given ActivityConfig and from
 * static defaults in AdConfig8, device, account, channel and environment helpers, and the app's
 * resources. buildLogConfigs turns the ActivityConfig's log settings into LogConfigE tags for that
 * build. Once built, the stored config is returned unchanged, so every later ActivityConfig
 * argument is ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdConfigManager {

    /**
     * Reading SingletonHolder.getInstance() here loads the holder class, whose static field
     * creates the one AdConfigManager through the private constructor.
     */
    private final static AdConfigManager instance = SingletonHolder.getInstance();

    /**
     * Null until the first getSdkConfig call and never reset afterwards, so whatever that first
     * call built stays in use for the rest of the process.
     */
    private AdConfig9 sdkConfig;

    public static AdConfigManager getInstance() {
        return instance;
    }

    /**
     * Null settings give the two default tags AD_LOAD and AD_SOURCE. Otherwise each enabled flag
     * adds one tag in the fixed order of the checks below, and if no flag is set the result is an
     * empty array. For example, with only push and ad-load enabled the result is [AD_LOAD, PUSH].
     */
    private LogConfigE[] buildLogConfigs(NavigationMode logSettings) {
        if (logSettings == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> logList = new ArrayList<>();
        if (logSettings.isUserTagEnabled()) {
            logList.add(LogConfigE.USER_TAG);
        }
        if (logSettings.isAdStatUploadEnabled()) {
            logList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSettings.isAdStatisticEnabled()) {
            logList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSettings.isRecordAdShowCountEnabled()) {
            logList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSettings.isAdLoadEnabled()) {
            logList.add(LogConfigE.AD_LOAD);
        }
        if (logSettings.isHighEcpmEnabled()) {
            logList.add(LogConfigE.HIGH_ECPM);
        }
        if (logSettings.isNetRequestEnabled()) {
            logList.add(LogConfigE.NET_REQUEST);
        }
        if (logSettings.isInnerSensorsEnabled()) {
            logList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSettings.isWindControlEnabled()) {
            logList.add(LogConfigE.WIND_CONTROL);
        }
        if (logSettings.isBehaviorEnabled()) {
            logList.add(LogConfigE.BEHAVIOR);
        }
        if (logSettings.isAdSourceEnabled()) {
            logList.add(LogConfigE.AD_SOURCE);
        }
        if (logSettings.isPushEnabled()) {
            logList.add(LogConfigE.PUSH);
        }
        if (logSettings.isAdLoaderInterceptEnabled()) {
            logList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logList.toArray(new LogConfigE[0]);
    }

    /**
     * Built on the first call only; from then on the stored instance is returned even if a
     * different activityConfig is passed. The network type comes from two checks: 0 when
     * isDefaultDeviceId is true, else 2 when isDefaultDeviceIdCheck is true, else 1. The app id is
     * passed as a supplier, so it is read from ComponentManager whenever the config asks for it,
     * not at build time. Members get autoLoad 1 and everyone else 0, and the log tags come from
     * buildLogConfigs applied to activityConfig.settings.
     */
    public AdConfig9 getSdkConfig(@NonNull ActivityConfig activityConfig) {
        if (sdkConfig == null) {
            sdkConfig = AdConfig9.builder()
                    .setActive(activityConfig.active)
                    .setNetworkType(DeviceInfoHelper2.isDefaultDeviceId() ? 0 : DeviceInfoHelper2.isDefaultDeviceIdCheck() ? 2 : 1)
                    .setSourceList(AdConfig8.SOURCE_LIST)
                    .setLoadTimeout(AdConfig8.LOAD_TIMEOUT)
                    .setSlotName(AdConfig8.SLOT_NAME)
                    .setSlotId(AdConfig8.SLOT_NAME)
                    .setAppSecret(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setCustomTitle(AdConfig8.CUSTOM_TITLE)
                    .setChannel(ChannelManager.getChannel(AppHelper.getApplication()))
                    .setAdHandler(AdConfig8.AD_HANDLER)
                    .setRetryCount(AdConfig8.MAX_LOAD_RETRIES)
                    .setDebug(AdConfig8.DEBUG_FLAG)
                    .setAppName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setAppIdSupplier(() -> ComponentManager.Companion.getInstance().getAppInfoProvider().getAppId())
                    .setPreload(AdConfig8.PRELOAD_ENABLED)
                    .setUnitName(AdConfig8.UNIT_NAME)
                    .setSplashSize(AdConfig8.SPLASH_SIZE)
                    .setDefaultCode(AdConfig8.DEFAULT_SOURCE_CODE)
                    .setSplashTime(AdConfig8.SPLASH_TIME)
                    .setBannerConfig(AdConfig8.BANNER_CONFIG)
                    .setDefaultValue(AdConfig8.DEFAULT_VALUE)
                    .setSkipEnabled(AdConfig8.SKIP_ENABLED)
                    .setMetaValue(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setAdClass(AdConfig8.AD_CLASS)
                    .setCacheKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(activityConfig.activityClass)
                    .setToastShown(FeatureFlags.getToastShown())
                    .setUseCache(true)
                    .setEventClass(EventForwarder.class)
                    .setExcluded(AccountUtils.isExcluded())
                    .setAutoLoad(AccountUtils.isMember() ? 1 : 0)
                    .setCustomHint(0)
                    .setDefaultList(AccountUtils.buildDefaultList())
                    .setConfigLoader(new ConfigLoader())
                    .setEnabled(activityConfig.enabled)
                    .setBrandLabel(EnvironmentCheck.getBrandLabel(AppHelper.getApplication()))
                    .setVendorName(EnvironmentCheck.getVendorName())
                    .setLogConfigs(buildLogConfigs(activityConfig.settings))
                    .build();
        }

        return sdkConfig;
    }

    private AdConfigManager() {
    }

    /**
     * Static holder for the one instance; the JVM runs the field initializer once, when this class
     * is first used.
     */
    public static class SingletonHolder {

        private final static AdConfigManager instance = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }
}
