/*
 * Keeps one shared account state: the signed-in user's info and an app config, each held in memory
 * and saved as JSON in an MMKV store under keys built from a device id or a value from the server.
 * User info is fetched on demand with at most one request in flight. Callers queue callbacks, and
 * each outcome is handed to the main thread, where the queue is drained and the loading flag is
 * cleared. Config fetches are not queued and report straight to their own callback. Login and
 * binding calls delegate to AccountManager and pass its callbacks through, and a string compared
 * with the app provider's channel is tracked and kept in preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AccountManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private volatile static AccountManager2 instance = null;

    /**
     * In-memory user cache: set by saveUserInfo or loaded lazily by getCachedUserInfo. While it is
     * non-null, fetchUserInfo answers at once and sends no request.
     */
    private UserInfo2 userInfo;
    /**
     * Callbacks waiting on the single in-flight request. Each outcome path notifies them all and
     * then clears the list, so none is called twice.
     */
    private List<DownloadCallback> listeners = new ArrayList<>();
    /**
     * True while a user-info request is running. Only compareAndSet in fetchUserInfo sets it, and
     * every outcome path resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private ConfigBean appConfig;

    private final IPushService pushService = ComponentManager.Companion.getProvider().getPushService();

    private AccountManager2() {

    }
    /**
     * Resets the flag before notifying, reports one fixed decoded message to every queued
     * listener, and empties the queue so the next fetch starts a new request.
     */
    private void notifyFailed() {
        loading.set(false);
        for (DownloadCallback listener : listeners) {
            if (listener != null) {
                listener.onError(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        listeners.clear();
    }

    /**
     * Moves to the main thread before touching the listener list, which the other user-info paths
     * also change there.
     */
    private void handleVolleyError(VolleyError volleyError) {
        ThreadUtils2.runOnMainImmediately(() -> notifyError(volleyError));
    }

    /**
     * Parses one named field of the response into a ConfigBean. The bean is saved before onSuccess
     * runs, so getCachedConfig already returns it inside the callback. A field that parses to null
     * is reported as an error and leaves the cache as it was.
     */
    private void handleConfigResponse(ConfigCallback configCallback, JSONObject jSONObject) {
        ConfigBean configBean = JSON.parseObject(jSONObject.optString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})), ConfigBean.class);
        if (configBean == null) {
            if (configCallback != null) {
                ThreadUtils2.runOnMainImmediately(() -> configCallback.onError(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveConfig(configBean);
            if (configCallback != null) {
                ThreadUtils2.runOnMainImmediately(() -> configCallback.onSuccess(configBean));
            }
        }
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh one with empty caches and an
     * empty queue.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Same steps as notifyFailed, but each listener gets the Volley error's message.
     */
    private void notifyError(VolleyError volleyError) {
        loading.set(false);
        for (DownloadCallback listener : listeners) {
            if (listener != null) {
                listener.onError(volleyError.getMessage());
            }
        }
        listeners.clear();
    }

    /**
     * Runs on the main thread. A missing or unparsable user field fails the whole queue through
     * notifyFailed.
     */
    private void handleUserInfoResponse(JSONObject jSONObject) {
        UserInfo2 user = JSON.parseObject(jSONObject.optString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        if (user == null) {
            notifyFailed();
            return;
        }
        // A second field supplies the storage key, defaulting to "", in which case saveUserInfo
        // keys by the device id instead.
        saveUserInfo(jSONObject.optString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), ""), user);
        // The cache is written first and the flag cleared next, so listeners that read the manager
        // see the new user.
        loading.set(false);
        for (DownloadCallback listener : listeners) {
            if (listener != null) {
                listener.onResult(user);
            }
        }
        listeners.clear();
    }

    private void logout() {
        AnalyticsHelper.prepare();
        ComponentManager.Companion.getProvider().getAccountProvider().logout();
    }

    /**
     * Example: two calls arrive before any response. Both callbacks are queued, only the first
     * call wins compareAndSet and sends the request, and both get the same UserInfo2 when it
     * returns.
     */
    private void fetchUserInfo(DownloadCallback downloadCallback) {
        UserInfo2 userInfo2 = userInfo;
        if (userInfo2 != null) {
            if (downloadCallback != null) {
                downloadCallback.onResult(userInfo2);
                return;
            }
            return;
        }
        if (downloadCallback != null) {
            // The callback is queued even when a request is already running, so it joins that
            // request instead of starting another.
            listeners.add(downloadCallback);
        }
        // Only one request runs at a time; queued listeners are notified when it ends
        if (loading.compareAndSet(false, true)) {
            try {
                AlipayApiClient.getInstance().getExtendedInfo(response -> postUserInfoResponse(response), volleyError -> handleVolleyError(volleyError));
            } catch (Exception e) {
                // A synchronous throw from the client never reaches the response handlers, so the
                // failure is posted here to reset the flag and drain the queue.
                ThreadUtils2.runOnMainImmediately(() -> notifyFailed());
            }
        }
    }

    /**
     * The unsynchronized first check keeps the common path lock-free, and the second check inside
     * the lock stops two threads from both creating an instance.
     */
    public static AccountManager2 getInstance() {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        return instance;
    }

    /**
     * The key is a decoded prefix plus the MD5 of str. A null or empty str is replaced by the
     * device id first, so a user saved without a server key lands on the same key that
     * getCachedUserInfo reads first.
     */
    private void saveUserInfo(String str, UserInfo2 user) {
        userInfo = user;
        AnalyticsHelper.setProfileOnce(userInfo.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(user).toString();
        if (TextUtils.isEmpty(str)) {
            str = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        }
        mmkv.putString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(str), json);
    }

    
    /**
     * Lookup order: memory, then prefix plus the MD5 of the device id, then prefix plus the device
     * id's hashCode in decimal. If all three are missing the result is null, and the next call
     * tries the store again.
     */
    public UserInfo2 getCachedUserInfo() {
        if (this.userInfo == null) {
            String deviceIdOrDefault = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserInfo2 cached = JSON.parseObject(mmkv.getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(deviceIdOrDefault), null), UserInfo2.class);
            this.userInfo = cached;
            if (cached == null) {
                // Fall back to the entry keyed by the hash code of the device id
                this.userInfo = JSON.parseObject(mmkv.getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdOrDefault.hashCode(), null), UserInfo2.class);
            }
        }
        return this.userInfo;
    }

    
    /**
     * Forwards success, cancel and error from AccountManager.onLogout to the caller's listener
     * unchanged.
     */
    public void loginWithAlipay(Context context, LoginErrorListener loginErrorListener) {
        AccountManager.getInstance().onLogout(context, new LoginErrorListener() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                loginErrorListener.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                loginErrorListener.onCancel();
            }

            @Override
            public void onError(String str) {
                loginErrorListener.onError(str);
            }
        });
    }

    
    /**
     * Volley errors are posted to the main thread, but a synchronous exception is reported on the
     * calling thread. A null callback turns every outcome into a no-op apart from the save on
     * success.
     */
    public void fetchConfig(ConfigCallback configCallback) {
        try {
            AlipayApiClient.getInstance().requestSettings(response -> handleConfigResponse(configCallback, response), volleyError -> {
                if (configCallback != null) {
                    ThreadUtils2.runOnMainImmediately(() -> configCallback.onError(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (configCallback != null) {
                configCallback.onError(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    
    /**
     * Forwards success, cancel and error from AccountManager.onAdFailed to the caller's callback
     * unchanged.
     */
    public void bindAccount(Context context, AdCallback2 adCallback2) {
        AccountManager.getInstance().onAdFailed(context, new AdCallback2() {
            @Override
            public void onSuccess(AdInfo3 adInfo3) {
                adCallback2.onSuccess(adInfo3);
            }

            @Override
            public void onCancel() {
                adCallback2.onCancel();
            }

            @Override
            public void onError(String str) {
                adCallback2.onError(str);
            }
        });
    }

    /**
     * Reads only while the memory copy is null, so a stored value is parsed once. The key is the
     * decoded prefix plus the device id's hashCode, the same key saveConfig writes.
     */
    public ConfigBean getCachedConfig() {
        if (appConfig == null) {
            String deviceIdOrDefault = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            appConfig = JSON.parseObject(mmkv.getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdOrDefault.hashCode(), null), ConfigBean.class);
        }
        return appConfig;
    }

    /**
     * Volley's response lambda hands the JSON to the main thread, where the listener list is
     * processed.
     */
    private void postUserInfoResponse(JSONObject jSONObject) {
        ThreadUtils2.runOnMainImmediately(() -> handleUserInfoResponse(jSONObject));
    }

    /**
     * Memory and store are updated together, so getCachedConfig agrees with the last successful
     * fetch.
     */
    private void saveConfig(ConfigBean configBean) {
        appConfig = configBean;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(configBean).toString();
        String deviceIdOrDefault = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        mmkv.putString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdOrDefault.hashCode(), json);
    }

    
    public void onChannelLoaded(String str) {


    }

    
    /**
     * Makes one retry: if the stored string is null or empty, it is read again after 2000 ms and
     * passed on as it is, even if still empty. Any exception is printed and swallowed.
     */
    public void refreshConfig() {
        try {
            String string = PreferenceStore.getPrefs(AppHelper.getApplication()).getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(string)) {
                // Value not stored yet: read it again after a delay
                ThreadUtils2.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AccountManager2.this.onChannelLoaded(PreferenceStore.getPrefs(AppHelper.getApplication()).getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    }
                }, 2000L);
            } else {
                onChannelLoaded(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Null does nothing. A non-empty value different from the provider's current channel sends a
     * tracking event with the value as a property. Any non-null value, including an empty one, is
     * then stored in preferences.
     */
    public void saveAndTrack(String str) {
        if (str == null) {
            return;
        }
        String current = ComponentManager.Companion.getProvider().getAppProvider().getChannel();
        if (!TextUtils.isEmpty(str) && !str.equals(current)) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                SensorsDataAPI.sharedInstance().track(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PreferenceStore editPrefs = PreferenceStore.editPrefs(AppHelper.getApplication());
        editPrefs.putString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        editPrefs.apply();
    }

    /**
     * Public entry point: the fetch is scheduled through runOnMain, so queue handling happens on
     * the main thread.
     */
    public void getUserInfo(DownloadCallback downloadCallback) {
        ThreadUtils2.runOnMain(() -> fetchUserInfo(downloadCallback), false);
    }
}
