package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 回传广告加载结果.
 */
public interface LoaderCallback {
    /**
     * 回传加载得到的 loader.
     *
     * @param loader 加载得到的广告 loader
     */
    void onLoaded(AdLoader loader);

    /**
     * 通知调用方加载失败.
     */
    void onFailed();
}
