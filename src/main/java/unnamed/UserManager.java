/*
 * Keeps the current user's UserInfo in memory, fetches it through JsonRequestSender, caches it as
 * JSON in an MMKV store and falls back to that cache when a request fails. loadUserInfo is the
 * main entry point: it answers at once from memory, queues callers while a load is underway,
 * serves a recent enough cache (setting pendingRefresh so a later refreshUserInfo call fetches
 * again), or sends a request whose reply goes through handleRefreshResponse or handleUserError. On
 * those load paths, applyUserInfo and handleUserError notify the queued callbacks and the
 * long-lived UserListeners, and both queues are cleared after each outcome. login and bindAccount
 * send a separate event request whose reply replaces userInfo and persists it without touching the
 * queues. Creation and last-refresh times are read from the store in the constructor, and only
 * nonzero values replace them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {

    /**
     * Store name and keys used by saveCreateTime, loadCachedUserInfo, loadUserInfo and
     * setLastRefreshTime; persistUserInfo and the constructor build their keys inline instead.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastRefreshKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String syncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every network call in this class goes through this sender; the class only supplies the reply
     * and error handlers.
     */
    private final JsonRequestSender remoteClient;
    /**
     * Callers waiting on the load started by loadUserInfo. loadUserInfo treats a non-empty queue
     * as a load underway, so a caller that passes both listeners as null queues nothing, and a
     * second call will start another request.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Null until a load, login or bind reply arrives; loadUserInfo, postSingleParam,
     * postSingleParamAlt, bindAliUserId and addUserListener all branch on it.
     */
    private UserInfo userInfo;
    private long createTime;
    /**
     * getLastRefreshTime falls back to createTime while this is not positive.
     */
    private long lastRefreshTime;
    /**
     * Long-lived listeners that are never removed, so each one hears every later load outcome,
     * unlike the queues above.
     */
    private List<UserListener> userListeners;
    /**
     * Once true, bindAccount sends nothing; handleBindResponse and handleUserResponseWithCallback
     * only ever raise it, while applyUserInfo and handleUserResponse copy the reply's flag, which
     * can clear it.
     */
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Set when a network load fails and no cache is usable, and reset when the next network load
     * starts; while true, addUserListener fails new listeners at once.
     */
    private boolean loadFailed = false;
    /**
     * Set when loadUserInfo answered from the cache; refreshUserInfo consumes it to fetch once
     * from the network.
     */
    private boolean pendingRefresh = false;

    /**
     * MMKV decodeLong returns 0 for a missing key, so on a first run both times start at 0, which
     * getCreateTime and getLastRefreshTime pass through as unset.
     */
    public UserManager(Context context) {
        remoteClient = new JsonRequestSender(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV kv = KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRefreshTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Handles the bindAccount reply. It replaces userInfo wholesale, persists it and records its
     * ctime, but notifies no callback or listener, so code waiting on a load does not see the new
     * value.
     */
    private void handleBindResponse(JSONObject response) {
        long s = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the network reply for loadUserInfo. Passing cached as false makes applyUserInfo also
     * set the server clock, save ctime and write the reply to the store.
     */
    private void handleRefreshResponse(JSONObject response) {
        long s = System.currentTimeMillis();
        UserInfo newUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(newUserInfo, false);
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the refreshUserInfo reply. It updates the in-memory user, both bind flags and the
     * server clock only: nothing is persisted and no callback or listener is told. If parsing
     * yields null, the previous userInfo is kept.
     */
    private void handleUserResponse(JSONObject response) {
        long s = System.currentTimeMillis();
        UserInfo newInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (newInfo != null) {
            userInfo = newInfo;
            bindWeixin = newInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The shared completion path for a successful load, either a network reply or a cache replay.
     * With cached true the info came from loadCachedUserInfo, so the server clock, createTime and
     * the store are left alone. With null info, queued success callbacks are dropped without a
     * call, yet UserListeners still receive onSuccess with null.
     */
    private void applyUserInfo(UserInfo info, boolean cached) {
        long s = System.currentTimeMillis();
        userInfo = info;
        if (info != null) {
            UserSessionManager.getInstance().setAppVisible(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            if (!cached) {
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                saveCreateTime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            // This runs only after userInfo is set, so the device-id manager resumes its pending
            // login with a user present.
            DeviceIdManager.getInstance().resumePendingLogin();
            for (Callbacks.SuccessListener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onSuccess(userInfo);
                }
            }
        }
        // Clear pending success/error callbacks.
        successCallbacks.clear();
        errorCallbacks.clear();
        // Listeners are notified but kept, so later loads reach them again.
        if (userListeners != null) {
            for (UserListener completed : userListeners) {
                completed.onSuccess(userInfo);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero ctime is ignored, keeping the previous createTime both in memory and in the store.
     */
    private void saveCreateTime(long ctime) {
        long s = System.currentTimeMillis();
        if (ctime == 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        createTime = ctime;
        KeyValueStore.getStore(storeName).encode(ctimeKey, createTime);
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the login reply. It does the same work as handleBindResponse and then hands the
     * parsed user to the caller's callback only. Queued loadUserInfo callbacks and UserListeners
     * are not notified.
     */
    private void handleUserResponseWithCallback(Callbacks.SuccessListener callback, JSONObject response) {
        long s = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current channel into the info's deviceId before serializing it.
     * loadCachedUserInfo later rejects an entry whose deviceId differs, so a stored user is reused
     * only while the channel is unchanged. The object is changed in place, so userInfo carries the
     * stamp too. The JSON and the current time are written inside the runnable handed to
     * ThreadHelper.execute.
     */
    private void persistUserInfo(UserInfo info) {
        long s = System.currentTimeMillis();
        info.setDeviceId(AppSdk.getChannel(AppSdk.getApp()));
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                MMKV kv = KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long e = System.currentTimeMillis() - s;
                if (e > 1705386683502L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the entry belongs to another channel, or when
     * reading or parsing throws. Otherwise it returns the parsed user, with its timestamp replaced
     * by the device's current time.
     */
    private UserInfo loadCachedUserInfo() {
        long s = System.currentTimeMillis();
        try {
            MMKV kv = KeyValueStore.getStore(storeName);
            String raw = kv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(raw)) {
                long e = System.currentTimeMillis() - s;
                if (e > 1705386683503L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo info = JSON.parseObject(raw, UserInfo.class);
            // Example: a stored deviceId of "a" with the channel now "b" gives null. A blank
            // stored deviceId is accepted whatever the channel is.
            if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppSdk.getChannel(AppSdk.getApp()))) {
                long e = System.currentTimeMillis() - s;
                if (e > 1705386683503L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            info.setCurrentTimeStamp(System.currentTimeMillis());
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        } catch (Exception e) {
            long t = System.currentTimeMillis() - s;
            if (t > 1705386683503L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Handles a failed network load. Any usable cache is replayed as a success, with no age limit
     * and no debug check, unlike loadUserInfo. Only without a cache is loadFailed set and the
     * failure sent to queued error callbacks and listeners. Listeners get error.getMessage(),
     * which a VolleyError may leave null.
     */
    private void handleUserError(VolleyError error) {
        long s = System.currentTimeMillis();
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            loadFailed = true;
            UserSessionManager.getInstance().setAppVisible(false);
            for (Callbacks.ErrorListener erroCb : errorCallbacks) {
                if (erroCb != null) {
                    erroCb.onError(error);
                }
            }
            if (userListeners != null) {
                for (UserListener completed : userListeners) {
                    completed.onError(error.getMessage());
                }
            }
        }
        // Clearing here covers the error branch; in the cache branch, applyUserInfo has already
        // emptied both queues.
        successCallbacks.clear();
        errorCallbacks.clear();
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does anything only after loadUserInfo answered from the cache. The flag is cleared before
     * sending, so repeated calls send at most one request per cached load. Errors are swallowed
     * and the flag stays cleared, so a failed refresh is not retried.
     */
    public void refreshUserInfo() {
        long s = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            remoteClient.sendDefault(response -> handleUserResponse(response), new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long s = System.currentTimeMillis();
                    long e = System.currentTimeMillis() - s;
                    if (e > 1705386683502L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory user and flag. Nothing is written to the store, so a cached copy
     * keeps its old bind state until a later reply is persisted. An empty id, or no user yet,
     * leaves everything unchanged.
     */
    public void bindAliUserId(String aliUserId) {
        long s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId)) {
            if (userInfo != null) {
                userInfo.setAliUserId(aliUserId);
                userInfo.setBindAliFlag(true);
                bindAli = true;
                long e = System.currentTimeMillis() - s;
                if (e > 1705386683503L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindWeixin() {
        long s = System.currentTimeMillis();
        boolean r = bindWeixin;
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Sends an independent request whose parsed result goes only to the caller; userInfo, the
     * cache and the queues are untouched. The reply is parsed only when a success listener exists,
     * and errors are logged only when an error listener exists.
     */
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener error) {
        long s = System.currentTimeMillis();
        remoteClient.sendUpdate(response -> {
            long s2 = System.currentTimeMillis();
            if (success != null) {
                UserInfo r = JSON.parseObject(response.toString(), UserInfo.class);
                success.onSuccess(r);
            }
            long e = System.currentTimeMillis() - s2;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, errorx -> {
            long s3 = System.currentTimeMillis();
            if (error != null) {
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorx.getMessage());
                error.onError(errorx);
            }
            long e = System.currentTimeMillis() - s3;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null account fails at once through errorListener without any request. A null profile sends
     * empty strings for both the type and the id. The profile token goes first and the display
     * value second, the same positions bindAccount uses for type and openId.
     */
    public void login(Account account, Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (account == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Account.Profile profile = account.getProfile();
        String profileId = "";
        String type = "";
        if (profile != null) {
            profileId = profile.getDisplay();
            type = profile.getToken();
        }
        remoteClient.sendEvent(type, profileId, account.getRegion(), account.getSummary(), response -> handleUserResponseWithCallback(success, response), error -> {
            long s2 = System.currentTimeMillis();
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onError(error);
            }
            long e2 = System.currentTimeMillis() - s2;
            if (e2 > 1705386683503L) {
                System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until a nonzero ctime has been stored or received.
     */
    public long getCreateTime() {
        long s = System.currentTimeMillis();
        long r = createTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Resolves the user in this order: from memory at once; by queuing behind a load already
     * underway; from a cache synced within the last 30 minutes (outside debug mode); otherwise
     * from the network. Every path except the first delivers through the queues, so the caller's
     * listeners are queued before the cache is checked or a request is sent.
     */
    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> success, Callbacks.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (userInfo != null) {
            if (success != null) {
                success.onSuccess(userInfo);
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If callbacks already pending, just queue the new listeners; avoid duplicate network requests.
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // A joining caller is only queued here; it is answered when the running load finishes
            // through applyUserInfo or handleUserError.
            AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success != null) {
            successCallbacks.add(success);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        // In debug mode the cache is never consulted here, so each load goes to the network.
        // handleUserError can still fall back to the cache afterwards.
        if (!AppSdk.isDebugMode()) {
            UserInfo cached = loadCachedUserInfo();
            long lastSync = KeyValueStore.getStore(storeName).decodeLong(syncTimeKey);
            // 30 * 60 * 1000 is 1,800,000 ms. A sync 20 minutes ago gives 1,200,000, which is
            // below it, so the cache is used. A missing sync time decodes as 0, so the elapsed
            // time is the whole epoch time, and the load goes to the network.
            if (cached != null && System.currentTimeMillis() - lastSync < 30 * 60 * 1000) {
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cache answers are marked so that refreshUserInfo will later fetch fresh data
                // from the server.
                pendingRefresh = true;
                applyUserInfo(cached, true);
                long e = System.currentTimeMillis() - s;
                if (e > 1705386683503L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Cleared before sending so that addUserListener queues new listeners during this attempt
        // instead of failing them straight away.
        loadFailed = false;
        remoteClient.sendDefault(response -> handleRefreshResponse(response), error -> handleUserError(error));
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a loaded user; without one, errorListener is called at once and is not
     * null-checked, so callers must supply it. The code goes to sendBatch as the single map entry,
     * and the raw JSON reply is passed straight to success.
     */
    public void postSingleParam(String code, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (userInfo == null) {
            VolleyError error = new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorListener.onError(error);
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        remoteClient.sendBatch(param, success, errorListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UserInfo getUserInfo() {
        long s = System.currentTimeMillis();
        UserInfo r = userInfo;
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Same checks and the same one-entry sendBatch request as postSingleParam.
     */
    public void postSingleParamAlt(String code, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (userInfo == null) {
            VolleyError error = new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorListener.onError(error);
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        remoteClient.sendBatch(param, success, errorListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipped entirely once bindWeixin is set. The caller gets no result: success flows into
     * handleBindResponse, and a failure is only logged.
     */
    public void bindAccount(String type, String openId, String accessToken, String unionId) {
        long s = System.currentTimeMillis();
        if (bindWeixin) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        remoteClient.sendEvent(type, openId, accessToken, unionId, response -> handleBindResponse(response), error -> {
            long s2 = System.currentTimeMillis();
            AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long e2 = System.currentTimeMillis() - s2;
            if (e2 > 1705386683503L) {
                System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has three outcomes. With a known user, the listener is answered at once and is not
     * registered, so it will not hear later loads. After a failed load, it is failed at once and
     * not registered. Otherwise it is registered and hears every later load outcome.
     */
    public void addUserListener(UserListener listener) {
        long s = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadFailed) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userListeners != null) {
            userListeners.add(listener);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero time is ignored, leaving both the field and the stored value unchanged.
     */
    public void setLastRefreshTime(long time) {
        long s = System.currentTimeMillis();
        if (time == 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastRefreshTime = time;
        KeyValueStore.getStore(storeName).encode(lastRefreshKey, lastRefreshTime);
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with lastRefreshTime 0 and createTime 1000, this returns 1000. With both at 0, it
     * returns 0.
     */
    public long getLastRefreshTime() {
        long s = System.currentTimeMillis();
        if (lastRefreshTime > 0) {
            long r = lastRefreshTime;
            long e = System.currentTimeMillis() - s;
            if (e > 1705386683503L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        long r = createTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reflects the latest load reply or bindAliUserId call; it stays false until one of them sets
     * it.
     */
    public boolean isBindAli() {
        long s = System.currentTimeMillis();
        boolean r = bindAli;
        long e = System.currentTimeMillis() - s;
        if (e > 1705386683503L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
