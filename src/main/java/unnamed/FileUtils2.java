/*
 * Static file helpers. Appends made through appendTextAsync run one at a time on a single
 * background thread in the order they were submitted, so concurrent writes do not interleave; the
 * other methods run on the caller's thread. Reads go through readAll into a byte array and are
 * decoded as UTF-8, and gzip works on whole arrays in memory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * File helpers of the SDK: log appends on a background thread, sizes and deletes, text files in shared
 * external storage, and gzip of request and response bodies.
 */
public final class FileUtils2 {
    /**
     * A single thread runs tasks in submission order; this class never shuts it down.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private FileUtils2() {
    }

    /** Appends text to the file at path, on the writer thread. */
    public static void appendTextAsync(final String path, final String text) {
        WRITER.execute(() -> appendText(new File(path), text));
    }

    /** Size of a file, or of all files under a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A directory sums its files recursively, so a folder with files of 100 and 250 bytes and
        // a subfolder holding 50 gives 400; an unreadable directory adds 0.
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Only regular files are deleted; a directory or a missing path returns false.
        return file.isFile() && file.delete();
    }

    /** Reads a text file kept in shared external storage; empty when it is missing or unreadable. */
    public static String readExternalTextTimed(Context context, String fileName) {
        // fileName is resolved relative to the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Appends one entry and a separator to a text file in shared external storage. */
    public static void appendExternalText(Context context, String fileName, String text, String separator) {
        appendText(new File(Environment.getExternalStorageDirectory(), fileName), text + separator);
    }

    /**
     * Decompresses a whole gzip body and decodes it as UTF-8; a corrupt body throws IOException.
     */
    public static String gunzipToString(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** Gzips a request body. */
    public static byte[] process(byte[] data) {
        if (data == null) {
            return null;
        }
        // Closing the GZIPOutputStream in try-with-resources writes the gzip trailer before
        // toByteArray runs. If compression fails, the original bytes are returned, so the result
        // alone does not show whether it is compressed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        } catch (IOException e) {
            return data;
        }
        return bytes.toByteArray();
    }

    private static void appendText(File file, String text) {
        File parent = file.getParentFile();
        // Missing parent directories are created first; if mkdirs fails, opening the file fails
        // too, and that error is printed and ignored.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
