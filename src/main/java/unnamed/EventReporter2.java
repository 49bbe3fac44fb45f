/*
 * Collects app events and sends them, with device details, through AdRequestManager2, or holds
 * them in a queue while PrivacyManager reports personalization as allowed. Every public send path
 * goes through submit or dispatch, which checks the privacy flag on each call. When the flag is
 * set, the event is saved as a PendingRequest; init(false) later rebuilds the device details and
 * replays the queue. A JSON cache held in JsonCacheStore can be read, merged, pruned or cleared
 * under a lock on that store, and report events merge the cached values into their payload. A
 * single instance comes from a lazily loaded holder class.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide reporter whose private constructor is reached only through SingletonHolder, so
 * getInstance is the only way in.
 */
public class EventReporter2 {

    /**
     * Tag passed to AppLogger when buildDeviceInfo fails to read the package version.
     */
    private static final String logTag = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the shared JSON cache and also serves as the lock for every read or write of it, so
     * load-then-save sequences do not interleave.
     */
    private final JsonCacheStore cacheStore;
    /**
     * Supplies the stored string that isSameDate compares against today's formatted date.
     */
    private final TimedLogStore idProvider;
    /**
     * Created on the first isSameDate call that finds a stored value, then reused.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Unmodifiable map from buildDeviceInfo. It stays null until the constructor or init(false)
     * builds it, and the report branch of dispatch starts each payload from it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Android ID read before each rebuild of deviceInfo; it is added to the map only when
     * non-empty.
     */
    private String deviceId = null;
    /**
     * Requests held while personalization is allowed. The list is created by the first enqueue and
     * drained and cleared by init(false).
     */
    private List<PendingRequest> pendingRequests;

    /**
     * Wraps SingletonHolder.get; the timing check around it prints only if the measured duration
     * exceeds the fixed threshold.
     */
    public static EventReporter2 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter2 reporter = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

/**
 * The JVM builds instance when this class is first used, so the reporter is constructed lazily and
 * only once, even with several threads.
 */
public static class SingletonHolder {

        private static final EventReporter2 instance = new EventReporter2();

        private SingletonHolder() {
        }

        public static EventReporter2 get() {
            long startTime = System.currentTimeMillis();
            EventReporter2 reporter = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }

/**
 * Inner class holding the three arguments of a deferred submit so that init can replay them in the
 * same order.
 */
public class PendingRequest {

        public String action;
        public String key;
        public JSONObject payload;

        public PendingRequest(String requestAction, String requestKey, JSONObject requestPayload) {
            this.action = requestAction;
            this.key = requestKey;
            this.payload = requestPayload;
        }
    }

