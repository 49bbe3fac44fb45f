/*
 * Fills the base factory's table of ad type codes, mapping each code to a constructor of a Baidu
 * loader or adapter. Codes 3, 8 and 10 get no entry here, so the base factory's lookup finds no
 * Baidu loader for them.
 */
package unnamed;

/**
 * 百度广告源的加载器工厂：按广告位配置的广告类型创建百度适配器（BaiduSourceInitializer 注册）。
 * 广告类型见 AdTypeLoaderFactory。
 */
public class BaiduSourceLoader extends AdTypeLoaderFactory {

    public BaiduSourceLoader() {
        put(1, BaiduFeedAdLoader::new);
        put(2, SplashAdWrapper::new);
        put(4, ExpressInterstitialAdWrapper::new);
        put(5, FullVideoAdSource::new);
        put(6, BaiduBannerLoader::new);
        put(7, BaiduExpressAd::new);
        put(9, RewardVideoAdSource::new);
        put(11, BaiduNativeFeedAd::new);
    }
}
