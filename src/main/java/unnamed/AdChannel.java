package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告请求渠道接口
 */

public interface AdChannel {

    /**
     * 设置权重
     */
    void setWeight(int weight);

    /**
     * 获取渠道名字
     */
    String getChannelName();

    /**
     * 获取权重
     */
    int getWeight();

    /**
     * @param adLoader 加载器
     */
    boolean canLoad(AdLoader adLoader);

    /**
     * 加载广告
     *
     * @param adLoader   广告loader
     * @param isPreLoad  是否是预加载
     */
    void loadAd(final AdLoader adLoader, boolean isPreLoad);
}
