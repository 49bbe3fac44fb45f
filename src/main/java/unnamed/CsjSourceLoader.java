/*
 * Registers one constructor reference per ad type number in the AdTypeLoaderFactory table. Types 1
 * to 7 and 9 to 11 are registered; type 8 is not registered by this factory.
 */
package unnamed;

/**
 * 穿山甲广告源的加载器工厂：按广告位配置的广告类型创建穿山甲适配器（CsjSourceInitializer 注册）。
 * 广告类型见 AdTypeLoaderFactory。
 */
public class CsjSourceLoader extends AdTypeLoaderFactory {

    public CsjSourceLoader() {
        put(1, TtNativeAdLoader::new);
        put(2, CsjSplashAdLoader::new);
        put(3, DrawFeedAdWrapper::new);
        put(4, ExpressInteractionAd::new);
        put(5, FullScreenVideoAd2::new);
        put(6, ExpressBannerAd::new);
        put(7, NativeExpressAd2::new);
        put(9, RewardVideoAgent::new);
        put(10, FullScreenVideoAdProvider::new);
        put(11, ToutiaoFeedAd::new);
    }
}
