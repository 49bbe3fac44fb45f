/*
 * Adds age-based expiry on top of FileCache. save and saveStream stamp the stored file's
 * modification time and record the same time in an in-memory map. get measures the file's age from
 * that recorded time, or from the file's modification time when the map has no entry, and deletes
 * the file once it is older than maxAgeMillis. remove and clear keep the map in step with the
 * files on disk.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 过期文件缓存
 *
 */
public class ExpiringFileCache extends FileCache {

    /**
     * Set from seconds times 1000, so 3600 seconds gives 3,600,000 ms.
     */
    private final long maxAgeMillis;
    /**
     * Keys are cache files and values are epoch milliseconds of the last save. The map is
     * synchronized so concurrent get and save calls cannot corrupt the HashMap.
     */
    private final Map<File, Long> accessTimes = Collections.synchronizedMap(new HashMap<File, Long>());

    public ExpiringFileCache(File mainDirectory, long expirationSeconds) {
        this(mainDirectory, null, CacheDefaults.defaultNameGenerator(), expirationSeconds);
    }

    public ExpiringFileCache(File mainDirectory, File extendedDirectory, long expirationSeconds) {
        this(mainDirectory, extendedDirectory, CacheDefaults.defaultNameGenerator(), expirationSeconds);
    }

    public ExpiringFileCache(File mainDirectory, File extendedDirectory,
                             NameGenerator nameGenerator, long expirationSeconds) {
        super(mainDirectory, extendedDirectory, nameGenerator);
        this.maxAgeMillis = expirationSeconds * 1000;
    }

    /**
     * Writes the same timestamp to disk and to the map, so the two agree even after a restart
     * empties the map.
     */
    private void touch(String cacheKey) {
        File cacheFile = this.getFile(cacheKey);
        long currentTime = System.currentTimeMillis();
        cacheFile.setLastModified(currentTime);
        accessTimes.put(cacheFile, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        // The map is cleared after the files so no stale timestamps outlive them.
        accessTimes.clear();
    }

    @Override
    public File get(String cacheKey) {
        File cachedFile = super.get(cacheKey);
        if (cachedFile != null && cachedFile.exists()) {
            // The recorded save time takes precedence over the file's own modification time.
            Long lastAccessTime = accessTimes.get(cachedFile);
            boolean isCached = true;
            // This branch runs on the first get after a restart or for files written outside save,
            // where the file's modification time is the only age available.
            if (lastAccessTime == null) {
                lastAccessTime = cachedFile.lastModified();
                isCached = false;
            }
            // Reads do not refresh the timestamp, so age counts from the last save. With maxAge
            // 60,000, saved at 100,000 and read at 170,000, the difference is 70,000 > 60,000 and
            // the file is deleted. Equal values do not expire.
            if (System.currentTimeMillis() - lastAccessTime > this.maxAgeMillis) {
                cachedFile.delete();
                accessTimes.remove(cachedFile);
            } else if (!isCached) {
                // Only files that are still fresh get their disk time cached, so later gets skip
                // the disk lookup.
                accessTimes.put(cachedFile, lastAccessTime);
            }
        }
        return cachedFile;
    }

    @Override
    public boolean saveStream(String cacheKey, InputStream imageStream, DiskCacheStore.ProgressListener progressListener) throws IOException {
        boolean result = super.saveStream(cacheKey, imageStream, progressListener);
        // The timestamp is applied whatever the save returned.
        touch(cacheKey);
        return result;
    }

    @Override
    public boolean remove(String cacheKey) {
        // The file for the key is resolved before super.remove so its map entry is dropped too.
        accessTimes.remove(this.getFile(cacheKey));
        return super.remove(cacheKey);
    }

    @Override
    public boolean save(String cacheKey, Bitmap bitmapData) throws IOException {
        boolean result = super.save(cacheKey, bitmapData);
        touch(cacheKey);
        return result;
    }

}
