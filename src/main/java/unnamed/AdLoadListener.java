/*
 * Contract for starting an ad load through an AdLoader, reporting failure messages through
 * Callback2, and exposing a load count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {
    /**
     * 广告加载
     * @param adLoader 库内的广告加载器
     */
    void load(AdLoader adLoader, Callback2 callback);

    int getLoadCount();

    interface Callback2 {
        void onError(String message);
    }

    void setCallback(Callback2 callback);
}
