/*
 * Decides whether to start LogoutTipActivity for an activity. checkLogoutTip asks SessionGuard for
 * access, and when the callback's setActive reports a false flag, loadLogoutStatus runs. It
 * answers true at once if a stored boolean in KeyValueStore is already true. Otherwise it sends a
 * request through ConfigRequester, and applyConfig reads three values from the JSON response,
 * saves them with saveSettings and reports the enabled value. One ConfigRequester is shared by all
 * calls through the singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutConfigManager {

    private static final String tag = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static LogoutConfigManager instance;

    /**
     * Built from the application context, so the singleton does not keep the caller's activity
     * alive.
     */
    private final ConfigRequester requester;

    /**
     * Receives the final yes or no for showing the tip.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    private LogoutConfigManager(Context context) {
        requester = new ConfigRequester(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used to build the requester; contexts passed later are
     * ignored.
     */
    public static LogoutConfigManager getInstance(Context context) {
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutConfigManager.class) {
                if (instance == null) {
                    instance = new LogoutConfigManager(context);
                }
            }
        }
        try {
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Opens a new KeyValueStore on each call and returns the stored boolean, or false when it is
     * absent.
     */
    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        try {
            KeyValueStore kv = new KeyValueStore(
                    AppSdk.getApp(),
                    StringFog.decrypt(new byte[]{}, new byte[]{})
            );
            return kv.getBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), false);
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the three values that applyConfig derives from a response; a disabled response is
     * always saved with a timestamp of 0.
     */
    public void saveSettings(boolean enabled, boolean tipShown, long timestamp) {
        long t = System.currentTimeMillis();
        try {
            KeyValueStore kv = new KeyValueStore(
                    AppSdk.getApp(),
                    StringFog.decrypt(new byte[]{}, new byte[]{})
            );

            kv.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), enabled);
            kv.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), tipShown);
            kv.putLong(StringFog.decrypt(new byte[]{}, new byte[]{}), timestamp);
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The callback captures the given activity and starts the tip with it when the result is true,
     * which can happen after an asynchronous request completes.
     */
    public void checkLogoutTip(Activity activity) {
        long t = System.currentTimeMillis();
        try {
            final SessionGuard guard = SessionGuard.getInstance();
            guard.requestAccess(new LifecycleCallback2() {
                @Override
                public void onStart() {
                    long t = System.currentTimeMillis();
                    try {

                    } finally {
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1705386683144L) {
                            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void setActive(boolean background) {
                    long t = System.currentTimeMillis();
                    try {
                        if (background) {
                            return;
                        }

                        loadLogoutStatus(result -> {
                            long start = System.currentTimeMillis();
                            try {
                                if (result) {
                                    LogoutTipActivity.start(activity);
                                }
                            } finally {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1705386683144L) {
                                    System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } finally {
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1705386683144L) {
                            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        try {
            requester.sendTrackedAsync(successListener, errorListener);
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A stored true answers immediately without a request. A stored false or a missing value sends
     * a new request on every call. The callback is invoked only from the success listener, since
     * no error listener is passed.
     */
    public void loadLogoutStatus(ResultCallback callback) {
        long t = System.currentTimeMillis();
        try {
            KeyValueStore keyValueStore = new KeyValueStore(
                    AppSdk.getApp(),
                    StringFog.decrypt(new byte[]{}, new byte[]{}));
            boolean saveEnableConfig = keyValueStore.getBoolean(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    false);
            if (saveEnableConfig) {
                //已保存為開啟，直接回調
                callback.onResult(true);
            } else {
                //請求配置後再回調
                requester.sendTrackedAsync(
                        successListener -> applyConfig(callback, successListener),
                        null);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The parameter named successListener is the response JSON. Missing entries default to false
     * and 0, and the timestamp is read only when enabled is true. Settings are saved before the
     * callback runs, so after an enabled response the next loadLogoutStatus can answer from
     * storage without a request.
     */
    private void applyConfig(ResultCallback callback, JSONObject successListener) {
        long t = System.currentTimeMillis();
        try {
            final boolean enabled = successListener.optBoolean(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    false);
            final boolean tipShown = successListener.optBoolean(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    false);
            final long timestamp = enabled ? successListener.optLong(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    0) : 0;
            saveSettings(enabled, tipShown, timestamp);
            callback.onResult(enabled);
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705386683145L) {
                System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
