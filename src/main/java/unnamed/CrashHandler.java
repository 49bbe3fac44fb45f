/*
 * Catches uncaught exceptions for the whole process, writes a crash report to a file and then
 * either hands the crash to the previous handler or restarts the process. register saves the
 * previous default handler, installs this object and keeps the context. On a crash,
 * uncaughtException restores that handler first. reportException then fills the shared
 * reportProperties with package, build, storage and memory details, custom info and the
 * stack-trace chain, and saveCrashReport appends them to a timestamped file. reportingMode decides
 * the ending: SILENT forwards to the saved handler, TOAST waits four seconds and then restarts,
 * and any other mode restarts at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance and then reused.
     */
    private static CrashHandler sInstance;
    /**
     * Static, so every instance shares it; setReportUrl must run before uploadReport, which builds
     * its URL from it.
     */
    private static Uri reportUrl;
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Each constant is decoded once when the class loads; most of the KEY_ values are used as keys
     * in reportProperties.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_RESERVED = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_MODEL = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_BOARD = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_BRAND = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_HOST = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_ID = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_PHONE_MODEL = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_TAGS = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_USER = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_CUSTOM_INFO = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String CRASH_MARKER_A = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String CRASH_MARKER_B = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String OTHER_MARKER = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_CHANNEL = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * The public constants are shared with callers: CRASH_FILE_PREFIX starts the names of reports
     * saved while KEY_SILENT_FLAG is set, and isAllCrashFiles tests for it.
     */
    public static final String KEY_CRASH_ID = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String CRASH_FILE_PREFIX = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String CRASH_FILE_SUFFIX = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_REPORT_ID = StringDecoder.decode(new byte[0], new byte[0]);
    private Context context;
    /**
     * The handler that was installed before register ran; it is null until then, and SILENT mode
     * calls it directly.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Reused by every report: each report overwrites the same keys, and nothing here removes a key
     * once it has been put, including KEY_SILENT_FLAG.
     */
    private Properties reportProperties = new Properties();
    /**
     * Public and changed through addCustomInfo; buildCustomInfo joins it into each report.
     */
    public Map<String, String> customInfo = new HashMap<>();
    private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    private String logDirectory = null;
    /**
     * These flags are set by saveCrashReport and cleared by reportException before each save;
     * either flag stops the onCrashHandled callback.
     */
    private boolean crashMarkerFound = false;
    private boolean otherMarkerFound = false;

    /**
     * The synchronized method and the inner block lock the same class monitor, which is reentrant,
     * so at most one instance is created.
     */
    public static synchronized CrashHandler getInstance() {
        CrashHandler crashHandler;
        synchronized (CrashHandler.class) {
            if (sInstance == null) {
                sInstance = new CrashHandler();
            }
            crashHandler = sInstance;
        }
        return crashHandler;
    }

    /**
     * Free bytes equal available blocks times block size; both are widened to long before
     * multiplying, because for example 1,000,000 blocks × 4096 = 4,096,000,000 would overflow an
     * int.
     */
    public static long getAvailableStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
    }

    /**
     * Passes the path to FileUtil.readFileToString and FileUtil.lastSegment; both return values
     * are discarded, and context is not read. ReportSenderThread.run calls this with its fileName.
     */
    private void initLogging(Context context, String path) {
        FileUtil.readFileToString(path);
        FileUtil.lastSegment(path);
    }

    /**
     * Static bridge that lets the inner ReportSenderThread call the private initLogging.
     */
    public static void startLogging(CrashHandler handler, Context context, String path) {
        handler.initLogging(context, path);
    }

    /**
     * Total bytes equal the block count times the block size, again widened to long first.
     */
    public static long getTotalStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return ((long) stat.getBlockCount()) * ((long) stat.getBlockSize());
    }

    /**
     * Static accessor used by ReportSenderThread to read the outer context.
     */
    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    /**
     * Builds one line per entry: the key, a decoded separator, the value and '\n'. Lines follow
     * HashMap iteration order, not insertion order, and an empty map gives "".
     */
    private String buildCustomInfo() {
        String customInfoString = "";
        for (Map.Entry<String, String> customInfoEntry : this.customInfo.entrySet()) {
            customInfoString = (((customInfoString + customInfoEntry.getKey()) + StringDecoder.decode(new byte[0], new byte[0])) + customInfoEntry.getValue()) + '\n';
        }
        return customInfoString;
    }

    /**
     * Any exception is logged and ends collection early, so keys put before the failure stay in
     * reportProperties.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                Properties properties = this.reportProperties;
                String key = KEY_VERSION_NAME;
                String versionName = info.versionName;
                // A null versionName is replaced by a decoded default, so the stored value is
                // never null.
                properties.put(key, versionName == null ? StringDecoder.decode(new byte[0], new byte[0]) : versionName);
                this.reportProperties.put(KEY_VERSION_CODE, "" + info.versionCode);
            } else {
                this.reportProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[0], new byte[0]));
            }
            // The package name is always put here, which replaces the placeholder put in the else
            // branch above.
            this.reportProperties.put(KEY_PACKAGE_NAME, context.getPackageName());
            this.reportProperties.put(KEY_MODEL, Build.MODEL);
            this.reportProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.reportProperties.put(KEY_BOARD, Build.BOARD);
            this.reportProperties.put(KEY_BRAND, Build.BRAND);
            this.reportProperties.put(KEY_DEVICE, Build.DEVICE);
            this.reportProperties.put(KEY_DISPLAY, Build.DISPLAY);
            this.reportProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.reportProperties.put(KEY_HOST, Build.HOST);
            this.reportProperties.put(KEY_ID, Build.ID);
            this.reportProperties.put(KEY_PHONE_MODEL, Build.MODEL);
            int ver = AppUtils2.getVersionCode(context, context.getPackageName());
            // The product value combines Build.PRODUCT, two decoded strings and the version code
            // returned by AppUtils2.
            this.reportProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + ver);
            this.reportProperties.put(KEY_TAGS, Build.TAGS);
            this.reportProperties.put(KEY_BUILD_TIME, "" + Build.TIME);
            this.reportProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            this.reportProperties.put(KEY_USER, Build.USER);
            this.reportProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorageSize());
            this.reportProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorageSize());
            this.reportProperties.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // MemoryMonitor is given the field this.context, not the parameter; when called from
            // reportException the two are the same object.
            String memoryInfo = new MemoryMonitor(this.context).describeMemory();
            if (memoryInfo != null) {
                this.reportProperties.put(KEY_CHANNEL, memoryInfo);
            } else {
                this.reportProperties.put(KEY_CHANNEL, StringDecoder.decode(new byte[0], new byte[0]));
            }
            this.reportProperties.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes, and dividing twice by 1024 gives whole mebibytes, for example
            // 268,435,456 → 256, followed by a decoded suffix.
            this.reportProperties.put(KEY_MAX_MEMORY, Integer.toString((int) ((Runtime.getRuntime().maxMemory() / 1024) / 1024)) + StringDecoder.decode(new byte[0], new byte[0]));
        } catch (Exception e) {
            LottieLogger2.error(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]), e);
        }
    }

    /**
     * Returns the written path, or null if anything throws; this includes a missing
     * KEY_STACK_TRACE, since contains on null throws inside the try.
     */
    private String saveCrashReport() {
        try {
            String logTag = LOG_TAG;
            LottieLogger2.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            long timestamp = System.currentTimeMillis();
            String marker = this.reportProperties.getProperty(KEY_SILENT_FLAG);
            // The name is made of the log directory, the prefix only when the silent flag is
            // present, a decoded separator, the current milliseconds and the suffix; the stream
            // opens in append mode.
            String fileName = getLogDirectory() + ((marker == null) ? "" : CRASH_FILE_PREFIX) + StringDecoder.decode(new byte[0], new byte[0]) + timestamp + CRASH_FILE_SUFFIX;
            FileOutputStream fos = new FileOutputStream(new File(fileName), true);
            LottieLogger2.info(logTag, fileName, this);
            String stracktrace = this.reportProperties.getProperty(KEY_STACK_TRACE);
            // A trace with both A markers sets crashMarkerFound; the other marker is checked only
            // if the A pair is not found.
            if (stracktrace.contains(CRASH_MARKER_A) && stracktrace.contains(CRASH_MARKER_B)) {
                this.crashMarkerFound = true;
            } else if (stracktrace.contains(OTHER_MARKER)) {
                this.otherMarkerFound = true;
            }
            // replaceAll reads its first argument as a regular expression; every match becomes a
            // newline before the properties are written.
            this.reportProperties.setProperty(KEY_STACK_TRACE, stracktrace.replaceAll(StringDecoder.decode(new byte[0], new byte[0]), "\n"));
            writeProperties(fos, this.reportProperties);
            fos.flush();
            fos.close();
            return fileName;
        } catch (Exception e) {
            LottieLogger2.error(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]), e);
            return null;
        }
    }

    public static Context setContext(CrashHandler handler, Context context) {
        handler.context = context;
        return context;
    }

    /**
     * Built once and cached: the external-storage root, a decoded segment, the dialog's directory
     * name, then two decoded segments. Later changes to the dialog's name are not seen, and the
     * result of mkdirs is ignored.
     */
    private String getLogDirectory() {
        if (this.logDirectory == null) {
            this.logDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[0], new byte[0]);
            this.logDirectory += DialogHolder.getInstance().getDialog().getDirectoryName();
            this.logDirectory += StringDecoder.decode(new byte[0], new byte[0]);
            this.logDirectory += StringDecoder.decode(new byte[0], new byte[0]);
            File dir = new File(this.logDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return this.logDirectory;
    }

    /**
     * Puts three fixed fields into the caller's Properties object, changing it, and then posts it
     * as a form to reportUrl through TrustAllHttpClient.postForm.
     */
    private static void uploadReport(Context context, Properties reportProperties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        reportProperties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        reportProperties.put(StringDecoder.decode(new byte[0], new byte[0]), "");
        reportProperties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        URL url = new URL(reportUrl.toString());
        LottieLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + url.toString());
        TrustAllHttpClient.postForm(reportProperties, url);
    }

    /**
     * An existing key is replaced; the value goes into the next report.
     */
    public void addCustomInfo(String fieldName, String fieldData) {
        this.customInfo.put(fieldName, fieldData);
    }

    public void handleException(Throwable e) {
        reportException(e, this.reportingMode);
    }

    /**
     * A null mode falls back to the configured one, and a null throwable is replaced by a new
     * Exception so that a trace is still written.
     */
    public void reportException(Throwable e, ReportingInteractionMode reportingMode) {
        if (reportingMode == null) {
            reportingMode = this.reportingMode;
        }
        if (e == null) {
            e = new Exception(StringDecoder.decode(new byte[0], new byte[0]));
        }
        collectDeviceInfo(this.context);
        this.reportProperties.put(KEY_CUSTOM_INFO, buildCustomInfo());
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        Throwable current = e;
        // Writer.append writes "null" when the message is null, so the trace text always has a
        // first part.
        printWriter.append(current.getMessage());
        current.printStackTrace(printWriter);
        LottieLogger2.getStackTraceString(current);
        // printStackTrace already prints "Caused by" sections, so each cause appears there and
        // again as its own full trace.
        for (Throwable cause = current.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        this.reportProperties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();
        // Cleared before saving so that markers from an earlier report cannot suppress this
        // report's callback.
        this.crashMarkerFound = false;
        this.otherMarkerFound = false;
        String filename = saveCrashReport();
        LottieLogger2.info(LOG_TAG, filename, this);
        // The callback runs only when neither marker matched and the mode is SILENT or TOAST; it
        // receives null, not the saved file name.
        if (!this.crashMarkerFound && !this.otherMarkerFound) {
            if (reportingMode == ReportingInteractionMode.SILENT || reportingMode == ReportingInteractionMode.TOAST) {
                onCrashHandled(this.context, null);
            }
        }
    }

    /**
     * Does nothing if register never ran; otherwise a crash during handling goes to the previous
     * handler rather than back here.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Must run before any crash, since uncaughtException uses the context and the saved handler; a
     * second call would save this instance as the previous handler.
     */
    public void register(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Writes a header made of a decoded string, the current Date and the line separator, then one
     * key=value line per entry with no escaping; for example key k and value v give "k=v" followed
     * by the separator. A null Properties writes nothing.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // The line separator comes from a decoded system-property name and falls back to "\n" when
        // that property is unset.
        String property = System.getProperty(StringDecoder.decode(new byte[0], new byte[0]));
        if (property == null) {
            property = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[0], new byte[0]));
        writer.write(StringDecoder.decode(new byte[0], new byte[0]));
        writer.write(new Date().toString());
        writer.write(property);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // Keys and values are cast to String, so a non-String entry would throw
            // ClassCastException.
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(property);
            writer.write(sb.toString());
            sb.setLength(0);
        }
        // The writer is flushed but not closed, so the caller still owns the stream and closes it.
        writer.flush();
    }

    /**
     * A null mode is accepted; reportException then keeps null and matches neither SILENT nor
     * TOAST.
     */
    public void setReportingMode(ReportingInteractionMode reportingMode) {
        this.reportingMode = reportingMode;
    }

    /**
     * The flag stays in the shared properties after this call, so this report and every later one
     * get CRASH_FILE_PREFIX.
     */
    public void reportSilently(Throwable e) {
        this.reportProperties.put(KEY_SILENT_FLAG, StringDecoder.decode(new byte[0], new byte[0]));
        reportException(e, ReportingInteractionMode.SILENT);
    }

    /**
     * Returns true for an empty array; a null array throws NullPointerException.
     */
    public boolean isAllCrashFiles(String[] fileNames) {
        for (String fileName : fileNames) {
            if (!fileName.startsWith(CRASH_FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null without a context or files directory; otherwise returns names ending in a
     * decoded suffix. File.list itself returns null if the listing fails.
     */
    public String[] listCrashFiles() {
        if (this.context == null) {
            return null;
        }
        File filesDir = this.context.getFilesDir();
        if (filesDir == null) {
            return null;
        }
        return filesDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null ? name.endsWith(StringDecoder.decode(new byte[0], new byte[0])) : false;
            }
        });
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Starts a new background thread on each call; nothing waits for it.
     */
    public void sendCrashReports() {
        new ReportSenderThread().start();
    }

    /**
     * A non-null list implies that a context exists, so the getFilesDir call is reached only with
     * a context; delete results are ignored.
     */
    public void deleteCrashFiles() {
        String[] files = listCrashFiles();
        if (files != null) {
            for (String fileName : files) {
                new File(this.context.getFilesDir(), fileName).delete();
            }
        }
    }

    /**
     * Locks this instance but writes a static field, so the value applies to all instances.
     */
    public synchronized void setReportUrl(Uri reportUrl) {
        CrashHandler.reportUrl = reportUrl;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Restores the previous handler first, and exceptions thrown while handling are
            // swallowed so that the chosen ending still runs.
            restoreDefaultHandler();
            handleException(e);
        } catch (Exception exception) {
        }
        // In TOAST mode this thread waits 4000 ms before the restart below.
        if (this.reportingMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException interrupted) {
                LottieLogger2.error(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]), interrupted);
            }
        }
        // SILENT mode forwards to the saved handler and returns, so it needs register to have run.
        if (this.reportingMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
            return;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        try {
            // Loads the application label only for the log message; a lookup failure is logged
            // instead.
            CharSequence appName = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 0).loadLabel(this.context.getPackageManager());
            LottieLogger2.error(LOG_TAG, appName + StringDecoder.decode(new byte[0], new byte[0]) + e.getMessage(), e);
        } catch (PackageManager.NameNotFoundException notFoundException) {
            LottieLogger2.error(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]), notFoundException);
        } finally {
            // The process is restarted in every case, including when logging fails
            LottieLogger2.info(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + android.os.Process.myPid(), this);
            ProcessPhoenix.restart(this.context);
        }
    }

    /**
     * Empty hook for subclasses; reportException calls it with a null file name.
     */
    public void onCrashHandled(Context context, String fileName) {
    }

    /**
     * An inner thread that reaches the outer handler's private state only through the static
     * accessors.
     */
    public final class ReportSenderThread extends Thread {
        private String fileName = null;
        private String tag = null;

        /**
         * Sets the outer context only when none is set yet, so an existing context is kept.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, context);
            }
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setTag(String marker) {
            this.tag = marker;
        }

        /**
         * Passes the outer context and fileName to initLogging; an exception is logged as a
         * warning and the thread ends.
         */
        @Override
        public void run() {
            try {
                CrashHandler.startLogging(CrashHandler.this, CrashHandler.getContext(CrashHandler.this), this.fileName);
            } catch (Exception e) {
                LottieLogger2.warn(StringDecoder.decode(new byte[0], new byte[0]), "", this);
            }
        }
    }

}
