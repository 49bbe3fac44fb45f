/*
 * Schedules one-shot and repeating alarms through the system AlarmManager and routes each firing
 * back to a callback chosen by an integer id. Each alarm is a broadcast PendingIntent for the
 * scheduler's action, carrying the id as an extra. The constructor registers an inner receiver for
 * that action, so an alarm can only be delivered once a scheduler exists. The SparseArray alarms
 * is shared state: the set methods add entries, the receiver looks up the id, drops one-shot
 * entries, re-arms repeating ones and invokes the callback, and cancelAlarm removes entries.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Returned by getIntExtra when the broadcast carries no id extra.
     */
    public static final int INVALID_ID = -1;
    private static final String extraKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Keyed by alarm id; setting an id again replaces its entry.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();
    private Context context;
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registered in the constructor so that any alarm set afterwards has a receiver for its
        // action.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * A null callback throws IllegalArgumentException before anything is scheduled; other failures
     * are caught and printed, and because the entry is stored last, an alarm that failed to
     * schedule leaves no entry.
     */
    public void setAlarm(int id, long delayMs, boolean wakeup, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraKey, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id doubles as the request code, so distinct ids give distinct PendingIntents,
            // while FLAG_UPDATE_CURRENT makes a reused id refresh the existing one with the new
            // extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // RTC alarm types take an absolute wall-clock time: with now at 1,000,000 ms and
            // delayMs 5,000, the alarm fires at 1,005,000.
            long delta = System.currentTimeMillis() + delayMs;
            // RTC_WAKEUP wakes the device to deliver the alarm; RTC waits until the device is
            // awake.
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(alarmType, delta, pendingIntent);
            // Type and interval are zero because one-shot entries are removed when they fire and
            // are never re-armed.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from a successful set until the id is cancelled or its one-shot alarm fires.
     */
    public boolean hasAlarm(int id) {
        boolean ret = alarms.get(id) != null;
        return ret;
    }

    /**
     * initDelay sets the first firing and delayMs the period after it; the null check and error
     * handling match setAlarm.
     */
    public void setRepeatingAlarm(int id, long initDelay, long delayMs, boolean wakeup, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraKey, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long delta = System.currentTimeMillis() + initDelay;
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // From M on, a single exact idle-allowed alarm is set and the receiver re-arms it
            // after each firing; on KitKat a window of delayMs starting at the trigger time is
            // used; only older releases get a true setRepeating.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, delta, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, delta, delayMs, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, delta, delayMs, pendingIntent);
            }

            // The interval is kept so the receiver can compute the next trigger as now plus
            // delayMs.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, true, alarmType, delayMs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels each stored PendingIntent with the system; entries are not removed from alarms.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); ++i) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
    }

    /**
     * Unknown ids are ignored.
     */
    public void cancelAlarm(int id) {
        AlarmEntry entry = alarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.intent);
            alarms.remove(id);
        }
    }

    public static interface AlarmCallback {
        public void onAlarm(int id);
    }

    /**
     * An inner class, so it reads the enclosing scheduler's action, alarms and alarmManager.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String incomingAction = intent.getAction();
            // Broadcasts for any other action are ignored before the id is read.
            if (action.equals(incomingAction)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), INVALID_ID);
                // An id with no entry, such as INVALID_ID from a missing extra or an already
                // cancelled alarm, is ignored.
                AlarmEntry entry = alarms.get(id);
                if (entry != null) {
                    // A one-shot entry is removed before its callback runs, so inside the callback
                    // hasAlarm returns false and the same id can be set again.
                    if (!entry.repeating) {
                        alarms.remove(id);
                    } else {
                        // exact alarms fire once, so a repeating entry is scheduled again here
                        try {
                            // Before KitKat nothing is re-armed, because setRepeating already
                            // repeats; a failure to re-arm is swallowed so the callback still
                            // runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.interval, entry.intent);
                            }
                        } catch (Throwable t) {
                        }
                    }
                    // Runs on the main thread, which delivers broadcasts to a receiver registered
                    // without a handler, after any re-arming.
                    entry.callback.onAlarm(id);
                }
            }
        }
    }

    /**
     * Per-id record: the PendingIntent to cancel or re-arm, the callback, and for repeating alarms
     * the period in ms.
     */
    public class AlarmEntry {
        public PendingIntent intent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback cb, boolean rep, int t, long iv) {
            this.intent = pendingIntent;
            this.callback = cb;
            this.repeating = rep;
            this.type = t;
            this.interval = iv;
        }
    }
}
