/*
 * Obtains a device query id from the cn.shuzilm Main SDK and, when the id is usable and differs
 * from the cached one, sets it as the AppSdk cache key and asks UserAccountService to log in with
 * it. init validates the config's custom title, applies any stored key, initialises Main and calls
 * requestQueryId, whose asynchronous callback runs handleQueryId. A usable id passes through
 * updateAccount to requestLogin, whose success handler saveLoginResult persists it; without user
 * info the id waits in pendingAccount until resumePendingLogin. The config's loader is told
 * whether an id was obtained.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Set only by init after the app id check passes; requestQueryId and saveLoginResult depend on
     * init having run first.
     */
    private Context appContext;
    /**
     * Query id held back by updateAccount while the account service has no user info;
     * resumePendingLogin consumes and clears it.
     */
    private String pendingAccount;
    /**
     * Counts failed query-id attempts; it is not reset anywhere here, so over the instance's life
     * at most one retry is issued.
     */
    private int retryCount = 0;

    public static DeviceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        DeviceIdManager result;

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }

        result = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void init(Application app, AdConfig9 config) {
        long startTime = System.currentTimeMillis();
        String appId = config.getCustomTitle();
        // Without an app id Main cannot be initialised, so the loader hears false with no id and
        // init returns before appContext is set.
        if (TextUtils.isEmpty(appId)) {
            boolean isInit = false;
            ResultCallback8 loader = config.getLoader();
            if (loader != null) {
                loader.onResult(isInit, null);
            }
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683491L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appContext = app;
        // A previously stored value, if present, becomes the AppSdk cache key before a fresh query
        // id is requested.
        PrefStore store = new PrefStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cached = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cached)) {
            AppSdk.setCacheKey(cached);
        }
        // Main must be initialised with the app id before requestQueryId calls getQueryID.
        Main.init(app, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // Sends the current device token; the result arrives later in the lambda, which hands it
        // to handleQueryId.
        Main.getQueryID(appContext, AppSdk.getDeviceToken(), null, 1, queryId -> handleQueryId(queryId));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        // An empty id or one made only of '0' characters is treated as invalid
        boolean isZero = true;
        // Example: "0000" or " 00 " (after trim) counts as zero, "0a0" does not; null or empty
        // leaves isZero true.
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    isZero = false;
                    break;
                }
            }
        }
        // The received id is logged whether or not it is usable.
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!isZero) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateAccount(queryId);
        } else {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            // The error toast appears only in debug mode with a network connection.
            if (AppSdk.isDebugMode() && DeviceInfo.isNetworkConnected(appContext)) {
                ToastUtils3.showToastWithLength(appContext, errorMsg, true);
            }
            // Retry the request once
            retryCount++;
            // First failure makes retryCount 1, repeats the request and returns before the loader
            // is notified; a second failure makes it 2 and falls through so the loader receives
            // false.
            if (retryCount <= 1) {
                requestQueryId();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1705386683491L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached after a usable id or once the retry is spent; the loader gets the id read back
        // from AppSdk's cache rather than the queryId argument.
        ResultCallback8 loader = AppSdk.getConfig().getLoader();
        if (loader != null) {
            loader.onResult(!isZero, AppSdk.getCache().getQueryId());
        }
        AdLogger.logSdkStatus(!isZero);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateAccount(String queryId) {
        long startTime = System.currentTimeMillis();
        // Only an id differing from the cached one updates the key and triggers login; an
        // unchanged id just logs a warning.
        if (!queryId.equals(AppSdk.getCache().getQueryId())) {
            AppSdk.setCacheKey(queryId);
            // With no user info yet, login is deferred instead of being sent now.
            if (ModuleRegistry.getModule(UserAccountService.class).getUserInfo() == null) {
                // 暂存
                pendingAccount = queryId;
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1705386683491L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            requestLogin(queryId);
        } else {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestLogin(String queryId) {
        long startTime = System.currentTimeMillis();
        // Success hands the response to saveLoginResult along with this queryId; failure only logs
        // the network response and is not retried.
        ModuleRegistry.getModule(UserAccountService.class).requestOrder(queryId, response -> saveLoginResult(queryId, response), (VolleyError error) -> {
            long errorStartTime = System.currentTimeMillis();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);

            long errorEndTime = System.currentTimeMillis();
            long errorDuration = errorEndTime - errorStartTime;
            if (errorDuration > 1705386683491L) {
                System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveLoginResult(String queryId, JSONObject json) {
        long startTime = System.currentTimeMillis();
        PrefStore loginPrefs = new PrefStore(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Persists the query id in preferences once the order request has succeeded.
        loginPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumePendingLogin() {
        long startTime = System.currentTimeMillis();
        // Login runs once per parked id; clearing it after the request means a repeat call does
        // nothing until updateAccount parks another.
        if (!TextUtils.isEmpty(pendingAccount)) {
            requestLogin(pendingAccount);
            pendingAccount = null;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683491L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
