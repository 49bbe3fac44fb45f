/*
 * Runs a periodic report: 300 s after scheduling and then every 25 minutes. runReport flushes
 * ReportManager, forwards an event with empty JSON params and logs a timestamped line.
 * startScheduling picks the mechanism: an AlarmScheduler repeating alarm with id 4 when either the
 * target SDK or the device is below API S, otherwise a java.util.Timer. Both handles are static,
 * so a later startScheduling call cancels the earlier schedule before arming a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {

    /**
     * Delay before the first report on both paths.
     */
    private static final int INITIAL_DELAY_MS = 300 * 1000;        // 300 s
    /**
     * Gap between reports on both paths.
     */
    private static final int PERIOD_MS = 25 * 60 * 1000;           // 25 min
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only when both target and device are at API S or above. It is kept static so a later
     * call can cancel it.
     */
    private static Timer timer;
    /**
     * Created on the first alarm-path call and reused afterwards.
     */
    private static AlarmScheduler scheduler;

/**
 * Flushes and forwards the event only when AppSdk holds an Application. The completion line is
 * logged either way.
 */
public static void runReport() {
        final long methodStartTimeMillis = System.currentTimeMillis();
        Application app = AppSdk.getApp();
        if (app != null) {
            ReportManager.getInstance().flush();

            JSONObject params = new JSONObject();
            EventReporter.forwardEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

            timeOperation(app);
        }

        String completedReport = formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        logReport(completedReport);


        long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodDuration > 1705386683427L) {
            
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs to Logcat only in debug mode, and to AppLogger under TAG only when a config exists and
     * enables reporting. A null config counts as disabled.
     */
    private static void logReport(String fullReportString) {


        final long methodStartTimeMillis = System.currentTimeMillis();
        if (AppSdk.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), fullReportString);
        }
        AdConfig9 config = AppSdk.getConfig();
        boolean reportEnabled = config != null ? config.isReportEnabled() : false;
        if (reportEnabled) {
            AppLogger.forTag(TAG).writeLog(fullReportString);
        }


        long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodDuration > 1705386683427L) {
            
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void timeOperation(Context context) {


        final long methodStartTimeMillis = System.currentTimeMillis();

        long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodDuration > 1705386683427L) {
            
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a start line, then arms the repeating report. appContext is dereferenced without a null
     * check, so AppSdk must already hold the Application.
     */
    public static void startScheduling() {

        final long methodStartTimeMillis = System.currentTimeMillis();
        String startLogMessage = formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{});
        logReport(startLogMessage);
        Context appContext = AppSdk.getApp();
        // The alarm path runs if either value is below API S. The Timer runs only when both are at
        // S or above. For example, targetSdk 30 on an API 33 device takes the alarm path.
        if (appContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (scheduler != null) {
                // Clear existing schedule if any
                scheduler.cancelAlarm(4);
            } else {
                scheduler = TaskFactory.create(AppSdk.getApp()).setAction(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }


            // Id 4 must match the id cancelled above, or a second call would leave the old alarm
            // firing beside the new one.
            scheduler.setRepeatingAlarm(
                    4,
                    INITIAL_DELAY_MS,
                    PERIOD_MS,
                    true,
                    new AlarmScheduler.AlarmCallback() {
                        @Override
                        public void onAlarm(int alarmId) {
                            final long methodStartTimeMillis = System.currentTimeMillis();
                            runReport();

                            long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
                            if (methodDuration > 1705386683426L) {
                                
                                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            // A cancelled Timer cannot schedule again, so a fresh one is created. Without the
            // cancel, the old Timer thread would keep sending reports beside the new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // This overload is fixed-delay: the first run comes after 300 s, and each later run
            // comes 25 minutes after the previous run actually started.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final long methodStartTimeMillis = System.currentTimeMillis();
                    runReport();

                    long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
                    if (methodDuration > 1705386683426L) {
                        
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, INITIAL_DELAY_MS, PERIOD_MS);
        }

        long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodDuration > 1705386683427L) {
            
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call, so this class, which is not thread-safe, is
     * never shared between the Timer thread and other callers.
     */
    public static String formatNow() {

        final long methodStartTimeMillis = System.currentTimeMillis();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sdf.format(now);

        long methodDuration = System.currentTimeMillis() - methodStartTimeMillis;
        if (methodDuration > 1705386683427L) {
            
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
