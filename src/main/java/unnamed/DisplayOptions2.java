/*
 * Builds one Universal Image Loader options object at class load that caches in memory and on
 * disk, and returns that same instance to every caller.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 广告图片的默认加载选项：内存与磁盘缓存
 */
public class DisplayOptions2 {
    private static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions defaultOptions() {
        return DEFAULT;
    }
}
