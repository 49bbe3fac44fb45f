/*
 * Declares a configuration contract extending AppDelegate, through which callers read app
 * identity, credentials, environment flags, logging and network settings, supply default
 * parameters, report events and open pages.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface DeviceConfig2 extends AppDelegate {

    /**
     * Receives a JSON object of default parameters; how it is stored or merged is left to the
     * implementer.
     */
    void setDefaultParams(JSONObject params);

    Class<? extends EventReporter3> getActivityClass();

    String getAppVersion();

    String getChannel();

    String getAppName();

    int getSDKVersionCode();

    int getRetryCount();

    /**
     * Takes an event name plus a JSON payload.
     */
    void reportEvent(String event, JSONObject data);

    boolean isOfflineEnabled();

    String getToken();

    String getUserToken();

    String getSessionId();

    String getRegion();

    String getAppId();

    String getAccountId();

    String getSecretKey();

    String getBaseUrl();

    boolean isLoggingEnabled();

    boolean isTestMode();

    boolean isDebug();

    boolean isProxyEnabled();

    boolean isEncryptionEnabled();

    boolean isCacheEnabled();

    boolean isSandbox();

    int getMinSdkVersion();

    String getEnvironment();

    int getLogLevel();

    String getDeviceId();

    /**
     * Takes an Android Context so the implementer can start UI for the named page.
     */
    void openPage(Context context, String page);

    List<String> getBlockedHosts();

    String getCountryCode();

    JSONObject getExtraParams();
}
