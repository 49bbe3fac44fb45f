/*
 * Gives each cache request a file in one subdirectory of the app's external cache dir, or of its
 * internal cache dir when there is none, using the context saved by ActivityTracker2.init. Each
 * getFile or getAltFile call passes that directory to FileUtils3.deleteFile, recreates it, and
 * returns a file named by a decoded prefix plus the event's version name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class InternalDiskCache extends CacheFileProvider {
    private File getCacheDir() {
        // getAppContext is null until ActivityTracker2.init has run, so calling this earlier
        // throws a NullPointerException on the next line.
        Context context = ActivityTracker2.getInstance().getAppContext();
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(AdEvent fileName) {
        final File fileNew = getCacheDir();
        FileUtils3.deleteFile(getCacheDir().getAbsolutePath());
        // mkdirs runs after the delete call, so the directory exists again before the file is
        // handed out.
        fileNew.mkdirs();
        return new File(fileNew, StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName.getVersionName());
    }

    @Override
    public File getAltFile(AdEvent fileName) {
        final File fileNew = getCacheDir();
        FileUtils3.deleteFile(getCacheDir().getAbsolutePath());
        fileNew.mkdirs();
        return new File(fileNew, StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName.getVersionName());
    }
}
