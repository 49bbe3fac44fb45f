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

public class EventReporter2 {

    private static final String logTag = StringCipher.decode(new byte[]{}, new byte[]{});
    private final JsonCacheStore cacheStore;
    private final TimedLogStore idProvider;
    private SimpleDateFormat dateFormat;
    private Map<String, Object> deviceInfo;
    private String deviceId = null;
    private List<PendingRequest> pendingRequests;

    public static EventReporter2 getInstance() {
        long nowTs = System.currentTimeMillis();
        EventReporter2 instance1 = SingletonHolder.get();
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance1;
    }

public static class SingletonHolder {

        private static final EventReporter2 instance = new EventReporter2();

        private SingletonHolder() {
        }

        public static EventReporter2 get() {
            long nowTs = System.currentTimeMillis();
            EventReporter2 instance1 = instance;
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance1;
        }
    }

public class PendingRequest {

        public String action;
        public String key;
        public JSONObject payload;

        public PendingRequest(String str, String str2, JSONObject jSONObject) {
            this.action = str;
            this.key = str2;
            this.payload = jSONObject;
        }
    }

    private void dispatch(String str, String str2, JSONObject jSONObject, Callbacks.Callback2<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        long nowTs = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isPersonalizedAllowed()) {
            enqueue(str, str2, jSONObject);
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(str)) {
                JSONObject jSONObject2 = new JSONObject(this.deviceInfo);
                synchronized (this.cacheStore) {
                    DeviceInfoHelper.copyJson(this.cacheStore.loadJson(), jSONObject2);
                }
                DeviceInfoHelper.copyJson(jSONObject, jSONObject2);
                String networkTypeName = NetworkTypeHelper.getNetworkTypeName(AppSdk.getApp());
                jSONObject2.put(StringCipher.decode(new byte[]{}, new byte[]{}), networkTypeName.equals(StringCipher.decode(new byte[]{}, new byte[]{})));
                jSONObject2.put(StringCipher.decode(new byte[]{}, new byte[]{}), networkTypeName);
                jSONObject2.put(StringCipher.decode(new byte[]{}, new byte[]{}), isSameDate(System.currentTimeMillis()));
                if (jSONObject2.has(StringCipher.decode(new byte[]{}, new byte[]{})) && this.deviceInfo.containsKey(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    jSONObject2.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringCipher.decode(new byte[]{}, new byte[]{})));
                }
                AdRequestManager2.getInstance().reportEvent(str2, jSONObject2);
            } else {
                JSONObject jSONObject3 = new JSONObject();
                DeviceInfoHelper.copyJson(jSONObject, jSONObject3);
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    AdRequestManager2.getInstance().submitJson(jSONObject3, callback, errorCallback);
                } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    AdRequestManager2.getInstance().requestJson(jSONObject3, callback, errorCallback);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff2 = System.currentTimeMillis() - nowTs;
        if (timeDiff2 > 1705386683496L) {
            System.out.println(timeDiff2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueue(String str, String str2, JSONObject jSONObject) {
        long nowTs = System.currentTimeMillis();
        if (this.pendingRequests == null) {
            this.pendingRequests = new ArrayList();
        }
        synchronized (this.pendingRequests) {
            this.pendingRequests.add(new PendingRequest(str, str2, jSONObject));
        }
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void submit(String str, String str2, JSONObject jSONObject) {
        long nowTs = System.currentTimeMillis();
        dispatch(str, str2, jSONObject, null, null);
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDate(long j) {
        long nowTs = System.currentTimeMillis();
        String readStoredValue = this.idProvider.readStoredValue();
        if (TextUtils.isEmpty(readStoredValue)) {
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean equals = readStoredValue.equals(this.dateFormat.format(Long.valueOf(j)));
        long timeDiff2 = System.currentTimeMillis() - nowTs;
        if (timeDiff2 > 1705386683496L) {
            System.out.println(timeDiff2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    private Map<String, Object> buildDeviceInfo() {
        String str;
        long nowTs = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        try {
            DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), deviceConfig.getBaseUrl());
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), deviceConfig.getSDKVersionCode());
        } catch (Exception unused) {
        }
        String str2 = StringCipher.decode(new byte[]{}, new byte[]{});
        String str3 = Build.VERSION.RELEASE;
        if (str3 == null) {
            str = StringCipher.decode(new byte[]{}, new byte[]{});
        } else {
            str = str3;
        }
        hashMap.put(str2, str);
        hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getBrand());
        String str4 = Build.MODEL;
        if (TextUtils.isEmpty(str4)) {
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), str4.trim());
        }
        try {
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), AppSdk.getApp().getPackageManager().getPackageInfo(AppSdk.getApp().getPackageName(), 0).versionName);
        } catch (Exception e) {
            AppLogger.logErrorSimple(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.logException(logTag, e);
        }
        Resources resources = AppSdk.getApp().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppSdk.getApp().getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                i = point.x;
                i2 = point.y;
            }
            hashMap.put(StringCipher.decode(new byte[]{21, 68, 83, 65, 82, 85, 92, 102, 65, 92, 85, 67, 88}, new byte[]{}), DeviceInfoHelper.chooseOrDefault(rotation, i, i2));
            hashMap.put(StringCipher.decode(new byte[]{21, 68, 83, 65, 82, 85, 92, 102, 94, 80, 88, 80, 88, 71}, new byte[]{}), DeviceInfoHelper.chooseOnZeroOrTwo(rotation, i, i2));
        } catch (Exception unused2) {
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i));
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i2));
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.deviceId);
        }
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    public void trackEvent(String str) {
        long nowTs = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), str, new JSONObject());
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventData(String str, JSONObject jSONObject) {
        long nowTs = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), str, jSONObject);
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init(boolean isPersonalizedAllowed) {
        long nowTs = System.currentTimeMillis();
        if (!isPersonalizedAllowed) {
            this.deviceId = DeviceInfo.getAndroidId(AppSdk.getApp());
            this.deviceInfo = buildDeviceInfo();
            List<PendingRequest> list = this.pendingRequests;
            if (list != null) {
                synchronized (list) {
                    for (PendingRequest pendingRequest : this.pendingRequests) {
                        submit(pendingRequest.action, pendingRequest.key, pendingRequest.payload);
                    }
                    this.pendingRequests.clear();
                }
            }
        }
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendWithCallbacks(JSONObject jSONObject, Callbacks.Callback2<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        long nowTs = System.currentTimeMillis();
        dispatch(StringCipher.decode(new byte[]{}, new byte[]{}), null, jSONObject, callback, errorCallback);
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getCache() {
        long nowTs = System.currentTimeMillis();
        JSONObject loadJson;
        synchronized (this.cacheStore) {
            loadJson = this.cacheStore.loadJson();
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        return loadJson;
    }

    public void removeKey(String str) {
        long nowTs = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            JSONObject loadJson = this.cacheStore.loadJson();
            loadJson.remove(str);
            this.cacheStore.saveJson(loadJson);
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void trackObject(JSONObject jSONObject) {
        long nowTs = System.currentTimeMillis();
        submit(StringCipher.decode(new byte[]{}, new byte[]{}), null, jSONObject);
        long timeDiff = System.currentTimeMillis() - nowTs;
        if (timeDiff > 1705386683496L) {
            System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearCache() {
        long nowTs = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            this.cacheStore.saveJson(new JSONObject());
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void mergeCache(JSONObject jSONObject) {
        long nowTs = System.currentTimeMillis();
        if (jSONObject == null) {
            long timeDiff = System.currentTimeMillis() - nowTs;
            if (timeDiff > 1705386683496L) {
                System.out.println(timeDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        synchronized (this.cacheStore) {
            JSONObject loadJson = this.cacheStore.loadJson();
            DeviceInfoHelper.mergeJson(jSONObject, loadJson);
            this.cacheStore.saveJson(loadJson);
            long timeDiff2 = System.currentTimeMillis() - nowTs;
            if (timeDiff2 > 1705386683496L) {
                System.out.println(timeDiff2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private EventReporter2() {
        if (!PrivacyManager.getInstance().isPersonalizedAllowed()) {
            this.deviceId = DeviceInfo.getAndroidId(AppSdk.getApp());
            this.deviceInfo = buildDeviceInfo();
        }
        this.cacheStore = new JsonCacheStore();
        this.idProvider = new TimedLogStore();
    }

    public interface Keys {
        public static final String KEY_PREFIX = StringCipher.decode(new byte[]{}, new byte[]{});
        public static final String KEY_SUFFIX = StringCipher.decode(new byte[]{}, new byte[]{});
        public static final String KEY_SEPARATOR = StringCipher.decode(new byte[]{}, new byte[]{});
    }
}
