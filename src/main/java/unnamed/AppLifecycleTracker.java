/*
 * Reports an event when an activity starts after the app has been away longer than a set interval.
 * onActivityPaused stamps the pause time into sessionTimer. onActivityStarted compares the current
 * time with that stamp through isClockSkewed. When the gap is larger, it checks deviceIdStore,
 * updates launchState, and sends an event with the activityStarted flag and the activity's class
 * name. Every callback also times its own body and prints the duration only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * False until the first start event is reported, then true for the life of this tracker, so
     * each payload shows whether an earlier report was sent.
     */
    private boolean activityStarted = false;

    private TimedLogStore deviceIdStore = new TimedLogStore();
    private TimedStore2 launchState = new TimedStore2();
    /**
     * Shared by onActivityPaused, which writes the pause time, and isClockSkewed, which reads that
     * time and the interval.
     */
    private SessionTimer sessionTimer = new SessionTimer();

    /**
     * Only when the stored value is null or empty does it pass the current time, formatted by
     * DateFormatHelper, to deviceIdStore.logElapsed; a non-empty value is left alone.
     */
    private void ensureDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = deviceIdStore.readStoredValue();
        if (TextUtils.isEmpty(deviceId)) {
            deviceIdStore.logElapsed(DateFormatHelper.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Prints only above the fixed threshold; every method here ends with this same timing
        // check.
        if (elapsedTime > 1705386683494L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    

    // True when more time than the configured interval has passed since the last pause.
    private boolean isClockSkewed() {
        long startTime = System.currentTimeMillis();
        // The current time is clamped to at least the fixed floor constant, and the absolute
        // difference counts a pause stamp later than now as a gap too. For example, now 100000
        // with last pause 40000 gives 60000, which beats an interval of 30000, so the result is
        // true.
        long elapsedSinceLast = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getLastPauseTime());
        boolean result = elapsedSinceLast > sessionTimer.getInterval();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683494L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startMillis = System.currentTimeMillis();

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startMillis = System.currentTimeMillis();

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // Stamps every pause, so a start that follows within the interval reports nothing.
        sessionTimer.setLastPauseTime(System.currentTimeMillis());
        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startMillis = System.currentTimeMillis();

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startMillis = System.currentTimeMillis();
        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startMillis = System.currentTimeMillis();
        try {
            if (isClockSkewed()) {
                ensureDeviceId();
                if (launchState.timedCheck()) {
                    launchState.timedSave(false);
                }

                JSONObject eventData = new JSONObject();
                // The flag is written as it stood before this report, so it is false only in the
                // first payload.
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStarted);

                // Guarded on its own, so a failure here still sends the event without the class
                // name.
                try {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                    // Ignore exception
                }

                EventReporter2.getInstance().trackEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
                // Set only after the event is sent. A JSONException while building the payload
                // jumps to the catch below and leaves the flag unchanged.
                activityStarted = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startMillis = System.currentTimeMillis();

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683494L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
