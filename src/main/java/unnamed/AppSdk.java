/*
 * Holds the SDK's process-wide state in static fields: the Application and the AdConfig9 that init
 * stores, and one DeviceCache of device identifiers. Most accessors read config and fall back to
 * false, 0, null or an empty string until init runs, so callers need no null check of their own.
 * Identifiers enter the cache through cachePage and setCacheKey, and leave through getDeviceToken,
 * getTokenValue and buildInfoJson. The singleton from getInstance is needed only for uploadToken;
 * every other member is static.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * SDK 入口：保存应用与启动参数（AdConfig9），提供设备标识缓存、登录状态与事件上报的统一访问
 */
public final class AppSdk {

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile AppSdk instance;
    private static Application app;
    /**
     * Only init sets this. It stays null until then, and every config-reading accessor below
     * checks for that.
     */
    private static AdConfig9 config;
    /**
     * Built once when the class loads, so the sessionId it holds stays the same for the rest of
     * the process.
     */
    private static final DeviceCache cache = new DeviceCache();

    private AppSdk() {
    }

    public static AppSdk getInstance() {
        if (instance == null) {
            synchronized (AppSdk.class) {
                if (instance == null) {
                    instance = new AppSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 由广告组件启动时调用（AdConfigManager.getSdkConfig 生成参数）；注册取该参数的页面生命周期监听
     */
    public static void init(Application application, AdConfig9 sdkConfig) {
        // The arguments are stored before the trackers are registered, so a lifecycle callback
        // that reads getConfig already sees them. Calling init a second time registers a second
        // pair of trackers.
        app = application;
        config = sdkConfig;
        application.registerActivityLifecycleCallbacks(new ActivityTracker(sdkConfig));
        application.registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    public static Application getApp() {
        // Falls back to utilcode's Utils.getApp when init has not set an Application yet.
        return app != null ? app : Utils.getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public static AdConfig9 getConfig() {
        return config;
    }

    public static AdConfig9 getSdkParams() {
        return config;
    }

    public static boolean isReady() {
        return config != null;
    }

    public static boolean isPendingInit() {
        // The same test as isReady: true once init has stored a config.
        return config != null;
    }

    public static boolean isDebugMode() {
        return config != null && config.isDebug();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isEnabled() {
        return isReady();
    }

    /** The server set the SDK talks to (AdConfig9's network type: 0 default, 1, 2 compat); 0 before init. */
    public static int getLoginState() {
        return config != null ? config.getNetworkType() : 0;
    }

    /** The signed-in user's id the SDK config carries. */
    public static String getUserId() {
        return config != null ? config.getUserId() : null;
    }

    /** Whether the SDK was started active (AdConfig9.setActive). */
    public static boolean isLoginEnabled() {
        return config != null && config.isActive();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 渠道号：启动参数中的渠道，未初始化时为空串
     */
    public static String getChannel(Context context) {
        // Returns an empty string, not null, when init has not run or the config has no channel.
        // The context argument is never read.
        return config != null && config.getChannel() != null ? config.getChannel() : "";
    }

    /**
     * 设备 Android ID，取不到时为空串
     */
    public static String getDeviceIdentifier() {
        // Queries ANDROID_ID on every call, through getApp, so it needs either init or Utils to
        // supply an Application.
        String id = Settings.Secure.getString(getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 设备令牌：数盟查询 ID 优先，否则为 OAID
     */
    public static String getDeviceToken() {
        // queryId is read raw, because TextUtils.isEmpty treats null as empty. Example: a null
        // queryId and a null oaid give "", because getOaid maps null to the empty string.
        return !TextUtils.isEmpty(cache.queryId) ? cache.queryId : cache.getOaid();
    }

    /**
     * 本机唯一标识：OAID 优先，否则为 Android ID
     */
    public static String getTokenValue() {
        // Reads the raw oaid field, so a null or empty OAID both fall through to the Android ID.
        return !TextUtils.isEmpty(cache.oaid) ? cache.oaid : getDeviceIdentifier();
    }

    public static DeviceCache getCache() {
        return cache;
    }

    public static void cachePage(String oaid) {
        // Overwrites the cached OAID. getDeviceToken, getTokenValue and buildInfoJson see the new
        // value on their next call.
        cache.oaid = oaid;
    }

    public static void setCacheKey(String queryId) {
        // Overwrites the cached query id, which then takes precedence over the OAID in
        // getDeviceToken.
        cache.queryId = queryId;
    }

    public static JSONObject buildInfoJson() {
        JSONObject json = new JSONObject();
        try {
            // Each key comes from StringDecoder. The four values are the Android ID, the OAID
            // (empty if unset), the channel and this process's session id.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cache.getOaid());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getChannel(getApp()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cache.sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Reports the token of a finished phone login to the SDK's server. */
    public void uploadToken(String token, Callbacks.SuccessListener success, Callbacks.ErrorListener error) {
        // Builds a new ApiClient on every call and hands it the listeners unchanged.
        new ApiClient(getApp()).uploadToken(token, success, error);
    }

    public static void sendEventWithData(String event, JSONObject data) {
        // Sends the event straight to SensorsDataAPI's shared instance, whether or not init has
        // run.
        SensorsDataAPI.sharedInstance().track(event, data);
    }

    /**
     * 设备标识与会话的内存缓存
     */
    public static final class DeviceCache {
        /**
         * Both identifier fields are volatile, so a value set on one thread is seen by the getters
         * on others; each is null until it is set.
         */
        private volatile String oaid;
        private volatile String queryId;
        private final String sessionId = UUID.randomUUID().toString();

        public String getOaid() {
            return oaid == null ? "" : oaid;
        }

        public String getQueryId() {
            return queryId == null ? "" : queryId;
        }

        public String getSessionId() {
            return sessionId;
        }

        /**
         * This reads AppSdk's static cache through getDeviceToken, not this object's own fields.
         */
        public String getToken() {
            return getDeviceToken();
        }

        public String getRegion() {
            // Always empty.
            return "";
        }

        public String getDescription() {
            // Example output: oaid=, queryId=q1, sessionId=<uuid> when only the query id has been
            // set.
            return "oaid=" + getOaid() + ", queryId=" + getQueryId() + ", sessionId=" + sessionId;
        }
    }
}
