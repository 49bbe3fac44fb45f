/*
 * Supplies cache files under a named directory in the app's external cache dir, falling back to
 * the internal cache dir when no external one is available. getFile and getAltFile each prefix the
 * event's version name to form a file name. Each then starts a background sweep that deletes every
 * other plain file in that directory, creates the directory, and returns the target file inside
 * it.
 */
package unnamed;

import java.io.File;

/**
 * 在应用的外部缓存目录（不可用时改用内部缓存目录）中管理缓存文件
 */
public class ExternalDiskCache extends CacheFileProvider {
    /** 缓存文件目录名*/
    private final String directoryName;

    public ExternalDiskCache(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * 获取指定文件名的缓存文件。
     *
     * @param fileName 文件名
     * @return 缓存文件对象
     */
    public static File getCacheFile(String fileName) {
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // fallback to getCacheDir.
        File cacheDir = AppHelper
                        .getApplication()
                        .getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppHelper
                    .getApplication()
                    .getCacheDir();
        }
        // The parent is the cache dir's absolute path joined with a StringDecoder result, and
        // fileName names the final entry.
        return new File(cacheDir.getAbsolutePath() +
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                fileName);
    }

    /**
     * 在后台清除缓存目录中除指定文件外的所有文件，并返回该目录
     * @param fileName 指定文件名
     */
    private File clearDirectoryExcept(String fileName) {
        final File file = getCacheFile(directoryName);
        // The sweep runs on BackgroundExecutor2 after this method returns, so the directory can
        // still hold old files when the caller first uses it; subdirectories and the kept name are
        // skipped.
        BackgroundExecutor2.getInstance().execute(() -> {
            File[] files = file.listFiles();
            // listFiles returns null when the directory does not exist yet, as on first use, so
            // nothing is deleted then.
            if (files != null) {
                for (File file1 : files) {
                    if (!file1.isDirectory() && !file1.getName().equals(fileName)) {
                        file1.delete();
                    }
                }
            }
        });
        return file;
    }

    /**
     * 给文件名添加前缀。
     * @param fileName 文件名
     * @return 添加前缀的文件名
     */
    public static String toFileName(String fileName) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                fileName;
    }

    /**
     * 给文件名添加前缀。
     * @param fileName 文件名
     * @return 添加前缀的文件名
     */
    public static String toAltFileName(String fileName) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                fileName;
    }

    /**
     * 获取缓存文件
     * @param fileName 缓存文件名
     * @return 该缓存文件的对象
     */
    @Override
    public File getFile(AdEvent fileName) {
        // The same prefixed name is both spared by the sweep and returned, so the sweep never
        // deletes the returned file; mkdirs is a no-op when the directory already exists.
        final File fileNew = clearDirectoryExcept(toFileName(fileName.getVersionName()));
        fileNew.mkdirs();
        return new File(fileNew, toFileName(fileName.getVersionName()));
    }

    @Override
    public File getAltFile(AdEvent fileName) {
        final File fileNew = clearDirectoryExcept(toAltFileName(fileName.getVersionName()));
        fileNew.mkdirs();
        return new File(fileNew, toAltFileName(fileName.getVersionName()));
    }

}
