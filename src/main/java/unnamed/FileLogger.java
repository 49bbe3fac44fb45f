/*
 * Appends log lines to a file under the app's external files directory on a ThreadUtils IO thread.
 * The constructor fixes the file name, falling back to a decoded default for null or empty input.
 * writeLog posts a task that gets the Context through ModuleRegistry, deletes the file once it
 * exceeds the size limit, and appends the message plus a newline. Each step compares an elapsed
 * wall-clock time with a fixed constant and prints only when it is exceeded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {

    private static final String logDir = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String fileName;
    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes; the int product stays below 2^31, so it does not
     * overflow before widening to long.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 256;

    public FileLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor for the instance's file name, which the background task reaches through
     * FileLogger.this.
     */
    public static String getFileName(FileLogger fileLogger) {
        long platformTime = System.currentTimeMillis();
        String fileName = fileLogger.fileName;
        long elapsed = System.currentTimeMillis() - platformTime;
        // The elapsed value is the gap between two back-to-back clock reads, so the print runs
        // only when that gap is larger than the constant.
        if (elapsed > 1705386683611L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns before the write happens; msg is captured by the task and written later on
     * ThreadUtils' IO pool.
     */
    public void writeLog(String msg) {
        long platformTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskTime = System.currentTimeMillis();
                // With no Application available, the task returns without writing, and the message
                // is dropped.
                Context context = ModuleRegistry.getModule(DeviceConfig2.class).getApplication();
                if (context == null) {
                    long elapsed = System.currentTimeMillis() - taskTime;
                    if (elapsed > 1705386683611L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // The File here is the log file itself, placed inside the decoded subdirectory of
                // the external files directory.
                File dir = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{},
                        new byte[]{})), getFileName(FileLogger.this));
                long fileSize = FileUtils2.getSize(dir);
                // Size is checked before appending, so the file can grow past the limit by one
                // message; the next call deletes it and starts a fresh file.
                if (dir.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils2.deleteFile(dir.getPath());
                }
                // The true argument makes the write append to the file instead of overwriting it.
                FileIOUtils.writeFileFromString(dir, msg + "\n", true);
                long elapsed = System.currentTimeMillis() - taskTime;
                if (elapsed > 1705386683611L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }

            // The cancel, fail and success callbacks only run the timing check; a failed write is
            // not retried or reported.
            @Override
            public void onCancel() {
                long taskTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - taskTime;
                if (elapsed > 1705386683611L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable e) {
                long taskTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - taskTime;
                if (elapsed > 1705386683611L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long taskTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - taskTime;
                if (elapsed > 1705386683611L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - platformTime;
        if (elapsed > 1705386683611L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
