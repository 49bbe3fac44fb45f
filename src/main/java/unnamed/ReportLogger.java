/*
 * Writes log text on a background thread to per-day folders under a root built from the external
 * storage directory, through a lazily created singleton. logTimedEvent and logJsonEvent drop
 * messages whose extracted tag is ignored, or when FeatureFlags.getToastShown() is false;
 * logTimedEvent also needs a measured value of at least 500. Before writing, the text is cut to a
 * marked section, labelled, timestamped and regex-sanitized, and the log root is pruned to its
 * newest entries.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {
    // 阈值设定为500
    public static final int logThreshold = 500;
    /**
     * Filled once by the static block; a HashSet lookup with the null that extractTag returns for
     * untagged text does not throw.
     */
    private static final Set<String> ignoredKeys = new HashSet<>();

    static {
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder idiom: the instance is built only when getInstance first touches InstanceHolder, and
     * class initialization makes that happen once.
     */
    public static class InstanceHolder {
        // 静态初始化器，由JVM来保证线程安全
        private static final ReportLogger instance = new ReportLogger();

        private InstanceHolder() {
        }

        public static ReportLogger get(){
            return instance;
        }
    }

    public static ReportLogger getInstance() {
        return InstanceHolder.get();
    }

    private ReportLogger() {
    }

    public void logEvent(String log, String filePath) {
        writeInBackground(StringDecoder.decode(new byte[]{}, new byte[]{}), log, filePath);
    }

    /**
     * For example, a field value of 499 returns silently while 500 is logged; optInt yields 0 for
     * a missing or non-numeric field, so such data is dropped.
     */
    public void logTimedEvent(String str, String path, JSONObject data) {
        if (ignoredKeys.contains(extractTag(str))) {
            return;
        }
        int measuredValue = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (measuredValue < logThreshold || !FeatureFlags.getToastShown()) {
            return;
        }
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = String.format(template, str, path, measuredValue);
        // str becomes the written content, and the formatted text reaches writeInBackground as its
        // fileName argument.
        logError(str, text);
    }

    public void logError(String log, String filePath) {
        writeInBackground(StringDecoder.decode(new byte[]{}, new byte[]{}), log, filePath);
    }

    public void logJsonEvent(String str, String path, JSONObject data) {
        if (ignoredKeys.contains(extractTag(str))) {
            return;
        }
        if (!FeatureFlags.getToastShown()) {
            return;
        }
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = String.format(template, str, path, data.toString());
        logEvent(str, text);
    }

    private String sanitizeText(String raw) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        String replacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        return raw.replaceAll(pattern, replacement);
    }

    /**
     * Takes the text from six characters past the start marker up to the end marker, or null if
     * either marker is missing; substring throws if the end marker lies before that point.
     */
    private String extractTag(String content) {
        int startIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1 &&
                content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return content.substring(startIndex + 6,
                    content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    // 设置上限
    private static final int MAX_FILE_COUNT = 3;

    private String prepareLogDir(String dirPath) {
        String absolutePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File dir = new File(absolutePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File[] logFiles = dir.listFiles();
        // Null when the root cannot be listed; the caller then writes nothing.
        if (logFiles == null) {
            return null;
        }

        // Sorts oldest first; comparing signs avoids the overflow of casting the long difference
        // to int.
        Arrays.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long modifiedDiff = o1.lastModified() - o2.lastModified();
                if (modifiedDiff > 0) {
                    return 1;
                } else if (modifiedDiff == 0) {
                    return 0;
                } else {
                    return -1; // 比较结果调整为：按时间修改正序排序
                }
            }
        });

        int length = logFiles.length;

        // Counts entries before today's folder exists: 5 entries delete the 2 oldest, while 3
        // entries plus a new day's folder leave 4 until the next write prunes.
        if (length > MAX_FILE_COUNT) { // 上限3个文件，超出上限 删除
            int deleteCount = length - MAX_FILE_COUNT;
            for (int i = 0; i < deleteCount; i++) {
                File oldestFile = logFiles[i];
                FileUtils3.deleteFile(oldestFile.getAbsolutePath());
            }
        }

        File todayDir = new File(absolutePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + dirPath);
        if (!todayDir.exists()) {
            todayDir.mkdirs();
        }
        return todayDir.getAbsolutePath();
    }

    /**
     * Uses the text from five characters past the start marker up to the end marker, or the whole
     * content if either marker is missing, prefixed by version and a decoded separator.
     */
    private String combineTexts(String version, String content) {
        String text = "";
        // 截取两个标记之间的内容，找不到时使用全文
        int startIndex = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1 && content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            text = content.substring(startIndex + 5, content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            text = content;
        }
        String finalText = version + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
        return finalText;
    }

    /**** 异步后台写入 ***/
    private void writeInBackground(final String version,
                                   final String content, final String fileName) {
        Executor executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String finalText = combineTexts(version, content);

                // The folder date uses Clock.get().now(), while the time of day below uses
                // System.currentTimeMillis().
                String currentData = DateUtils3.format(new Date(Clock.get().now()), DateStyle.YYYY_MM_DD);

                String prepareLogDir = prepareLogDir(currentData);

                if (prepareLogDir != null) {
                    long endTime = System.currentTimeMillis();
                    Date date = new Date(endTime);
                    String currentTime = DateUtils3.format(date, DateStyle.HH_MM_SS_MERGE);
                    finalText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            finalText, currentTime);

                    // Sanitizing runs after the timestamp is appended, so the pattern covers the
                    // time but not the directory path.
                    finalText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            prepareLogDir, sanitizeText(finalText));

                    FileUtils3.writeStringToFile(finalText, fileName, false);
                }
            }
        });
    }

}