    /**
     * Routes one event by its action string: a report action goes to reportEvent with merged
     * device and cache data, and two other actions go to submitJson or requestJson with the
     * callbacks. An action matching none of them sends nothing.
     */
    private void dispatch(String action, String eventKey, JSONObject eventData, Callbacks.Callback2<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // While personalization is allowed, the event is only queued. The callbacks are not stored
        // with it, so the caller hears nothing for this call.
        if (PrivacyManager.getInstance().isPersonalizedAllowed()) {
            enqueue(action, eventKey, eventData);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // Builds the payload in three steps: device info first, then the cached values,
                // then the caller's event data.
                JSONObject reportJson = new JSONObject(this.deviceInfo);
                // Reads the cache under the same lock used by mergeCache, removeKey and
                // clearCache.
                synchronized (this.cacheStore) {
                    DeviceInfoHelper.copyJson(this.cacheStore.loadJson(), reportJson);
                }
                DeviceInfoHelper.copyJson(eventData, reportJson);
                String networkTypeName = NetworkTypeHelper.getNetworkTypeName(AppSdk.getApp());
                // Stores a boolean that is true only when the current network type name equals one
                // fixed constant; the next line stores the name itself.
                reportJson.put(StringCipher.decode(new byte[]{}, new byte[]{}), networkTypeName.equals(StringCipher.decode(new byte[]{}, new byte[]{})));
                reportJson.put(StringCipher.decode(new byte[]{}, new byte[]{}), networkTypeName);
                // True when no date has been stored yet, or when the stored value matches today's
                // formatted date.
                reportJson.put(StringCipher.decode(new byte[]{}, new byte[]{}), isSameDate(System.currentTimeMillis()));
                // Copies one value from deviceInfo only when the payload already contains one key
                // and deviceInfo has another.
                if (reportJson.has(StringCipher.decode(new byte[]{}, new byte[]{})) && this.deviceInfo.containsKey(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    reportJson.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringCipher.decode(new byte[]{}, new byte[]{})));
                }
                AdRequestManager2.getInstance().reportEvent(eventKey, reportJson);
            } else {
                // Non-report actions get a fresh object filled from eventData, so the caller's
                // object is not passed on directly.
                JSONObject requestData = new JSONObject();
                DeviceInfoHelper.copyJson(eventData, requestData);
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    AdRequestManager2.getInstance().submitJson(requestData, callback, errorCallback);
                } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    AdRequestManager2.getInstance().requestJson(requestData, callback, errorCallback);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends to the queue. The list is created on first use and guarded by its own monitor while
     * entries are added.
     */
    private void enqueue(String action, String eventKey, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        if (this.pendingRequests == null) {
            this.pendingRequests = new ArrayList();
        }
        synchronized (this.pendingRequests) {
            this.pendingRequests.add(new PendingRequest(action, eventKey, eventData));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Send path without callbacks, used by the track methods and by the replay in init.
     */
    private void submit(String action, String eventKey, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        dispatch(action, eventKey, eventData, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the stored value is empty or null. Otherwise it formats timeMillis with
     * the lazily made pattern and compares strings, so a stored "X" gives true only when the
     * formatted time is exactly "X".
     */
    private boolean isSameDate(long timeMillis) {
        long startTime = System.currentTimeMillis();
        String storedDate = this.idProvider.readStoredValue();
        if (TextUtils.isEmpty(storedDate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean sameDate = storedDate.equals(this.dateFormat.format(Long.valueOf(timeMillis)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sameDate;
    }

    /**
     * Builds a fixed map of client details, including config values, OS version, brand, model, app
     * version, screen size and the Android ID, and returns it read-only so the shared map cannot
     * change later.
     */
    private Map<String, Object> buildDeviceInfo() {
        String osVersion;
        long startTime = System.currentTimeMillis();
        HashMap infoMap = new HashMap();
        infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        // If the module lookup or either getter throws, both config entries are skipped and the
        // rest of the map is still built.
        try {
            DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), deviceConfig.getBaseUrl());
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), deviceConfig.getSDKVersionCode());
        } catch (Exception unused) {
        }
        String osVersionKey = StringCipher.decode(new byte[]{}, new byte[]{});
        String release = Build.VERSION.RELEASE;
        // A constant replaces a null release string, so the key is always present.
        if (release == null) {
            osVersion = StringCipher.decode(new byte[]{}, new byte[]{});
        } else {
            osVersion = release;
        }
        infoMap.put(osVersionKey, osVersion);
        infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getBrand());
        String model = Build.MODEL;
        // An empty or null model is stored as a constant; otherwise the trimmed model name is
        // stored.
        if (TextUtils.isEmpty(model)) {
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        // If the package lookup fails, the version key is left out and the error is logged under
        // logTag.
        try {
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSdk.getApp().getPackageManager().getPackageInfo(AppSdk.getApp().getPackageName(), 0).versionName);
        } catch (Exception e) {
            AppLogger.logErrorSimple(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.logException(logTag, e);
        }
        // DisplayMetrics gives the starting size, which is kept if the WindowManager step fails or
        // on API levels below 17.
        Resources resources = AppSdk.getApp().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppSdk.getApp().getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // On API 17 and above, getRealSize replaces the metrics with the full physical display
            // size, which can be larger than the app's usable area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // Both entries come from DeviceInfoHelper, which picks between width and height based
            // on the display rotation.
            infoMap.put(StringCipher.decode(new byte[]{21, 68, 83, 65, 82, 85, 92, 102, 65, 92, 85, 67, 88}, new byte[]{}), DeviceInfoHelper.chooseOrDefault(rotation, screenWidth, screenHeight));
            infoMap.put(StringCipher.decode(new byte[]{21, 68, 83, 65, 82, 85, 92, 102, 94, 80, 88, 80, 88, 71}, new byte[]{}), DeviceInfoHelper.chooseOnZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception unused) {
            // Fallback when the display query throws: the unadjusted metrics width and height are
            // stored under their own keys.
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), Integer.valueOf(screenWidth));
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), Integer.valueOf(screenHeight));
        }
        // The ID entry is added only when an ID was read and is non-empty.
        if (!TextUtils.isEmpty(this.deviceId)) {
            infoMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.deviceId);
        }
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(infoMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Sends the event key with an empty JSON object as its data.
     */
    public void trackEvent(String eventKey) {
        long startTime = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), eventKey, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventData(String eventKey, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), eventKey, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when passed true. When passed false, it refreshes deviceId and deviceInfo
     * first, so replayed events carry current details, then resubmits each queued request in order
     * and clears the queue.
     */
    public void init(boolean isPersonalizedAllowed) {
        long startTime = System.currentTimeMillis();
        if (!isPersonalizedAllowed) {
            this.deviceId = DeviceInfo.getAndroidId(AppSdk.getApp());
            this.deviceInfo = buildDeviceInfo();
            List<PendingRequest> list = this.pendingRequests;
            if (list != null) {
                // Holds the queue's lock for the whole replay and clear, so enqueue on another
                // thread waits until draining is done.
                synchronized (list) {
                    for (PendingRequest pendingRequest : this.pendingRequests) {
                        submit(pendingRequest.action, pendingRequest.key, pendingRequest.payload);
                    }
                    this.pendingRequests.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only public path that passes callbacks; the event key is null.
     */
    public void sendWithCallbacks(JSONObject eventData, Callbacks.Callback2<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        dispatch(StringCipher.decode(new byte[]{}, new byte[]{}), null, eventData, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever loadJson gives, read while holding the cache lock.
     */
    public JSONObject getCache() {
        long startTime = System.currentTimeMillis();
        JSONObject loadJson;
        synchronized (this.cacheStore) {
            loadJson = this.cacheStore.loadJson();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        return loadJson;
    }

    /**
     * Load, remove and save all happen inside one lock, so a concurrent merge cannot be lost
     * between the read and the write. A missing key leaves the saved content unchanged.
     */
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            JSONObject loadJson = this.cacheStore.loadJson();
            loadJson.remove(key);
            this.cacheStore.saveJson(loadJson);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends data with a null event key through submit.
     */
    public void trackObject(JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), null, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683496L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored cache with an empty object under the cache lock.
     */
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            this.cacheStore.saveJson(new JSONObject());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null argument returns at once without touching the store. Otherwise the loaded cache is
     * merged with extraData through DeviceInfoHelper and saved back under the lock.
     */
    public void mergeCache(JSONObject extraData) {
        long startTime = System.currentTimeMillis();
        if (extraData == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        synchronized (this.cacheStore) {
            JSONObject loadJson = this.cacheStore.loadJson();
            DeviceInfoHelper.mergeJson(extraData, loadJson);
            this.cacheStore.saveJson(loadJson);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683496L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Device details are built here only when personalization is not allowed; otherwise deviceInfo
     * stays null until init(false). The stores are created afterwards, and buildDeviceInfo does
     * not use them.
     */
    private EventReporter2() {
        if (!PrivacyManager.getInstance().isPersonalizedAllowed()) {
            this.deviceId = DeviceInfo.getAndroidId(AppSdk.getApp());
            this.deviceInfo = buildDeviceInfo();
        }
        this.cacheStore = new JsonCacheStore();
        this.idProvider = new TimedLogStore();
    }

    /**
     * Three string constants decoded once when the interface is loaded.
     */
    public interface Keys {
        public static final String KEY_PREFIX = StringCipher.decode(new byte[]{}, new byte[]{});
        public static final String KEY_SUFFIX = StringCipher.decode(new byte[]{}, new byte[]{});
        public static final String KEY_SEPARATOR = StringCipher.decode(new byte[]{}, new byte[]{});
    }
}
