/*
 * Fills the inherited type table in the constructor, mapping eight ad type numbers to constructor
 * references of the Gdt adapters; numbers 3, 8 and 10 are not registered here.
 */
package unnamed;

/**
 * 广点通广告源的加载器工厂：按广告位配置的广告类型创建广点通适配器（GdtSourceInitializer 注册）。
 * 广告类型见 AdTypeLoaderFactory。
 */
public class GdtSourceLoader extends AdTypeLoaderFactory {

    public GdtSourceLoader() {
        put(1, NativeUnifiedAdLoader::new);
        put(2, SplashAdLoader::new);
        put(4, GdtInterstitialAdapter2::new);
        put(5, GdtInterstitialAd::new);
        put(6, GdtBannerAd::new);
        put(7, NativeExpressAdapter::new);
        put(9, RewardVideoAd2::new);
        put(11, GdtNativeAdAdapter::new);
    }
}
