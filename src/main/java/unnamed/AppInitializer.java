/*
 * Runs the app's startup sequence through one shared instance. initSdks sets up storage, analytics
 * pre-init, the HTTP client and lifecycle callbacks. startWithConfig stores the launch config and
 * initializes ad components. It then either starts the full app at once or waits. The full start
 * (startApp) runs when SettingsStore's flag is already enabled, or later through enableTracking,
 * which also saves that flag, while the static initialized field keeps enableTracking from
 * starting twice. startApp launches the main activity through the ad provider, sets up crash
 * reporting, and uploads identity and device profile data.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    private final Application application;

    /**
     * Resolved from SingletonHolder during class initialization, so the first use of this class
     * builds the instance and needs AppHelper to already return the application.
     */
    private static final AppInitializer instance = SingletonHolder.getInstance();
    /**
     * Set once the full start has been triggered, either by startWithConfig with the stored flag
     * enabled or by enableTracking; enableTracking returns early when it is true.
     */
    private static boolean initialized = false;

    /**
     * Assigned only in startWithConfig; launchMainActivity and initComponents write activityClass
     * into it, so both need startWithConfig to have stored it first or it is null.
     */
    private ActivityConfig launchConfig;

    private AppInitializer() {
        this.application = AppHelper.getApplication();
    }

    private void launchMainActivity() {
        // The config provider's channel takes precedence; a null or empty value falls back to
        // ChannelManager.
        String channel = ComponentManager.Companion.getInstance().getConfigProvider().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelManager.getChannel(AppHelper.getApplication());
        }
        // A failure building or tracking the event is only printed, so the launch below still
        // runs.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
            SensorsDataAPI.sharedInstance()
                          .track(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                 jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ads are switched off here before the launch, whereas initComponents switches them on;
        // the launch config then targets MainActivity.
        ComponentManager.Companion.getInstance().getAdProvider().setAdEnabled(application, false);
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().launch(application, launchConfig);
        ComponentManager.Companion.getInstance().getPushProvider().init(AppHelper.getApplication());
        // The same ad loader flush that callers can also trigger directly through flushPending.
        flushPending();
    }

    private void initAnalytics() {
        // Verbose logging follows the same feature flag that picks the crash build number and
        // drives HTTP handling.
        UMConfigure.setLogEnabled(FeatureFlags.getToastShown());
        // The app key comes from manifest meta-data; String.valueOf turns a null channel into the
        // text "null" instead of passing null.
        final String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final String channel = String.valueOf(ChannelManager.getChannel(application));
        // Only a pre-init; the full UMConfigure.init happens later in initCrashReporting during
        // startApp.
        UMConfigure.preInit(application, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static AppInitializer getInstance() {
        return instance;
    }


    private void initCrashReporting() {
        final String channel = String.valueOf(ChannelManager.getChannel(AppHelper.getApplication()));
        final String versionCodeString = Integer.toString(
                AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        final String versionName = AppUtils2.getVersionName(AppHelper.getApplication(),
                                                            AppHelper.getApplication().getPackageName());
        // When the feature flag is on, this is the number stored in SettingsStore; otherwise it is
        // the fixed AdConfig8 value. The same string feeds UMCrash, the crash callback and
        // BuildInfoHolder.
        final String customBuildNr = Integer.toString(
                FeatureFlags.getToastShown() ? SettingsStore.getInstance().getConfiguredInt() : AdConfig8.configInt01);
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {}));
        UMConfigure.init(AppHelper.getApplication(), umengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE,
                         AdConfig8.configText52);
        UMCrash.setAppVersion(versionName, customBuildNr, versionCodeString);
        // 注册自定义Crash回调
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Each crash report gets a decoded prefix followed by the build number captured
                // above.
                StringBuilder callbackInfo = new StringBuilder();
                callbackInfo.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(customBuildNr);
                return callbackInfo.toString();
            }
        });
        // Keeps channel, version name and build number for other code to read after init.
        BuildInfoHolder.getInstance()
                 .setBuildInfo(channel, versionName, customBuildNr);
    }

    private void startApp() {
        // launchMainActivity reads launchConfig, so whichever caller reaches here must come after
        // startWithConfig stored it.
        launchMainActivity();
        initCrashReporting();
        // The prompt appears only when an ad channel is configured and SettingsStore reports the
        // date as not expired; openApp and the data refresh run in every case.
        boolean showAdModule = !TextUtils.isEmpty(ComponentManager.Companion.getInstance().getConfigProvider().getAdChannel())
                && !SettingsStore.getInstance().isDateExpired();
        if (showAdModule) {
            ComponentManager.Companion.getInstance().getLaunchProvider().showPrompt();
        }
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();
        ComponentManager.Companion.getInstance().getDataProvider().refresh();

        // The OAID or its fallback, joined to a fixed prefix, forms the distinct ID;
        // enableTracking sets this same ID again.
        final String oaid = DeviceInfoHelper2.getOaidOrFallback(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance()
                      .identify(AdConfig8.configText33 + StringDecoder.decode(new byte[] {}, new byte[] {}) + oaid);
        try {
            JSONObject jSONObject = new JSONObject();
            // Character fields are added only for a non-empty id; for an id ending in 'F' the
            // stored character is 'f', which AdCodeUtils then maps to a code.
            if (!TextUtils.isEmpty(oaid)) {
                final int lastIndex = oaid.length() - 1;
                final char charAt = Character.toLowerCase(oaid.charAt(lastIndex));
                final int letterVal = AdCodeUtils.charToCode(charAt);
                final int sequence = AdCodeUtils.extractSequence(oaid);
                jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), charAt);
                jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                               letterVal);
                jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                               sequence);
            }
            // The manufacturer is added even when no id is available.
            jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                           Build.MANUFACTURER);
            // Any exception while building or uploading the profile is swallowed, so startup still
            // reaches the startup provider.
            AnalyticsHelper.uploadProfile(jSONObject, true);
        } catch (Exception exception) {
        }
        ComponentManager.Companion.getInstance().getStartupProvider().init(application);
    }

    private void initComponents() {
        // Ads are enabled before the provider is initialized with the launch config; the OAID goes
        // to the ad provider only when the feature flag is on.
        ComponentManager.Companion.getInstance().getAdProvider().setAdEnabled(application, true);

        new NavigationMode().initNavigation();

        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().init(application, launchConfig);
        if (FeatureFlags.getToastShown()) {
            ComponentManager.Companion.getInstance()
                                    .getAdProvider()
                                    .setOaid(DeviceInfoHelper2.getOaidOrFallback(application));
        }
        ComponentManager.Companion.getInstance()
                                .getAdLoaderProvider()
                                .preload(application);
    }

    private void initHttpClient() {
        // No retries and a timeout value of 7 in HttpConfig's units; the base URL is decoded at
        // runtime.
        HttpConfig config = HttpConfig.builder()
                                            .debug(false)
                                            .retryCount(0)
                                            .timeout(7)
                                            .baseUrl(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                            .build();
        HttpClientManager.init(new ResponseInterceptor(config) {
            @Override
            public boolean isHandled(int responseCode, @Nullable String responseMessage) {
                // The result ignores the response code and message and depends only on the feature
                // flag.
                return FeatureFlags.getToastShown();
            }
        });
    }

    private void warmUp() {
        ComponentManager.Companion.getInstance().getEventProvider().prefetch();
    }

    public void startWithConfig(ActivityConfig config) {
        // Stored first because initComponents and any startApp below dereference it.
        launchConfig = config;
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();
        DisplayUtils.initIfNeeded(application);
        AnalyticsHelper.initAnalytics(application);

        // The background task hands syncData back to the main thread, then flushes stored
        // preferences.
        ThreadUtils2.runInBackground(() -> {
            ThreadUtils2.runOnMainImmediately(
                    () -> {
                        ComponentManager.Companion.getInstance()
                                .getConfigProvider()
                                .syncData();
                    });
            PreferenceStore.flushPreferences();
        });
        initComponents();
        try {
            JSONObject jSONObject = new JSONObject();
            // The ad SDK version code and name become super properties attached to later
            // SensorsData events; a JSON error only skips this registration.
            jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                           ComponentManager.Companion.getInstance()
                                                   .getAdProvider()
                                                   .getSDKVersionCode());
            jSONObject.put(StringDecoder.decode(new byte[] {},
                                            new byte[] {}),
                           ComponentManager.Companion.getInstance()
                                                   .getAdProvider()
                                                   .getSdkVersionName());
            SensorsDataAPI.sharedInstance()
                          .registerSuperProperties(jSONObject);
        } catch (JSONException jSONException) {
        }
        // With the stored flag off, the full start waits for enableTracking; openApp has already
        // run above and runs again inside startApp.
        if (SettingsStore.getInstance().isFlagEnabled()) {
            initialized = true;
            startApp();
        }
        // Prefetch runs whether or not the full start happened.
        warmUp();
    }

    public void initSdks() {
        // Does not touch launchConfig, so it can run before startWithConfig.
        MmkvManager.getInstance().init();
        // 初始化友盟统计
        initAnalytics();
        // Http网络
        initHttpClient();
        // App生命周期回调
        AppLifecycleMonitor.getInstance().registerCallbacks(application);
    }

    /**
     * Also called at the end of launchMainActivity.
     */
    public void flushPending() {
        ComponentManager.Companion.getInstance().getAdLoaderProvider().flush();
    }

    public void enableTracking() {
        // Repeated calls, or a call after startWithConfig already started the app, return here
        // without effect.
        if (initialized) {
            return;
        }
        initialized = true;
        // Saving the flag makes the next startWithConfig start the app directly.
        SettingsStore.getInstance().enableFlag();
        startApp();
        // Data collection is switched on after startApp, then the distinct ID is identified again
        // with the same prefix and OAID as in startApp.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(
                AdConfig8.configText33 + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                DeviceInfoHelper2.getOaidOrFallback(AppHelper.getApplication()));
    }

    public static class SingletonHolder {
        /**
         * Created eagerly when the holder class initializes, which happens while AppInitializer's
         * own static field is set.
         */
        private static final AppInitializer instance = new AppInitializer();

        private SingletonHolder() {
        }

        public static AppInitializer getInstance() {
            return instance;
        }
    }
}
