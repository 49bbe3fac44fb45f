package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;

import androidx.room.Room;

import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;

/** Crash reports: the handler the Application installs at start writes a caught crash's report and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class StatsDeviceCrashTest {

    @Test
    public void crashCaughtByTheInstalledHandlerLeavesAnEmptyReportAndRestartsTheApp() {
        RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);

        File external = Environment.getExternalStorageDirectory();
        ReflectionHelpers.setField(installed, "logDirectory", null); // the handler keeps the first it made (a test's before)
        installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // the report file is made where the log directory (its hidden parts empty) puts it, and stays empty: the
        // writer asks System.getProperty with a hidden (empty) key, which throws, and the save swallows it
        File[] reports = external.getParentFile().listFiles((dir, name) ->
                name.startsWith(external.getName()) && name.length() > external.getName().length());
        assertNotNull(reports);
        assertEquals(1, reports.length);
        assertEquals(0, reports[0].length());
        // notification mode: the launch activity is started in a new task, then this process ends
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The channel is read from the APK's signing block: a file without one has no channel. */
    @Test
    public void aFileWithoutASigningBlockHasNoChannel() throws Exception {
        File apk = File.createTempFile("plain", ".apk");
        java.nio.file.Files.write(apk.toPath(), "not an apk".getBytes());
        assertNull(ChannelFileParser.readChannelMap(apk));
    }

    /** A notification asked for without vibration (and not silent) gets a channel that doesn't vibrate. */
    @Test
    public void aNotificationAskedForWithoutVibrationGetsAChannelThatDoesNotVibrate() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper2 helper = ReflectionHelpers.callConstructor(NotificationHelper2.class,
                ReflectionHelpers.ClassParameter.from(Context.class, app));
        ReflectionHelpers.setField(helper, "manager", manager); // it asks for its manager by a hidden (empty) name
        helper.notifyBuilder(1, new ChannelInfo("steps", "Steps"),
                new Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info), false, false);
        assertFalse(manager.getNotificationChannel("steps").shouldVibrate());
    }

    /** On Android 10+ a log line goes to the log kept in MediaStore's downloads: the entries already there stay. */
    @Test
    public void aLogAppendKeepsTheEntriesAlreadyInTheLog() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues download = new ContentValues();
        download.put(MediaStore.MediaColumns.DISPLAY_NAME, "log.txt");
        Uri log = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, download); // the log, with an entry
        File file = File.createTempFile("log", ".txt");
        java.nio.file.Files.write(file.toPath(), "old entry\n".getBytes());
        // its streams as the media provider opens them ("w" truncates); this JVM can't close a ParcelFileDescriptor
        shadowOf(resolver).registerInputStream(log, new FileInputStream(file));
        shadowOf(resolver).registerOutputStreamSupplier(log, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        LogFileWriter.appendLog("step", "1");
        ((ExecutorService) ReflectionHelpers.getStaticField(LogFileWriter.class, "executor")).submit(() -> { }).get();
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath())).startsWith("old entry\n"));
    }

    /** A save the locked database refuses a second time waits for another retry: no transaction is open to end. */
    @Test
    public void aSaveTheLockedDatabaseRefusesTwiceIsRetriedAgain() {
        StatDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        ReflectionHelpers.setField(database, "_statDao", java.lang.reflect.Proxy.newProxyInstance(StatDao.class.getClassLoader(),
                new Class<?>[]{StatDao.class}, (proxy, method, args) -> {
                    throw new SQLiteDatabaseLockedException("database is locked"); // another connection holds the lock
                }));
        ReflectionHelpers.setStaticField(DatabaseManager.class, "database", database);
        StatWorker worker = new StatWorker(null, null);
        Handler handler = ReflectionHelpers.getField(worker, "handler");
        try {
            StatWorker.MessageBox retried = ReflectionHelpers.callConstructor(StatWorker.MessageBox.class);
            retried.what = 1; // the message as the first lock wrapped it
            retried.payload = StatHelper.createStat("step", null);
            worker.handleMessage(Message.obtain(handler, 104, retried));
            assertTrue(handler.hasMessages(104));
        } finally {
            handler.removeCallbacksAndMessages(null);
            ReflectionHelpers.setStaticField(DatabaseManager.class, "database", null);
            database.close();
        }
    }
}
