/*
 * Sends a small set of startup and home page analytics events through the shared SensorsDataAPI
 * instance. Setters and record methods first store state in static fields. The track methods read
 * that state later, so it has to be set before the matching track call. Most track methods are
 * guarded by an AtomicBoolean, so only the first call sends an event. Each event starts from
 * buildEventProperties, which adds a state label, a state number from 1 to 5, a config version and
 * the cached desktop flag. The desktop launch event is held back until the app start event has
 * been sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 数据上报 工具类
 */
public class AnalyticsTracker {

    /**
     * compareAndSet(false, true) on these flags lets exactly one caller build and send its event,
     * even when callers race. resetState clears the first three flags, but not homePageTracked.
     */
    private static AtomicBoolean desktopPaperTracked = new AtomicBoolean(false);
    private static AtomicBoolean appStartTracked = new AtomicBoolean(false);
    private static AtomicBoolean launchTracked = new AtomicBoolean(false);
    private static AtomicBoolean homePageTracked = new AtomicBoolean(false);
    /**
     * trackDesktopLaunch sets this when it is called before the app start event. trackAppStart
     * reads it after sending and replays the launch. Nothing in this class sets it back to false.
     */
    public static final AtomicBoolean pendingTrack = new AtomicBoolean(false);

    /**
     * null means the setting is unknown and trackDesktopPaper adds no property for it. true adds
     * the flag plus a detail property. false adds only the flag.
     */
    private static Boolean settingDesktopPaper = null;
    private static Boolean settingDesktopComponent = null;
    /**
     * If recordAgreePrivacyTime never ran, this stays 0 and the computed startup duration becomes
     * the full current epoch time in milliseconds.
     */
    private static long agreePrivacyTimeMillis = 0L;
    private static long startupDurationMillis = 0L;
    /**
     * trackProperty always replaces the type, but replaces the url only with a non-empty value, so
     * an earlier url survives later empty calls.
     */
    private static String homePageType = "";
    private static String homePageUrl = "";

    private static String desktopPaperSettingValue = "";
    private static String splashPassState = "";
    private static boolean launchByDeskComponent = false;

    /**
     * null means not yet computed. isDesktopEnabled fills it on first use and resetState clears it
     * so the store is queried again.
     */
    private static Boolean cachedFlag = null;

    /**
     * Stores the base time that recordStartupDuration subtracts from, so this must be called
     * before that method.
     */
    public static void recordAgreePrivacyTime(long agreePrivacyTimeMillis) {
        AnalyticsTracker.agreePrivacyTimeMillis = agreePrivacyTimeMillis;
        // the decoded text and the assembled message are not used further
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + agreePrivacyTimeMillis;
    }

    /**
     * The duration is computed only while the stored value is 0. For example, agreement at 1000
     * and a call at 3500 store 2500, and later calls keep 2500 until resetState.
     */
    public static void recordStartupDuration() {
        if (startupDurationMillis == 0) {
            startupDurationMillis = System.currentTimeMillis() - agreePrivacyTimeMillis;
            // the decoded text and the assembled message are not used further
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + startupDurationMillis;
        }
    }

    /**
     * trackAppStart adds this value to its event unconditionally, so an empty string is sent if
     * nothing was set.
     */
    public static void setSplashAdPassState(String splashAdPassState) {
        // the decoded text and the assembled message are not used further
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + splashAdPassState;
        splashPassState = splashAdPassState;
    }

