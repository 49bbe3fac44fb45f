/*
 * Sets up and feeds a SensorsData analytics client. initAnalytics picks a server URL, builds the
 * SDK options, starts the SDK, registers super properties attached to every event, then uploads
 * user profile properties and reports installation. Later callers record events through trackEvent
 * and profile values through setProfileOnce or uploadProfile. Everything after start goes through
 * SensorsDataAPI.sharedInstance(), so initAnalytics runs before the other tracking methods.
 * Property keys and URLs come from StringDecoder at each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    public static void trackWebView(WebView webView) {
        // A null view is ignored rather than passed to the SDK.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    private static boolean isPresetProduct() {
        // Throws NullPointerException if productName is null, because equals is called on it.
        String productName = AdConfig8.productName;
        return productName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || productName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initAnalytics(Application application) {
        // This value is only compared with configText36 to choose between two decoded server URLs;
        // it is then overwritten and is never used as the URL itself.
        String serverUrl = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        boolean debugMode = !AdConfig8.configText36.equals(serverUrl);
        if (debugMode) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The options are fully configured, including the data-collection switch below, before
        // being handed to startWithConfigOptions; only app start and app end are auto-tracked, and
        // SDK logging follows the same feature flag used for the server choice.
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        // 自动埋点类型与日志开关
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(FeatureFlags.getToastShown());

        // 禁止上传收集数据
        if (!SettingsStore.getInstance().isFlagEnabled()) {
            saConfigOptions.disableDataCollect();
        }

        // 神策初始化
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        // 属性
        try {
            // Built after startWithConfigOptions, so sharedInstance refers to the configured
            // client; the catch swallows any failure, which skips registering all of these super
            // properties but still lets the profile upload and install report run.
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.productName);
            // 当前渠道
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelManager.getChannel(application));
            // 当前包版本号
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(application, application.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.configInt01);
            // 系统版本
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);

            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignored) {
        }
        // 公共属性提交
        registerCommonProperties(application);
        // 激活上报
        trackInstall();
    }

    public static void trackEvent(String eventID, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventID, jsonObject);
        // The event is always sent first; only when the flag is on are the event ID and its
        // properties wrapped in one parent object whose text goes to JsonUtils.formatJson, and a
        // JSONException there is ignored.
        if (FeatureFlags.getToastShown()) {
            try {
                JSONObject jsonParent = new JSONObject();
                jsonParent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventID);
                jsonParent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonParent.toString());
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * 注册公共用户属性
     */
    public static void registerCommonProperties(Context context) {
        // The component-provided channel wins unless it is null or empty (TextUtils.isEmpty covers
        // both), in which case the ChannelManager channel is used; both the raw channel and the
        // chosen one are uploaded.
        String vadChannel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        String channel = ChannelManager.getChannel(context);
        // 优先使用组件提供的渠道
        String channelId = TextUtils.isEmpty(vadChannel) ? channel : vadChannel;
        // These values go through profileSetOnce, so each is written only if the user profile does
        // not already hold it.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.productName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.productCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig8.configInt01);
            uploadProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A separate try block, so a failure in the first group does not stop this one; these
        // values use profileSet and replace earlier ones, keeping the version code and probe state
        // current.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionProbe.isEnabled());
            uploadProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一次性用户属性
     */
    public static void setProfileOnce(String value) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Wraps the value under one decoded key and sends it through uploadProfile as a
            // set-once property.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            uploadProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传用户属性
     */
    public static void uploadProfile(JSONObject jsonObject, boolean isOnce) {
        // A null object is dropped silently; otherwise the caller's object is changed in place by
        // adding a decoded key holding the current date-time before upload.
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.getCurrentDateTime());
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void prepare() {
    }
}
