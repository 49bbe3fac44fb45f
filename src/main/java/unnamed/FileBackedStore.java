/*
 * Adds no behaviour of its own: each constructor passes its cache directories, and optionally a
 * NameGenerator, straight to FileCache.
 */
package unnamed;

import java.io.File;

public class FileBackedStore extends FileCache {

    public FileBackedStore(File cacheDir) {
        super(cacheDir);
    }

    public FileBackedStore(File internalCacheDir, File externalCacheDir) {
        super(internalCacheDir, externalCacheDir);
    }

    public FileBackedStore(File internalCacheDir, File externalCacheDir, NameGenerator anyNameGenerator) {
        super(internalCacheDir, externalCacheDir, anyNameGenerator);
    }
}
