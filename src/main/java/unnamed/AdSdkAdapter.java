/*
 * Starts the TTAdSdk ad library from an AdConfig9, reports the outcome to listeners, and answers
 * capability queries for the base initializer. In initAsync, the call that flips initStarted runs
 * the start. Callers that arrive while a start is running are parked in pendingCallbacks. When the
 * library's start callback fires, or the app id is missing, notifyInitResult answers the caller's
 * own listener and then every parked one. The custom controller hands the library device values
 * from DeviceInfo and the app cache, logState pushes a JSON setting into the library, and
 * attachActivity asks for missing runtime permissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkAdapter extends BaseInitializer {

    // Listeners waiting for an initialization that is already running.
    public final Set<ResultListener> pendingCallbacks = new HashSet<>();
    /**
     * Set by the call that wins the compareAndSet in initAsync and cleared at the start of
     * notifyInitResult, so it is true only while a start is in flight; after a result, a new
     * initAsync call can start again.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Answers the library's device and privacy queries: an IMEI from DeviceInfo, the cache's
     * session id as the OAID, and false for alist and for phone-state use.
     */
    public static final class AdSdkConfigController extends TTCustomController {
        public Context context;

        public AdSdkConfigController(Context context) {
            // Keeps the application context rather than the one passed in, so a controller built
            // from an Activity does not keep that Activity alive while the library holds the
            // controller.
            this.context = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            String imei = DeviceInfo.getImei(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683047L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // Whatever session id AppSdk's cache holds is what the library receives as the OAID
            // value.
            String sessionId = AppSdk.getCache().getSessionId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683047L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sessionId;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683047L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683047L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Delivers one result to the direct listener and then to each parked listener, then empties
     * the set so each parked listener hears a given result once. initStarted is cleared first, so
     * a new initAsync call can be accepted as a fresh start while listeners run.
     */
    public final void notifyInitResult(boolean success, String message, ResultListener listener) {
        long startTime = System.currentTimeMillis();
        initStarted.set(false);
        if (null != listener) {
            // The caller's own listener runs outside the lock and before parked ones; a null
            // listener, as initialize passes, is skipped.
            listener.onResult(success, message);
        }
        try {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    // Parked listeners sit in a HashSet, so the same listener added twice is
                    // called once, and the call order is not the order in which they were added.
                    for (ResultListener pendingCallback : pendingCallbacks) {
                        pendingCallback.onResult(success, message);
                    }
                    pendingCallbacks.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initialize(Context context, AdConfig9 config) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes a null listener, so the result reaches only listeners parked by concurrent
        // initAsync calls.
        initAsync(context, config, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logState(boolean isDebug) {
        long startTime = System.currentTimeMillis();
        // Builds a one-element array holding one object with two decoded keys; the second value is
        // decoded from byte 0 when isDebug is true and from byte 1 otherwise.
        JSONArray appsJsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{(byte) (isDebug ? 0 : 1)}, new byte[]{}));
            appsJsonArray.put(jsonObject);
        } catch (Exception e) {
            // Any put can throw; the array only receives the object after both puts succeed, so on
            // failure the array sent below is the empty "[]".
            e.printStackTrace();
        }

        String externalPluginInfo = appsJsonArray.toString();
        // The serialized array is passed through the builder's data field to updateAdConfig.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(externalPluginInfo)
                .build());
        AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isDebug);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initAsync(Context context, AdConfig9 config, ResultListener listener) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips initStarted from false to true performs a start. Any other
        // caller is answered at once if isInitialized() already reports success, or parked in
        // pendingCallbacks otherwise, and returns without waiting. A null listener in this branch
        // is dropped.
        if (!initStarted.compareAndSet(false, true)) {
            if (null != listener) {
                if (isInitialized()) {
                    listener.onResult(true, null);
                    AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        synchronized (pendingCallbacks) {
                            pendingCallbacks.add(listener);
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683048L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                    AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The app id comes from config.getAppId(); when that is null or empty, the first entry of
        // the list stored under the decoded key is used. For example, an empty app id and a stored
        // list of two ids picks the first.
        String arg_key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String arg_appid = config.getAppId();
        if (TextUtils.isEmpty(arg_appid)) {
            List<String> list = config.getValues(arg_key);
            if (null != list && list.size() > 0) {
                arg_appid = list.get(0);
            }
        }
        // With no app id from either source, the start fails at once through notifyInitResult,
        // which also clears initStarted and answers parked listeners.
        if (TextUtils.isEmpty(arg_appid)) {
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the app id, app name and debug flag come from outside; the other builder settings
        // are fixed values.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(arg_appid)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // A new controller is built on every start, holding that context's application context.
        builder.customController(new AdSdkConfigController(context));

        // init runs before start, and start reports through the callback below, possibly after
        // initAsync has returned; for that reason results flow through notifyInitResult rather
        // than a return value.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long startTime = System.currentTimeMillis();
                // markInitialized runs before notifying, so a listener that checks isInitialized()
                // from its callback sees true.
                markInitialized();
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, listener);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683032L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The decoded pattern is filled with the failure code and message under
                // Locale.CHINA, and that text is both logged and handed to every listener.
                String errMessage = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                AppLogger.logErrorSimple(null, errMessage);
                notifyInitResult(false, errMessage, listener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683032L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attachActivity(activity);
        // Runtime permission checks exist only from API 23 on, so older versions skip this block;
        // it also runs only while the base class's enabled flag is true.
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissionList = new ArrayList<>();
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a held permission, so each of
            // the four decoded permissions is added only when not yet granted.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // All missing permissions go out in one request with code 1025; when all four are
            // already held, no request is made.
            if (permissionList.size() > 0) {
                String[] permissionArr = new String[permissionList.size()];
                permissionList.toArray(permissionArr);
                activity.requestPermissions(permissionArr, 1025);
            }
        }
        // enabled is cleared on every call, even below API 23, so later calls skip the permission
        // block while nothing sets the flag back.
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed decoded id, not the app id that initAsync reads from AdConfig9.
        String adSdkId = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSdkId;
    }

    @Override
    public boolean isAvailable(int type) {
        long startTime = System.currentTimeMillis();
        // Only types 2, 4, 6, 8 and 12 are reported available; for example, type 3 gives false.
        boolean isAvailable = (type == 2 || type == 4 || type == 6 || type == 8 || type == 12);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public boolean isEnabledForCode(int code) {
        long startTime = System.currentTimeMillis();
        // Only codes 2 and 5 give true; any other code, including 0 or negatives, gives false.
        boolean enable = (code == 2 || code == 5);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enable;
    }
}
