package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 百度广告源的加载器工厂：按广告位配置的广告类型创建百度适配器（BaiduSourceInitializer 注册）。
 * 广告类型与快手（AdLoaderFactory5）一致：1 原生自渲染，2 开屏，3 Draw 视频，4 插屏，5 全屏视频，6 横幅，7 模板信息流，
 * 9 激励视频，10 全屏视频（另一种），11 原生插屏。
 */
public class BaiduSourceLoader implements AdLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionItem,
                                 AdListener listener, NativeAdState nativeAdState, String tag) {
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        switch (adType) {
            case 1:
                return new BaiduFeedAdLoader(context, initializer, positionItem, listener, nativeAdState, tag);
            case 2:
                return new SplashAdWrapper(context, initializer, positionItem, listener, nativeAdState, tag);
            case 4:
                return new ExpressInterstitialAdWrapper(context, initializer, positionItem, listener, nativeAdState, tag);
            case 5:
                return new FullVideoAdSource(context, initializer, positionItem, listener, nativeAdState, tag);
            case 6:
                return new BaiduBannerLoader(context, initializer, positionItem, listener, nativeAdState, tag);
            case 7:
                return new BaiduExpressAd(context, initializer, positionItem, listener, nativeAdState, tag);
            case 9:
                return new RewardVideoAdSource(context, initializer, positionItem, listener, nativeAdState, tag);
            case 11:
                return new BaiduNativeFeedAd(context, initializer, positionItem, listener, nativeAdState, tag);
            default:
                return null;
        }
    }
}
