/*
 * Keeps one process-wide user session: the constructor loads the saved user id, login flag,
 * account type and override flag from preferences, and later server responses replace and store
 * them. Three request paths exist: loadUserInfo (through dispatchResult and applyResult),
 * refreshFromServer (through applyUserInfo2) and fetchUserInfo (through applyUserInfoAndNotify).
 * Their results reach callers through the pendingListeners queue, drained by finishResult, or the
 * single pendingCallback slot. Requests are gated by flags set from outside events: cacheReady by
 * setAppVisible(true), permissionGranted and appVisible by onAppStateChanged. Status values used
 * are 200 success, -1 no network, -2 cancelled and 500 failure.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息管理器。
 */
public class UserSessionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile UserSessionManager instance;

    /**
     * Last ConfigData parsed by fetchUserInfo; stays null until that path first succeeds, and is
     * what requestWithCallback returns while cacheActive is set.
     */
    private ConfigData userInfo;
    /**
     * In-flight guard for loadUserInfo; cleared by applyResult or by its error handler.
     */
    private boolean loading;
    /**
     * Set only when setAppVisible(false) is called and never cleared here, so afterwards
     * requestUserInfo and requestWithCallback answer -2 without starting a request.
     */
    private boolean cancelled;
    /**
     * With cacheTime, limits fetchUserInfo and refreshDaily to one successful fetch per calendar
     * day, as judged by isSameDay.
     */
    private boolean cacheActive;
    /**
     * True on API 29 and above; below that it follows a runtime permission check, and events 1 or
     * 2 in onAppStateChanged can later switch it to true.
     */
    private boolean permissionGranted;
    /**
     * In-flight guard for refreshFromServer.
     */
    private boolean fetching;
    private long cacheTime;
    /**
     * Only onAppStateChanged sets this, on event 3 or 4, and nothing here sets it back to false.
     */
    private boolean appVisible;
    /**
     * Marks a request that was deferred until the app becomes visible; finishResult clears it.
     */
    private boolean pendingStart;
    /**
     * Copy-on-write list, so finishResult can iterate it while other callers add to it; it is
     * emptied after each delivery.
     */
    private List<ResultListener2> pendingListeners;
    /**
     * Single waiter slot: a second requestWithCallback replaces the previous listener, which then
     * gets no answer.
     */
    private ResultCallback2 pendingCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * In-flight guard for fetchUserInfo, cleared only by applyUserInfoAndNotify or by the fetch
     * error handler.
     */
    private boolean refreshing = false;
    /**
     * True while a delayed after-midnight fetch is posted, so refreshDaily does not post another.
     */
    private boolean scheduled = false;
    /**
     * Minute from 0 to 9 at which this device runs its after-midnight fetch.
     */
    private int refreshSlot = 0;

    private boolean initialized = false;
    private String userId;
    /**
     * Defaults to true when no value is stored, so a fresh install counts as logged in for
     * isLoggedIn.
     */
    private boolean cachedLoginFlag;
    public boolean loggedIn;
    public int accountType;
    /**
     * Null means no override; when set it wins over cachedLoginFlag in isLoggedIn.
     */
    public Boolean overrideFlag;
    private boolean cacheReady = false;
    /**
     * Each of these three counters is incremented once and never reset, so only the first failure
     * of each request path in the process lifetime triggers a retry.
     */
    private int errorCount = 0;
    private int retryCount = 0;
    private int requestCount = 0;
    private PrefStore prefs;
    /**
     * Remembers that a config refresh was due when the user logged in before the privacy terms
     * were agreed.
     */
    private boolean configRefreshPending = false;
    private ServiceClient requestHelper;

    private UserSessionManager() {
        boolean hasPerm = true;
        // The runtime permission check only applies below API 29; on newer releases the flag stays
        // true.
        if (Build.VERSION.SDK_INT < 29) {
            if (ContextCompat.checkSelfPermission(AppSdk.getApp(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                hasPerm = false;
            }
        }
        permissionGranted = hasPerm;
        // prefs must exist before loadSession runs, since loadSession reads every session field
        // from it.
        prefs = new PrefStore(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingListeners = new CopyOnWriteArrayList<>();
        loadSession();
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path free of locks, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    public ConfigData getUserInfo() {
        return userInfo;
    }

    /**
     * Visible: marks the cache ready, starts a deferred refresh if the app is already known
     * visible, then tries the daily fetch. Not visible: cancels for good and answers every queued
     * listener and the waiting callback with status -2.
     */
    public void setAppVisible(boolean visible) {
        if (visible) {
            cacheReady = true;
            if (pendingStart && appVisible) {
                refreshFromServer();
            }
            fetchUserInfo();
        } else {
            cancelled = true;
            AdConfig3 config = new AdConfig3();
            config.status = -2;
            finishResult(config);
            ConfigData userInfo = new ConfigData();
            userInfo.status = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(userInfo);
                pendingCallback = null;
            }
        }
    }

    /**
     * Skips when today's fetch has already happened. Between 00:00 and 00:10 the fetch is delayed
     * to this device's slot minute, otherwise it runs at once.
     */
    public void refreshDaily() {
        if (cacheActive) {
            if (isSameDay(System.currentTimeMillis(), cacheTime)) {
                return;
            }
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour == 0 && minute <= 10) {
            if (scheduled) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Spread requests after midnight over the first minutes, using a slot derived from the device id
            if (refreshSlot == 0) {
                // Example: a device id hash of -37 gives -37 % 10 = -7, and abs makes the slot 7.
                // A slot of 0 is recomputed on each call but always yields the same value.
                refreshSlot = Math.abs(DeviceInfo.getUniqueDeviceId(AppSdk.getApp()).hashCode() % 10);
            }
            int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
            long waitMs = 0L;
            // Example: at 00:03:20 with slot 7 the wait is (7 - 3) * 60000 = 240000 ms, so the
            // fetch runs near 00:07:20, since seconds are not subtracted; at 00:08 with slot 7 the
            // wait stays 0.
            if (refreshSlot >= minute) {
                waitMs = (refreshSlot - minute) * 60L * 1000L;
            }
            if (waitMs < 0L) {
                waitMs = 0L;
            }
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMs);
            // clearScheduled clears the flag and then calls fetchUserInfo, which still applies its
            // own gates.
            mainHandler.postDelayed(() -> clearScheduled(), waitMs);
            scheduled = true;
            return;
        }
        fetchUserInfo();
    }

    public boolean isAutoLoginEnabled() {
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Creates the ServiceClient on first use and reuses it. The callback gets true with an empty
     * message on success, or false with the Volley error message, which may be null. Without an
     * Application nothing is sent and the callback is never called.
     */
    public void login(String username, BooleanResultCallback callback) {
        Application app = AppSdk.getApp();
        if (app == null) {
            return;
        }
        if (requestHelper == null) {
            requestHelper = new ServiceClient(app);
        }
        requestHelper.postJson(username, new Callbacks.Callback2() {
            public void processConfig(JSONObject response) {
                AdLogger.logTrace(username, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }

            @Override
            public void onSuccess(Object response) {
                processConfig((JSONObject) response);
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.logTrace(username, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * The int is passed on as the event code for onAppStateChanged, which then runs on the main
     * thread.
     */
    public void postStateChange(final int retry) {
        ThreadHelper.postToMainThread(new Runnable() {
            @Override
            public void run() {
                onAppStateChanged(retry);
            }
        });
    }

    /**
     * When the last fetched userInfo has a non-empty tag list, only ids that appear in it as
     * decimal strings are submitted. Example: tags ["3","7"] and id 5 means "5" is absent, so the
     * id is logged as a result and dropped. With no userInfo, or empty tags, every id is
     * submitted.
     */
    public void checkAction(int timeout, String onResult) {
        Application app = AppSdk.getApp();
        if (app == null) {
            return;
        }
        if (userInfo != null && userInfo.tags != null && !userInfo.tags.isEmpty()) {
            if (!userInfo.tags.contains(String.valueOf(timeout))) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logAdResult(timeout, onResult, true, false);
                return;
            }
        }
        new AnalyticsReporter2(app).submitAction(timeout, onResult);
    }

    public void submitEvent(int id) {
        Application app = AppSdk.getApp();
        if (app == null) {
            return;
        }
        new AnalyticsReporter2(app).submitEvent(id);
    }

    /**
     * Starts the same-day window that makes fetchUserInfo and refreshDaily return early.
     */
    public void markCacheActive() {
        cacheActive = true;
        cacheTime = System.currentTimeMillis();
    }

    /**
     * Preference values are read only on the first call, but a non-empty user id is copied into
     * the SDK config on every call. That lets a later call push the id once the config exists.
     */
    public void loadSession() {
        if (!initialized) {
            userId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoginFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            accountType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loggedIn = prefs.readBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // overrideFlag is left null unless the key is stored, so isLoggedIn falls back to
            // cachedLoginFlag.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideFlag = prefs.readBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty(userId) && AppSdk.getConfig() != null) {
            AppSdk.getConfig().setUserId(userId);
        }
    }

    public boolean isLoggedIn() {
        if (overrideFlag != null) {
            return overrideFlag;
        }
        return cachedLoginFlag;
    }

    /**
     * Checks run in this order: cached id, network, personalization, cancellation. The callback
     * must be non-null wherever it is answered directly, since only addPendingListener ignores
     * null.
     */
    public void requestUserInfo(ResultListener2 callback, boolean resetCache) {
        if (!resetCache) {
            // With a stored user id and no reset, the answer is built from the saved fields and
            // delivered synchronously, with no request.
            if (!TextUtils.isEmpty(userId)) {
                AdConfig3 config = new AdConfig3();
                config.status = 200;
                config.userId = userId;
                config.loginFlag = cachedLoginFlag;
                config.accountType = accountType;
                config.loggedIn = loggedIn;
                callback.onResult(config);
                return;
            }
        }
        if (!DeviceInfo.isNetworkConnected(AppSdk.getApp().getApplicationContext())) {
            AdConfig3 config = new AdConfig3();
            config.status = -1;
            callback.onResult(config);
            return;
        }
        // With personalization allowed, the listener is queued and loadUserInfo runs unless
        // requests are blocked. While the app is not yet visible and the rules disallow it, the
        // start is deferred until onAppStateChanged sees visibility. When requests are blocked,
        // the listener stays queued with no request started.
        if (PrivacyManager.getInstance().isPersonalizedAllowed()) {
            addPendingListener(callback);
            if (!AppSdk.getConfig().isRequestBlocked()) {
                if (!appVisible) {
                    if (!AdStateChecker.Rules.isAllowed()) {
                        pendingStart = true;
                    } else {
                        loadUserInfo();
                    }
                } else {
                    loadUserInfo();
                }
            }
            return;
        }
        if (cancelled) {
            AdConfig3 config = new AdConfig3();
            config.status = -2;
            callback.onResult(config);
            return;
        }
        addPendingListener(callback);
        // With the cache ready and the app visible the refresh starts now; otherwise it is
        // deferred via pendingStart. If the cache is not ready, the account module's fetch is also
        // started, and its callbacks do nothing here.
        boolean ready = cacheReady;
        if (ready && appVisible) {
            refreshFromServer();
        } else {
            pendingStart = true;
            if (!ready) {
                UserAccountService svc = ModuleRegistry.getModule(UserAccountService.class);
                svc.fetchUserInfo(new Callbacks.Callback2() {
                    public void processConfig(UserInfo userInfo) {
                    }

                    @Override
                    public void onSuccess(Object response) {
                        processConfig((UserInfo) response);
                    }
                }, new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                    }
                });
            }
        }
    }

    /**
     * Returns early while a fetch is running, while today's fetch is done, or until cacheReady,
     * permissionGranted and appVisible are all true. A stale day clears cacheActive before the
     * other gates are checked.
     */
    public void fetchUserInfo() {
        AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) {
            return;
        }
        if (cacheActive) {
            if (isSameDay(System.currentTimeMillis(), cacheTime)) {
                return;
            }
            cacheActive = false;
        }
        if (!cacheReady || !permissionGranted || !appVisible) {
            return;
        }
        refreshing = true;
        StatsReporter2 uploader = new StatsReporter2(AppSdk.getApp().getApplicationContext());
        uploader.uploadDeviceInfo(new Callbacks.Callback2() {
            // A non-empty host config value forces loginFlag true. With a permission checker the
            // result is applied on the main thread; without one it is applied on whatever thread
            // delivered the host config. The ad config log runs right after the check is started,
            // possibly before its result.
            private void onHostConfig(String field) {
                if (!TextUtils.isEmpty(field)) {
                    userInfo.loginFlag = true;
                }
                if (AppSdk.getConfig().getPermissionChecker() != null) {
                    AppSdk.getConfig().getPermissionChecker().checkPermission(userInfo, new PermissionChecker.ResultListener() {
                        @Override
                        public void onResult(boolean granted) {
                            userInfo.permissionGranted = granted;
                            ThreadHelper.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyUserInfoAndNotify(userInfo, granted);
                                }
                            });
                        }
                    });
                } else {
                    applyUserInfoAndNotify(userInfo, null);
                }
                AdLogger.logAdConfig(userInfo, field);
            }

            public void handleResponse(JSONObject response) {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                // Stores the parsed result in the shared userInfo field, which onHostConfig and
                // getUserInfo then read.
                userInfo = ConfigParser2.parseExtendedConfig(response);
                userInfo.status = 200;
                reportLoginEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userId, userInfo.loginFlag, userInfo.accountType, userInfo.loggedIn);
                HostConfigManager.getInstance().requestConfig(AppSdk.getApp().getApplicationContext(), field -> onHostConfig(field));
            }

            @Override
            public void onSuccess(Object response) {
                handleResponse((JSONObject) response);
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // refreshing is cleared before the retry so that the recursive call is not
                // rejected. The retry passes the same gates again and may return without sending.
                refreshing = false;
                if (requestCount == 0) {
                    requestCount++;
                    AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fetchUserInfo();
                } else if (pendingCallback != null) {
                    ConfigData failed = new ConfigData();
                    failed.status = 500;
                    pendingCallback.onResult(failed);
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * Returns the fetched userInfo while today's fetch is still current. Offline, it returns the
     * last persisted copy, or a -1 result when none can be read. After cancellation it answers -2;
     * otherwise the listener waits in pendingCallback and the retry value is posted as a state
     * event.
     */
    public void requestWithCallback(int retry, ResultCallback2 listener) {
        if (cacheActive) {
            listener.onResult(userInfo);
        } else if (!DeviceInfo.isNetworkConnected(AppSdk.getApp().getApplicationContext())) {
            ConfigData userInfo = loadCachedUserInfo();
            if (userInfo == null) {
                userInfo = new ConfigData();
                userInfo.status = -1;
            }
            listener.onResult(userInfo);
        } else {
            if (cancelled) {
                ConfigData userInfo = new ConfigData();
                userInfo.status = -2;
                listener.onResult(userInfo);
            } else {
                pendingCallback = listener;
                postStateChange(retry);
            }
        }
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A null listener is ignored, so callers may pass none.
     */
    private void addPendingListener(ResultListener2 callback) {
        if (callback == null) {
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(callback);
    }

    /**
     * Despite the name, no listeners are called: pending ad loads are started only when isLoggedIn
     * reports false and the SDK config exists.
     */
    private void notifyRefreshListeners() {
        if (isLoggedIn()) {
            return;
        }
        if (AppSdk.getConfig() != null) {
            AdLoaderManager.initInstance(AppSdk.getConfig()).startPending();
        }
    }

    private void clearScheduled() {
        // Cleared before fetching so that a later refreshDaily inside the midnight window can
        // schedule again.
        scheduled = false;
        fetchUserInfo();
    }

    /**
     * Updates the in-memory session and, when persist is set, writes it to preferences. An empty
     * user id and a null override are not written, so the previously stored values remain.
     */
    private void saveSession(String userId, boolean loginFlag, int accountType, boolean loggedIn, boolean persist, Boolean override) {
        this.userId = userId;
        this.cachedLoginFlag = loginFlag;
        this.accountType = accountType;
        // Compares with the old loggedIn value, so it must run before the assignment below.
        // Example: a false-to-true login before the privacy terms are agreed sets
        // configRefreshPending; the next save with loggedIn true after agreement refreshes the
        // config and clears the flag.
        if (loggedIn) {
            if (!this.loggedIn || configRefreshPending) {
                if (PrivacyManager.getInstance().isAgreed()) {
                    AdConfigManager2.getInstance().refreshConfig();
                    configRefreshPending = false;
                } else {
                    configRefreshPending = true;
                }
            }
        }
        this.loggedIn = loggedIn;
        this.overrideFlag = override;
        if (!TextUtils.isEmpty(userId) && AppSdk.getConfig() != null) {
            AppSdk.getConfig().setUserId(userId);
        }
        if (persist) {
            if (!TextUtils.isEmpty(userId)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loginFlag);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), accountType);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            if (override != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
    }

    /**
     * Serializes with fastjson on a background thread; loadCachedUserInfo reads this copy back
     * when offline.
     */
    private void persistUserInfo(final ConfigData userInfo) {
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
            }
        });
    }

    /**
     * Returns null when nothing is stored or when parsing throws, and callers treat null as no
     * cache.
     */
    private ConfigData loadCachedUserInfo() {
        try {
            String raw = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            ConfigData userInfo = JSON.parseObject(raw, ConfigData.class);
            return userInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Ad config path. Under restricted rules the host config step is skipped; otherwise a
     * non-empty host value forces loginFlag true before dispatchResult. The first failure retries
     * once; the next one delivers 500 to queued listeners.
     */
    private void loadUserInfo() {
        if (loading) {
            return;
        }
        loading = true;
        AnalyticsReporter2 uploader = new AnalyticsReporter2(AppSdk.getApp().getApplicationContext());
        uploader.uploadDeviceInfo(new Callbacks.Callback2() {
            private void onHostConfig(AdConfig3 config, String field) {
                if (!TextUtils.isEmpty(field)) {
                    config.loginFlag = true;
                }
                dispatchResult(config);
            }

            public void handleResponse(JSONObject response) {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                final AdConfig3 config = ConfigParser2.parseAdConfig(response);
                config.status = 200;
                String uid = config.userId;
                boolean flag = config.loginFlag;
                reportLoginEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), uid, flag, config.accountType, config.loggedIn);
                if (AdStateChecker.Rules.isRestricted()) {
                    dispatchResult(config);
                } else {
                    HostConfigManager.getInstance().requestConfig(AppSdk.getApp().getApplicationContext(), field -> onHostConfig(config, field));
                }
            }

            @Override
            public void onSuccess(Object response) {
                handleResponse((JSONObject) response);
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                if (errorCount == 0) {
                    errorCount++;
                    AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // loading must be cleared before the retry, or the recursive call would return
                    // at the guard.
                    loading = false;
                    loadUserInfo();
                } else {
                    AdConfig3 config = new AdConfig3();
                    config.status = 500;
                    finishResult(config);
                    loading = false;
                }
            }
        });
    }

    /**
     * Session data is persisted only when loginFlag is false (persist is !flag); in memory it is
     * always updated. The granted value from the permission checker becomes overrideFlag.
     */
    private void applyResult(final AdConfig3 config, Boolean permissionGranted) {
        String id = config.userId;
        boolean flag = config.loginFlag;
        saveSession(id, flag, config.accountType, config.loggedIn, !flag, permissionGranted);
        ServerConfigManager.updateTimeout(config.timeoutMillis);
        finishResult(config);
        loading = false;
    }

    /**
     * With a permission checker, the granted result becomes the override; without one the override
     * is null, which also leaves the stored override untouched.
     */
    private void dispatchResult(final AdConfig3 config) {
        if (AppSdk.getConfig().getPermissionChecker() != null) {
            AppSdk.getConfig().getPermissionChecker().checkPermission(config, new PermissionChecker.ResultListener() {
                @Override
                public void onResult(boolean granted) {
                    applyResult(config, granted);
                }
            });
        } else {
            applyResult(config, null);
        }
    }

    /**
     * Accepts the ConfigData results too, since ConfigData must be assignable to AdConfig3 for
     * applyUserInfo2 to compile. When the privacy policy still needs showing, a 200 result that is
     * not enabled turns personalization off. Every queued listener is answered once, then the
     * queue is emptied.
     */
    private void finishResult(final AdConfig3 config) {
        pendingStart = false;
        if (PrivacyManager.getInstance().needsPolicyDisplay()) {
            if (config.status == 200) {
                if (!config.isEnabled()) {
                    PrivacyManager.getInstance().setPersonalizedAllowed(false, true);
                }
            }
        }
        if (pendingListeners != null) {
            for (ResultListener2 listener : pendingListeners) {
                listener.onResult(config);
            }
            pendingListeners.clear();
        }
    }

    /**
     * Two times count as the same day when the format pattern renders them identically in the
     * default time zone. A new formatter is made on each call because SimpleDateFormat is not
     * thread-safe.
     */
    private boolean isSameDay(long timeA, long timeB) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(timeA).equals(fmt.format(timeB));
    }

    /**
     * A null error message is replaced by a fallback string. If a put throws, the exception is
     * printed and the event is still sent with the fields added so far.
     */
    private void reportEvent(String action, String method) {
        JSONObject map = new JSONObject();
        try {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (method == null) {
                method = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
        StatsReporter.getInstance(AppSdk.getApp()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * Same reporting shape as reportEvent, carrying the parsed session fields. A JSONException
     * drops only the remaining fields.
     */
    private void reportLoginEvent(String method, String userId, boolean loginFlag, int accountType, boolean loggedIn) {
        JSONObject map = new JSONObject();
        try {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginFlag);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountType);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
        StatsReporter.getInstance(AppSdk.getApp()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * Events 1 or 2 grant permission and retry the daily fetch. Events 3 or 4 mark the app
     * visible, run a deferred start through loadUserInfo or refreshFromServer, then retry the
     * daily fetch. Each change applies only once, and other codes are ignored.
     */
    private void onAppStateChanged(int event) {
        if (event == 1 || event == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                fetchUserInfo();
            }
        } else if (event == 3 || event == 4) {
            if (!appVisible) {
                appVisible = true;
                if (pendingStart) {
                    if (PrivacyManager.getInstance().isPersonalizedAllowed()) {
                        loadUserInfo();
                    } else if (cacheReady) {
                        refreshFromServer();
                    }
                }
                fetchUserInfo();
            }
        }
    }

    /**
     * Extended-config refresh with the same single lifetime retry as the other paths. Success goes
     * through the optional permission check into applyUserInfo2; a second failure answers queued
     * listeners with 500.
     */
    private void refreshFromServer() {
        if (fetching) {
            return;
        }
        fetching = true;
        StatsReporter2 uploader = new StatsReporter2(AppSdk.getApp().getApplicationContext());
        uploader.uploadDeviceInfo(new Callbacks.Callback2() {
            @Override
            public void onSuccess(Object response) {
                final ConfigData info = ConfigParser2.parseExtendedConfig((JSONObject) response);
                info.status = 200;
                reportLoginEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userId, info.loginFlag, info.accountType, info.loggedIn);
                if (AppSdk.getConfig().getPermissionChecker() != null) {
                    AppSdk.getConfig().getPermissionChecker().checkPermission(info, new PermissionChecker.ResultListener() {
                        @Override
                        public void onResult(boolean granted) {
                            applyUserInfo2(info, granted);
                        }
                    });
                } else {
                    applyUserInfo2(info, null);
                }
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                if (retryCount == 0) {
                    retryCount++;
                    AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // fetching is cleared before the retry, or the recursive call would stop at
                    // the guard.
                    fetching = false;
                    refreshFromServer();
                } else {
                    AdConfig3 config = new AdConfig3();
                    config.status = 500;
                    finishResult(config);
                    fetching = false;
                }
            }
        });
    }

    /**
     * Same persistence rule as applyResult (only when loginFlag is false). It also sets the
     * account module's expiry time and answers queued listeners. It does not mark the cache
     * active, so the daily fetch still runs.
     */
    private void applyUserInfo2(ConfigData info, Boolean permissionGranted) {
        SessionGuard.getInstance().handleResponse(info);
        markSessionSaved();
        String uid = info.userId;
        boolean flag = info.loginFlag;
        saveSession(uid, flag, info.accountType, info.loggedIn, !flag, permissionGranted);
        UserAccountService svc = ModuleRegistry.getModule(UserAccountService.class);
        if (svc != null && info.adInfo != null) {
            svc.setExpireTime(info.adInfo.timeMillis);
        }
        finishResult(info);
        fetching = false;
    }

    /**
     * Completes fetchUserInfo. It marks today's fetch done first, always persists the session,
     * sets the expiry, answers the waiting callback, and then clears refreshing so later fetches
     * can start. The full result is also stored for offline use.
     */
    private void applyUserInfoAndNotify(ConfigData info, Boolean permissionGranted) {
        // getInstance returns this same singleton, so this starts the same-day window on this
        // object.
        getInstance().markCacheActive();
        SessionGuard.getInstance().handleResponse(info);
        saveSession(info.userId, info.loginFlag, info.accountType, info.loggedIn, true, permissionGranted);
        markSessionSaved();
        UserAccountService svc = ModuleRegistry.getModule(UserAccountService.class);
        if (svc != null && info.adInfo != null) {
            svc.setExpireTime(info.adInfo.timeMillis);
        }
        if (pendingCallback != null) {
            pendingCallback.onResult(info);
            pendingCallback = null;
        }
        refreshing = false;
        notifyRefreshListeners();
        persistUserInfo(info);
    }

    /**
     * Writes a fixed true flag each time a server session is applied, on both the refresh and the
     * daily-fetch paths.
     */
    private void markSessionSaved() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
