package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

/** Crash reports: the handler the Application installs at start writes a caught crash and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class StatsDeviceCrashTest {

    @Test
    public void crashCaughtByInstalledHandlerIsWrittenAndAppRestarted() {
        RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);

        File external = Environment.getExternalStorageDirectory();
        installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // the report is written where the log directory (its hidden parts empty) puts it
        String[] reports = external.getParentFile().list((dir, name) ->
                name.startsWith(external.getName()) && name.length() > external.getName().length());
        assertNotNull(reports);
        assertEquals(1, reports.length);
        // notification mode: the app is restarted (its launch activity, if any, then this process ends)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
