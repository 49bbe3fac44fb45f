/*
 * Tracks battery state from system broadcasts, passes each update to registered listeners, and
 * keeps a stored running total of time spent charging. The single instance registers one receiver
 * in init. Each broadcast builds or updates a BatteryState, sets the charging flag and queues a
 * store update on a single-thread executor, so reads and writes of BatteryStore run one at a time
 * in the order they were queued. A one-second handler loop started by init adds elapsed time while
 * charging. Other methods read a device value by reflection and derive a score from the age of
 * files on external storage.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.annotation.JSONField;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Obtained through getInstance; appContext and timeSource stay null until init runs, and the
 * receiver, tick loop and store methods all read them.
 */
public class BatteryMonitor {
    /**
     * Status codes written into BatteryState.status; a fresh BatteryState holds -1, which matches
     * none of them.
     */
    public static final int STATE_DISCHARGING = 0;
    public static final int STATE_CHARGING = 1;
    public static final int STATE_POWER_CONNECTED = 2;
    public static final int STATE_POWER_DISCONNECTED = 3;
    public static final int STATE_FULL = 4;
    public static final int STATE_UNKNOWN = 5;
    private static final String STORE_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single worker thread means the read-modify-write steps on BatteryStore never overlap and
     * apply in the order they were queued.
     */
    private final ExecutorService executor;
    private final IntentFilter intentFilter = new IntentFilter();
    private final List<BatteryStateListener> listeners = new ArrayList<>();
    /**
     * The last state passed to listeners; it is replaced after each broadcast, and addListener
     * reads it for its snapshot.
     */
    private BatteryState currentState;
    private Context appContext;
    private Handler handler;
    /**
     * Set by the receiver from the status actions; tick only adds charge time while it is true,
     * and addListener maps it to STATE_FULL or STATE_UNKNOWN.
     */
    private boolean charging;
    private TimeSource timeSource;
    private boolean isDebug = false;
    /**
     * The sticky intent returned by registerReceiver in init, or null if none was pending;
     * isPluggedIn reads it.
     */
    private Intent lastIntent;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (null == intent) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            Bundle bundle = intent.getExtras();
            // Starts from the previous state so that fields missing from this intent keep their
            // old values; that object is changed in place unless both level and scale arrive.
            BatteryState batteryState = currentState;
            if (batteryState == null) {
                batteryState = new BatteryState();
            }
            int level = -1;
            int voltage = -1;
            int temperature = -1;
            int scale = -1;
            String levelPercent;
            if (bundle != null) {
                level = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                voltage = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                temperature = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                scale = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // With both level and scale present, a new state replaces the old one, so voltage
                // and temperature from earlier broadcasts are dropped unless this intent carries
                // them. Integer math: level 57 and scale 100 give 57, and level 150 and scale 200
                // give 75.
                if (level != -1 && scale != -1) {
                    levelPercent = (level * 100 / scale) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    batteryState = new BatteryState();
                    batteryState.level = level;
                    batteryState.scale = scale;
                    batteryState.levelPercent = levelPercent;
                }
                if (voltage != -1 && temperature != -1) {
                    // The raw integers are scaled before formatting, so 4200 becomes 4.2 and 315
                    // becomes 31.5; both must be present, or neither is set.
                    batteryState.voltage = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(voltage / 1000.0);
                    batteryState.temperature = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(temperature / 10.0);
                }
            }


            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                int status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Full counts as charging here, so a full battery reported on this action keeps
                // adding charge time.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                if (isCharging) {
                    batteryState.status = STATE_CHARGING;
                    charging = true;
                    // Adds the time since the last stored stamp; the discharging branch clears the
                    // stamp so that the next charge starts a new interval instead of counting the
                    // gap.
                    updateChargeTimeAsync();
                } else {
                    batteryState.status = STATE_DISCHARGING;
                    charging = false;
                    clearStartTimeAsync();
                }
            } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Connect and disconnect only set the status; charging stays as the status action
                // left it.
                batteryState.status = STATE_POWER_CONNECTED;
            } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                batteryState.status = STATE_POWER_DISCONNECTED;
            } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                batteryState.status = STATE_FULL;
                // Marks the device as charging and only restamps lastChargingTime to now, without
                // adding the elapsed interval to the total.
                charging = true;
                scheduleSave();
            } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                batteryState.status = STATE_UNKNOWN;
                charging = false;
                clearStartTimeAsync();
            }

            // Listeners get the state before it becomes currentState, so inside a callback
            // currentState still holds the previous object unless that object was changed in
            // place.
            notifyListeners(batteryState);
            currentState = batteryState;
        }


    };

    /**
     * Reads the sticky intent captured at init, not later broadcasts, so it needs init to have
     * stored a non-null intent.
     */
    private boolean isPluggedIn() {
        int plugged = lastIntent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        return plugged == BatteryManager.BATTERY_STATUS_CHARGING
                || plugged == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Runs once, when SingletonHolder is first loaded; the handler binds to the looper of that
     * calling thread, so the first getInstance call should come from a thread that has one.
     */
    private BatteryMonitor() {
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.myLooper());
    }

    public static BatteryMonitor getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Stamps the start of a charging interval without touching the accumulated total.
     */
    private void saveStartTime() {
        BatteryStore store = BatteryStore.getCache(appContext);
        store.lastChargingTime = timeSource.currentTime();
        BatteryStore.saveCache(appContext, store);
    }

    /**
     * Zeroes the total and restamps it to now, so counting restarts from this moment if charging
     * continues.
     */
    private void resetChargeTime() {
        BatteryStore store = BatteryStore.getCache(appContext);
        store.chargingTime = 0;
        store.lastChargingTime = timeSource.currentTime();
        BatteryStore.saveCache(appContext, store);
    }

    /**
     * Folds elapsed time into the total. With a stamp of 5000 and a time of 6000, it adds 1000 and
     * stamps 6000. A cleared stamp of -1 is first set to now, so that call adds 0. A clock that
     * moves backward makes the delta negative, which is why the total is clamped at zero.
     */
    private void updateChargeTime() {
        BatteryStore store = BatteryStore.getCache(appContext);
        long time = timeSource.currentTime();
        if (store.lastChargingTime == -1) {
            store.lastChargingTime = time;
        }
        store.chargingTime += (time - store.lastChargingTime);
        if (store.chargingTime < 0) {
            store.chargingTime = 0;
        }
        store.lastChargingTime = time;
        String chargeTimes = StringDecoder.decode(new byte[]{}, new byte[]{}) + store.chargingTime;
        BatteryStore.saveCache(appContext, store);
    }

    private void clearStartTime() {
        BatteryStore store = BatteryStore.getCache(appContext);
        store.lastChargingTime = -1;
        BatteryStore.saveCache(appContext, store);
    }

    /**
     * Public entry point; it is queued on the executor so it cannot interleave with tick updates.
     */
    public void resetChargeTimeAsync() {
        executor.execute(() -> {
            resetChargeTime();
        });
    }

    private void scheduleSave() {
        executor.execute(() -> {
            saveStartTime();
        });
    }

    private void updateChargeTimeAsync() {
        executor.execute(() -> {
            updateChargeTime();
        });
    }

    private void clearStartTimeAsync() {
        executor.execute(() -> {
            clearStartTime();
        });
    }

    /**
     * Reads on the caller's thread and bypasses the executor, so updates still queued there are
     * not yet reflected.
     */
    public long getChargeTime() {
        BatteryStore store = BatteryStore.getCache(appContext);
        return store.chargingTime;
    }

    /**
     * Posts a single re-notification 30 seconds later and does not reschedule itself.
     */
    private void scheduleRefresh() {
        handler.postDelayed(() -> {
            notifyCurrentState();
        }, 30 * 1000);
    }

    private void notifyCurrentState() {
        notifyListeners(currentState);
    }

    /**
     * Loads a class by name, builds it with the app context and calls a no-argument method whose
     * result must unbox to a double. Any failure, such as a missing class or method, is printed
     * and leaves the value at 0. The value is then joined with a suffix string.
     */
    public String readVendorValue() {
        double health = 0;
        String className = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Constructor<?> conStructor = Class.forName(className).
                    getConstructor(Context.class);
            Object batteryProxy = conStructor.newInstance(appContext);
            Method getHealth = Class.forName(className).
                    getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            health = (double) getHealth.invoke(batteryProxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(health + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loses one point for each whole 20 days since the oldest file date, with a floor of 0. For
     * 430 days, 430/20 = 21, so the score is 79. Returns -1 when external storage is not in the
     * expected state.
     */
    public int getHealthScore() {
        Date firstDate = getOldestFileDate();
        if (null != firstDate) {
            return Math.max(100 - (int) ((System.currentTimeMillis() - firstDate.getTime()) / (24 * 60 * 60 * 1000)) / 20, 0);
        }
        return -1;
    }

    /**
     * Adds the listener without checking for duplicates. It then sends all listeners a snapshot
     * that holds only level, percent and scale from currentState, with status FULL when charging
     * and UNKNOWN otherwise.
     */
    public void addListener(BatteryStateListener batteryStateListener) {
        listeners.add(batteryStateListener);
        BatteryState state = new BatteryState();
        if (currentState != null) {
            state.level = currentState.level;
            state.levelPercent = currentState.levelPercent;
            state.scale = currentState.scale;
        } else {
            if (isDebug) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
        if (charging) {
            state.status = STATE_FULL;
        } else {
            state.status = STATE_UNKNOWN;
        }

        notifyListeners(state);
    }

    private void notifyListeners(BatteryState state) {
        // Indexed loop over the shared list; the callbacks run on whichever thread delivered the
        // broadcast or handler message.
        for (int batteryUsage = 0; batteryUsage < listeners.size(); ++batteryUsage) {
            listeners.get(batteryUsage).onBatteryStateChanged(state);
        }
    }

    /**
     * Runs every second on the handler and reposts itself, so the loop continues until
     * removeListener clears the handler.
     */
    private void tick() {
        if (charging) {
            updateChargeTimeAsync();
        }

        scheduleTick();
    }

    private void scheduleTick() {
        handler.postDelayed(() -> {
            tick();
        }, 1000);
    }

    /**
     * On API 21 and later, the first level comes straight from the capacity property, with scale
     * fixed at 100.
     */
    public void init(Context context, TimeSource iExtensionMethod, boolean isDebug) {
        this.isDebug = isDebug;
        currentState = new BatteryState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (batteryManager != null) {
                currentState.level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                currentState.scale = 100;
                currentState.levelPercent = currentState.level + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // timeSource and appContext are assigned before the stamp clear is queued and the receiver
        // is registered, because both paths read them.
        this.timeSource = iExtensionMethod;
        this.appContext = context.getApplicationContext();
        // Drops any stamp left from an earlier run, so the first charging update starts with a
        // zero delta.
        clearStartTimeAsync();
        // May deliver a sticky broadcast to the receiver and returns it; the tick loop starts
        // afterward.
        Intent intent = context.registerReceiver(batteryReceiver, intentFilter);
        lastIntent = intent;
        scheduleTick();
    }

    /**
     * Starts from now and keeps the earliest lastModified among the directory's entries, so an
     * empty or unlistable directory yields the current time. Returns null when external storage is
     * not in the expected state.
     */
    public Date getOldestFileDate() {
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File directory = new File(Environment.getExternalStorageDirectory().getPath()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            File[] files = directory.listFiles();// 遍历文件及文件夹;
            Date lastFile = new Date();
            if (files != null) {
                for (int batteryUsage = 0; batteryUsage < files.length; batteryUsage++) {
                    Date tempDate = new Date(files[batteryUsage].lastModified());
                    if (tempDate.before(lastFile)) {
                        lastFile = tempDate;
                    }
                }
            }

            return lastFile;
        }
        return null;
    }

    /**
     * When the last listener leaves, all pending handler callbacks are dropped, including the tick
     * loop and any refresh; only init starts the tick loop again.
     */
    public void removeListener(BatteryStateListener batteryStateListener) {
        listeners.remove(batteryStateListener);
        if (listeners.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Leaves the tick loop and executor running, so charge time keeps updating while the charging
     * flag stays set.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(batteryReceiver);
    }

    /**
     * Holder idiom: the instance is built when this class is first loaded by getInstance, under
     * the JVM's class-initialisation locking.
     */
    public static class SingletonHolder {
        private static final BatteryMonitor INSTANCE = new BatteryMonitor();

        private SingletonHolder() {
        }

        public static BatteryMonitor getInstance() {
            return INSTANCE;
        }
    }

    public interface BatteryStateListener {
        void onBatteryStateChanged(BatteryState batteryState);
    }

    /**
     * Supplies the timestamps for the charge-time stamps; the stored totals use whatever unit it
     * returns.
     */
    public interface TimeSource {
        long currentTime();
    }

    public static class BatteryState {
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "level")
        public int level;
        @JSONField(name = "scale")
        public int scale;
        @JSONField(name = "voltage")
        public String voltage;
        @JSONField(name = "temperature")
        public String temperature;
        @JSONField(name = "levelPercent")
        public String levelPercent;

        /**
         * Defaults: status -1, which matches no STATE_ constant, level 1 and scale 100.
         */
        public BatteryState() {
            status = -1;
            level = 1;
            scale = 100;
            levelPercent = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scale + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.levelPercent + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.temperature + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.voltage + '}';
        }
    }
}
