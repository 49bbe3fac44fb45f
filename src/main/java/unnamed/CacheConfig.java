/*
 * Immutable holder that bundles a cache key, a path, a source provider, a stream reader, three
 * more typed collaborators and a ReentrantLock, so they travel as one object; every field is
 * public and final and set once.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CacheConfig {
    public final String cacheKey;
    public final SourceProvider source;
    public final StreamReader reader;
    public final DisplayOptions writer;
    public final ImageLoadCallback loader;
    public final ImageProgressListener store;
    public final ReentrantLock lock;
    public final String path;

    /**
     * The parameter order differs from the field order: path comes fourth here, after reader,
     * though it is declared last.
     */
    public CacheConfig(String cacheKey, SourceProvider source, StreamReader reader, String path, DisplayOptions writer, ImageLoadCallback loader, ImageProgressListener store, ReentrantLock lock) {
        this.cacheKey = cacheKey;
        this.source = source;
        this.reader = reader;
        this.writer = writer;
        this.loader = loader;
        this.store = store;
        this.lock = lock;
        this.path = path;
    }
}
