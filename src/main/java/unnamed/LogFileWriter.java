/*
 * Appends timestamped key/value lines to a log file under the Downloads folder, but only while
 * FeatureFlags.getToastShown() is true. Writes run on one lazily created single-thread executor,
 * so callers return at once and entries are written in submission order. On Android Q and later,
 * the file is reached through MediaStore: the existing content is read and then written back
 * together with the new line. On older versions, the line is appended to a file on external
 * storage, and that file is deleted first when it exceeds MAX_LOG_SIZE. The file name includes the
 * time the class was loaded, so each process writes its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    public static final long MAX_LOG_SIZE = 512L * 1024L * 1024L; // 512MB
    /**
     * Size of the char buffer used to copy old content, 524288 chars per read.
     */
    private static final int BUFFER_SIZE = 512 * 1024; // 512KB 缓冲区尺寸
    /**
     * 定义文件名称，每次程序启动的时候都是一个新的日志文件
     */
    private static final String LOG_FILE_NAME = StringDecoder.decode( new byte[]{}, new byte[]{} ) + System.currentTimeMillis() + StringDecoder.decode( new byte[]{}, new byte[]{} );
    private static final String logFilePath = Environment.DIRECTORY_DOWNLOADS
            + File.separator + AdConfig8.configText33 + File.separator + StringDecoder.decode( new byte[]{}, new byte[]{} );

    /**
     * Created on the first write and reused afterwards.
     */
    private static ExecutorService executor = null;

    private static long getFileLength(File f) {
        if (!FileUtils.isFile(f)) {
            return -1;
        }
        return f.length();
    }

    public static void appendLog(String key, String value) {
        if (FeatureFlags.getToastShown()) {
            writeLogAsync( StringDecoder.decode( new byte[]{}, new byte[]{} ), key, value );
        }
    }

    private static void writeLogAsync(String action, String key, String value) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        Runnable writer = () -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A null Uri drops this entry without any error.
                Uri uri = MediaStoreInserter.insert( LOG_FILE_NAME, LOG_FILE_NAME, logFilePath, StringDecoder.decode( new byte[]{}, new byte[]{} ) );
                if (uri != null) {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer1 = null;
                    try {
                        final InputStream inputStream = resolver.openInputStream( uri );
                        // available() serves as the size estimate. When it is at or above
                        // MAX_LOG_SIZE, the reader stays null, so only the new line is written
                        // below.
                        if (inputStream != null && inputStream.available() < MAX_LOG_SIZE) {
                            // The old content is copied fully into memory first, because the same
                            // Uri is opened for writing next and its content is rewritten from
                            // this copy.
                            reader = new InputStreamReader( new ByteArrayInputStream( ConvertUtils.inputStream2Bytes( inputStream ) ), StandardCharsets.UTF_8 );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        writer1 = new OutputStreamWriter( new BufferedOutputStream( resolver.openOutputStream( uri ) ), StandardCharsets.UTF_8 );
                    } catch (Exception e) {
                    }
                    // Without an output stream, the entry is dropped.
                    if (writer1 == null) {
                        return;
                    }
                    // The pattern takes four arguments in order: timestamp, action, key, value.
                    final String msg = String.format( StringDecoder.decode( new byte[]{}, new byte[]{} ), currentTimestamp(), action, key, value );
                    try  {
                        char[] cbuf = new char[BUFFER_SIZE];
                        int len;
                        // Appending is emulated by writing the old content back first and the new
                        // line after it.
                        if (reader != null) {
                            while ((len = reader.read( cbuf )) != -1) writer1.write( cbuf, 0, len );
                        }
                        writer1.write( msg );
                    } catch (IOException e) {
                    } finally {
                        try {
                            if (writer1 != null) writer1.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (reader != null) reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                //sdk 29 以下
                final File file = new File( Environment.getExternalStorageDirectory()
                        + File.separator + Environment.DIRECTORY_DOWNLOADS
                        + File.separator + AdConfig8.configText33
                        + File.separator + LOG_FILE_NAME );
                // Once an oversized file is deleted, writeFileFromString with append set to true
                // creates a fresh file holding just this line.
                if (file.exists()) {
                    if (getFileLength( file ) > MAX_LOG_SIZE) {
                        FileUtils.delete( file );
                    }

                }
                FileIOUtils.writeFileFromString( file, String.format( StringDecoder.decode( new byte[]{}, new byte[]{} ), currentTimestamp(), action, key, value ), true );
            }
        };
        executor.execute( writer );
    }

    /**
     * Formats the current time with a fixed pattern. A value with fewer than 13 digits is treated
     * as seconds and multiplied by 1000; for example, 1000000000 (10 digits) becomes 1000000000000
     * milliseconds.
     */
    private static String currentTimestamp() {
        final String DEFAULT_DATE_TEMPLATE = StringDecoder.decode( new byte[]{}, new byte[]{} );
        long currentTime = System.currentTimeMillis();
        if (String.valueOf( currentTime ).length() < 13) {
            currentTime *= 1000;
        }
        SimpleDateFormat formatter = new SimpleDateFormat( DEFAULT_DATE_TEMPLATE );
        return formatter.format( new Date( currentTime ) );
    }
}
