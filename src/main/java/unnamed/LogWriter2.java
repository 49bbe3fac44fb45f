/*
 * Appends formatted log lines to a file under external storage on one background thread, and only
 * when FeatureFlags.getToastShown() is true. The file path is built from decoded strings and two
 * AdConfig8 fields, and the line format is also a decoded string. Each write first deletes the
 * file if it has grown past MAX_FILE_SIZE. It then appends one line stamped with the current time,
 * level, tag and message.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter2 {
    private static final String LOG_FILE_NAME;
    /**
     * 536870912 bytes is 512 MiB. The size is checked before each append, so the file can exceed
     * this by one line.
     */
    public static final long MAX_FILE_SIZE = 536870912;
    /**
     * Created lazily on the first write. Its single thread keeps appends in the order they were
     * submitted.
     */
    private static ExecutorService executor;

    static {
        LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static long fileLength(File file) {
        // A missing path or a directory yields -1, so the size check below treats it as small and
        // does not delete it.
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    public static void log(String log) {
        // When the flag is off, the message is dropped and no executor or file is touched.
        if (FeatureFlags.getToastShown()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLevel = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            writeToFile(logLevel, logTag, log);
        }
    }

    private static void writeToFile(String level, String tag, String log) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        AdConfig8.configText53
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdConfig8.configText33
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + LOG_FILE_NAME);
                // Deleting the oversized file means the append below starts a new file.
                if (file.exists() && fileLength(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        currentTimestamp(), level, tag, log);
                // The true argument appends to the file rather than overwriting it.
                FileIOUtils.writeFileFromString(file, content, true);
            }
        });
    }

    private static String currentTimestamp() {
        long millis = System.currentTimeMillis();
        // A value with fewer than 13 digits is taken as seconds
        if (String.valueOf(millis).length() < 13) {
            // For example, a 10-digit value 1700000000 would become 1700000000000 here; a 13-digit
            // millisecond value passes through unchanged.
            millis *= 1_000;
        }
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(millis));
    }

}
