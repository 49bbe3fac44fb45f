/*
 * Adapts a shared SDK facade to the DeviceConfig2 interface, so callers can ask for device,
 * account, config and ad-cache values without touching those sources directly. Most methods
 * forward to one static lookup on AppSdk, its config or its cache, or to AdConfigCache,
 * PrivacyManager, ReflectiveBridge or EventReporter. A few return fixed values instead. Every
 * method also times its own body and prints the elapsed milliseconds with a decoded suffix, but
 * only if the elapsed time is above the large threshold constant. getLogLevel is the one method
 * that calls another method of this class, isDebug, to choose its source.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no fields of its own. Any state comes from BaseAppDelegate, which setApplication passes
 * the Application to, or from the static facades it reads.
 */
public class DeviceInfoProvider extends BaseAppDelegate implements DeviceConfig2 {

    /**
     * Builds a display string for a list to use in debug logs. The order is a decoded prefix, then
     * each element followed by a decoded separator, then a decoded suffix.
     */
    private String getAppVersionListToString(List<?> list) {
        long ts = System.currentTimeMillis();
        StringBuilder appVersionList = new StringBuilder();
        // The prefix is appended even when the list is null or empty, so such input yields just
        // prefix plus suffix.
        appVersionList.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                // Elements are appended through StringBuilder.append(Object), so a null element
                // shows as the text "null".
                appVersionList.append(o).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        appVersionList.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = appVersionList.toString();
        long cost = System.currentTimeMillis() - ts;
        // The same check ends every method here. The elapsed time is printed only when it is above
        // this fixed threshold; otherwise nothing is printed.
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        long ts = System.currentTimeMillis();

        // Returns AppSdk's device identifier unchanged, not a version value read from package
        // metadata.
        String result = AppSdk.getDeviceIdentifier();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isTestMode() {
        long ts = System.currentTimeMillis();

        boolean result = AppSdk.isEnabled();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannel() {
        long ts = System.currentTimeMillis();

        // The channel answer is the token value from AppSdk. The channel lookup itself is what
        // getDeviceId uses.
        String result = AppSdk.getTokenValue();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isOfflineEnabled() {
        long ts = System.currentTimeMillis();

        boolean result = AppSdk.isPendingInit();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppName() {
        long ts = System.currentTimeMillis();

        // The app name answer is the device token from AppSdk.
        String result = AppSdk.getDeviceToken();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMinSdkVersion() {
        long ts = System.currentTimeMillis();

        // Forwards AppSdk's login state as this int result.
        int result = AppSdk.getLoginState();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEncryptionEnabled() {
        long ts = System.currentTimeMillis();
        boolean result = AppSdk.isLoginEnabled();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLogLevel() {
        long ts = System.currentTimeMillis();
        int result;
        // The context is read before the branch but only used in the fallback, which needs it for
        // the package name.
        Context context = AppSdk.getApp();
        // In debug builds a positive configured value takes precedence
        if (isDebug()) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, so a malformed
            // configured value ends the call with an exception instead of falling through.
            String customeLogLevel = ReflectiveBridge.fetchConfigString();
            // Example: "4" returns 4. "0" or "-2" fails the positive test and falls to the
            // version-code lookup below, as does a null value.
            if (customeLogLevel != null && Integer.parseInt(customeLogLevel) > 0) {
                result = Integer.parseInt(customeLogLevel);
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1705386683454L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // This fallback is used outside debug mode and in debug mode when no usable positive value
        // is set. It passes the app's own package name.
        result = AppUtils3.getVersionCode(context, context.getPackageName());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportEvent(String eventType, JSONObject eventBody) {
        long ts = System.currentTimeMillis();

        // Event type and body go to EventReporter without any change or check here.
        EventReporter.forwardEvent(eventType, eventBody);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSessionId() {
        long ts = System.currentTimeMillis();

        // Read from AppSdk's cache object. getRegion and getToken use the same source.
        String result = AppSdk.getCache().getSessionId();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long ts = System.currentTimeMillis();

        // The device ID answer is AppSdk's channel for the application context.
        String result = AppSdk.getChannel(AppSdk.getApp());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long ts = System.currentTimeMillis();

        // A fixed literal; no lookup is done.
        int result = 30014;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends EventReporter3> getActivityClass() {
        long ts = System.currentTimeMillis();

        // Hands back the home activity class that AppSdk's config holds.
        Class<? extends EventReporter3> result = AppSdk.getConfig().getHomeActivityClass();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        long ts = System.currentTimeMillis();

        // A decoded constant, not a value read from config.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getRetryCount() {
        long ts = System.currentTimeMillis();

        // Retry count comes straight from AppSdk's config. There is no null check on the config
        // here.
        int result = AppSdk.getConfig().getRetryCount();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRegion() {
        long ts = System.currentTimeMillis();

        String result = AppSdk.getCache().getRegion();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setApplication(Application app) {
        long ts = System.currentTimeMillis();

        // Only delegates to BaseAppDelegate, adding the timing check.
        super.setApplication(app);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAccountId() {
        long ts = System.currentTimeMillis();

        // Null-guarded: a missing config yields null rather than a dereference. getAppId uses the
        // same guard.
        String result = AppSdk.getConfig() != null ? AppSdk.getConfig().getAccountId() : null;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecretKey() {
        long ts = System.currentTimeMillis();

        // Unlike getAccountId, this reads the config without a null guard, so it depends on
        // AppSdk's config being present.
        String result = AppSdk.getConfig().getSecretKey();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppId() {
        long ts = System.currentTimeMillis();

        String result = AppSdk.getConfig() != null ? AppSdk.getConfig().getAppId() : null;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void openPage(Context context, String redirectUrl) {
        long ts = System.currentTimeMillis();

        // Passes the context and URL to IntentExtras.openLink unchanged.
        IntentExtras.openLink(context, redirectUrl);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCountryCode() {
        long ts = System.currentTimeMillis();

        // Country code also reads the config without a null guard.
        String result = AppSdk.getConfig().getCountryCode();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isDebug() {
        long ts = System.currentTimeMillis();

        // Besides answering callers, this decides the branch in getLogLevel.
        boolean result = AppSdk.isDebugMode();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public JSONObject getExtraParams() {
        long ts = System.currentTimeMillis();

        // Returns the JSON that AppSdk.buildInfoJson builds.
        JSONObject result = AppSdk.buildInfoJson();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getBlockedHosts() {
        long ts = System.currentTimeMillis();

        // Stays null when no ad stats are cached, so callers must handle a null list.
        List<String> res = null;
        AdConfig4 cache = AdConfigCache.loadAdStats();
        if (null == cache) {

            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The list the cache holds is returned directly, and it is also logged through
            // getAppVersionListToString.
            res = cache.filterEventList;
            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppVersionListToString(res));
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public boolean isLoggingEnabled() {
        long ts = System.currentTimeMillis();

        // The logging flag comes from AppSdk's config with no null guard.
        boolean result = AppSdk.getConfig().isLogEnabled();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCacheEnabled() {
        long ts = System.currentTimeMillis();

        // True exactly when AppSdk has no config and false once one exists. It does not read any
        // cache setting.
        boolean result = AppSdk.getConfig() == null;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isProxyEnabled() {

        long ts = System.currentTimeMillis();
        // Reads the cached ad stats. The result hinges only on whether they exist and on their
        // uploadMarkStatus field.
        AdConfig4 cache = AdConfigCache.loadAdStats();
        String result;
        // Starts as true and is cleared in each case that should not report. Outcomes: no cache
        // gives false, status 1 gives true, and any other status such as 0 or 2 gives false.
        boolean needReport = true;
        if (null == cache) {
            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            needReport = false;
        } else {
            if (1 == cache.uploadMarkStatus) {
                // The result string only picks which decoded label goes into the debug log. It
                // does not affect the boolean returned.
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                needReport = false;

            }
            AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needReport;
    }

    @Override
    public String getToken() {
        long ts = System.currentTimeMillis();

        // Token read from AppSdk's cache, as with getSessionId and getRegion.
        String result = AppSdk.getCache().getToken();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setDefaultParams(JSONObject eventBody) {
        long ts = System.currentTimeMillis();

        // Turns the event body into an ErrorResponse with a decoded fixed error type and two
        // fields read from the body, then reports it.
        ErrorResponse bean = new ErrorResponse();
        bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString yields an empty string when the key is missing, so absent fields are reported
        // as empty. A null eventBody throws here.
        bean.resultInfo = eventBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bean.errorSrc = eventBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportBean(bean);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSandbox() {
        long ts = System.currentTimeMillis();

        // The sandbox answer is the personalized-allowed flag from PrivacyManager.
        boolean result = PrivacyManager.getInstance().isPersonalizedAllowed();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getEnvironment() {
        long ts = System.currentTimeMillis();

        // An empty literal; nothing is looked up.
        String result = "";
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserToken() {
        long ts = System.currentTimeMillis();

        // The user token answer is AppSdk's user ID.
        String result = AppSdk.getUserId();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1705386683454L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
