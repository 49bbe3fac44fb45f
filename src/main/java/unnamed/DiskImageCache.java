/*
 * Contract for a file-backed bitmap cache keyed by string: store a bitmap or raw stream, look up
 * its File, remove, clear and close.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskImageCache {
    void close();

    boolean remove(String s);

    boolean save(String s, Bitmap bitmap) throws IOException;

    boolean saveStream(String s, InputStream inputStream, DiskCacheStore.Options options) throws IOException;

    File get(String s);

    void clear();

    File getDirectory();
}
