/*
 * Stores one file per key, named by the NameGenerator (CacheDefaults' generator by default). Each
 * write goes to a sibling .tmp file that is renamed onto the final name only on success, and any
 * failure deletes the temp file. getFile chooses the directory on every call and falls back to the
 * reserve directory.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in a cache folder (or a reserve folder when it cannot be made), named from their keys.
 */
public class FileCache {
    private static final int BUFFER_SIZE = 32 * 1024;
    private static final String TEMP_SUFFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final NameGenerator nameGenerator;

    public FileCache(File cacheDir) {
        this(cacheDir, null);
    }

    public FileCache(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, CacheDefaults.defaultNameGenerator());
    }

    public FileCache(File cacheDir, File reserveCacheDir, NameGenerator nameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.nameGenerator = nameGenerator;
    }

    public File getDirectory() {
        return cacheDir;
    }

    /**
     * Returns the File the key maps to, whether or not it exists, so callers must check that it
     * exists.
     */
    public File get(String key) {
        return getFile(key);
    }

    public boolean saveStream(String key, InputStream in, DiskCacheStore.ProgressListener listener) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean saved = false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE)) {
            // available() counts only the bytes readable without blocking, so total may be 0 or
            // smaller than current.
            int total = in.available();
            int current = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            saved = true;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                current += count;
                // When a listener returns false, the copy is cancelled: the partial temp file is
                // deleted and false is returned.
                if (listener != null && !listener.onBytesCopied(current, total)) {
                    saved = false;
                    break;
                }
            }
        } catch (IOException e) {
            saved = false;
            throw e;
        } finally {
            // The rename runs after try-with-resources has closed the stream, so the data is
            // flushed first; a failed rename counts as a failed save.
            if (saved && !tmp.renameTo(file)) {
                saved = false;
            }
            if (!saved) {
                tmp.delete();
            }
        }
        return saved;
    }

    public boolean save(String key, Bitmap bitmap) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean saved;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (saved && !tmp.renameTo(file)) {
            saved = false;
        }
        if (!saved) {
            tmp.delete();
        }
        return saved;
    }

    public boolean remove(String key) {
        return getFile(key).delete();
    }

    public void close() {
    }

    /**
     * Deletes only the direct entries of the main directory. The reserve directory is untouched,
     * and File.delete leaves non-empty subdirectories in place.
     */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    protected File getFile(String key) {
        String name = nameGenerator.generate(key);
        File dir = cacheDir;
        // Checked on every call, so the main directory is used again once it exists. If neither
        // directory can be made, the main one is returned anyway.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, name);
    }
}