    /**
     * State 1. If a put throws, the remaining properties are skipped but the event is still sent.
     * The component type label depends on whether ScheduledTaskRunner reports itself enabled.
     */
    public static void trackDesktopPaper() {
        if (desktopPaperTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                if (settingDesktopPaper != null) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), settingDesktopPaper);
                    if (settingDesktopPaper) {
                        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), desktopPaperSettingValue);
                    }
                }
                if (settingDesktopComponent != null) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), settingDesktopComponent);
                    if (settingDesktopComponent) {
                        String type = ScheduledTaskRunner.Companion.isEnabled(AppHelper.getApplication()) ? 
                            StringDecoder.decode(new byte[] {}, new byte[] {}) : 
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(properties);
        }
    }

    /**
     * State 2. The duration is added only when it is positive, so an uncomputed 0 is left out.
     * appStartTracked is already true when the pending launch is replayed, so that nested call
     * gets past its guard and sends.
     */
    public static void trackAppStart() {
        if (appStartTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), splashPassState);
                if (startupDurationMillis > 0) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), startupDurationMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(properties);
            if (pendingTrack.get()) {
                // the decoded texts are not used further
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                trackDesktopLaunch();
            }
        }
    }

    /**
     * State 3. Called before the app start event, it only marks itself pending and sends nothing.
     */
    public static void trackDesktopLaunch() {
        if (!appStartTracked.get()) {
            // remember the request until the app start event has been sent
            pendingTrack.set(true);
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (launchTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(3, StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), homePageType);
                // Picks one of two launch source labels, and the flag is reset to false after
                // sending so the next launch does not inherit it.
                if (launchByDeskComponent) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                if (!TextUtils.isEmpty(homePageUrl)) {
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(properties);
            launchByDeskComponent = false;
        }
    }

    /**
     * State 4. Two properties are chosen by overlay permission and by ScheduledTaskRunner being
     * enabled. Its flag is not cleared by resetState.
     */
    public static void trackHomePage() {
        if (homePageTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                String type = OverlayPermissionHelper.Companion.hasPermission(AppHelper.getApplication()) ? 
                    StringDecoder.decode(new byte[] {}, new byte[] {}) : 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
                type = ScheduledTaskRunner.Companion.isEnabled(AppHelper.getApplication()) ? 
                    StringDecoder.decode(new byte[] {}, new byte[] {}) : 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(properties);
        }
    }

    /**
     * Bypasses buildEventProperties and sends an empty property object under the caller's event
     * name.
     */
    public static void trackEvent(String event) {
        AnalyticsHelper.trackEvent(event, new JSONObject());
    }

    /**
     * State 5. There is no one-shot guard, so every call sends another event.
     */
    public static void trackLoginResult() {
        sendEvent(buildEventProperties(5, StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * Every event built by this class goes out through this one track call, and only the
     * properties tell the events apart.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        if (FeatureFlags.getToastShown()) {
            // the decoded text and the assembled message are not used further
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + 
                JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Lets the desktop paper, app start and launch events be sent again with fresh settings, cache
     * and duration. Splash state, home page data, launch source, privacy time, pendingTrack and
     * homePageTracked keep their values.
     */
    public static void resetState() {
        desktopPaperTracked.set(false);
        appStartTracked.set(false);
        launchTracked.set(false);
        cachedFlag = null;
        settingDesktopPaper = null;
        settingDesktopComponent = null;
        desktopPaperSettingValue = "";
        startupDurationMillis = 0;
    }

    public static void trackProperty(String homePageType, String homePageUrl) {
        AnalyticsTracker.homePageType = homePageType;
        if (!TextUtils.isEmpty(homePageUrl)) {
            AnalyticsTracker.homePageUrl = homePageUrl;
        }
    }

    public static void setLaunchByDeskComponent(boolean launchByDeskComponent) {
        AnalyticsTracker.launchByDeskComponent = launchByDeskComponent;
    }

    public static void setSettingDesktopPaper(Boolean isSettingDesktopPaper) {
        settingDesktopPaper = isSettingDesktopPaper;
    }

    public static void setDesktopPaperSettingValue(String desktopPaperSettingValue) {
        AnalyticsTracker.desktopPaperSettingValue = desktopPaperSettingValue;
    }

    public static void setSettingDesktopComponent(Boolean isSettingDesktopComponent) {
        settingDesktopComponent = isSettingDesktopComponent;
    }

    /**
     * Any exception leaves a partly filled object, which is still returned and never null.
     */
    public static JSONObject buildEventProperties(int activityStateValue, String activityState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityState);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityStateValue);
            ActivityState appStartCache = PermissionFlags.getAppStartCache();
            // The config version falls back to 1. For example, a null cache gives 1, version 0
            // gives 1, and version 3 gives 3.
            int configVersion = 1;
            if (appStartCache != null && appStartCache.version > 0) {
                configVersion = appStartCache.version;
            }
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), configVersion);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isDesktopEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Reads the store only on the first call, or on the first call after resetState, and returns
     * the cached answer after that.
     */
    public static boolean isDesktopEnabled() {
        if (cachedFlag == null) {
            cachedFlag = SettingsStore.getInstance().hasValidStoredValue();
        }
        return cachedFlag;
    }
}
