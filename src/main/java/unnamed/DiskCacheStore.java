/*
 * Groups the callback types of the disk caches; FileCache.saveStream calls ProgressListener after
 * each buffer it writes.
 */
package unnamed;

/**
 * Callbacks of the disk caches.
 */
public class DiskCacheStore {

    /** Told as a stream is copied into the cache; returning false stops the copy. */
    public interface ProgressListener {
        boolean onBytesCopied(int current, int total);
    }

    /** The copy listener under the name {@link DiskImageCache} uses. */
    public interface Options extends ProgressListener {
    }
}
