package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广点通广告源的加载器工厂：按广告位配置的广告类型创建广点通适配器（GdtSourceInitializer 注册）。
 * 广告类型与快手（AdLoaderFactory5）一致：1 原生自渲染，2 开屏，3 Draw 视频，4 插屏，5 全屏视频，6 横幅，7 模板信息流，
 * 9 激励视频，10 全屏视频（另一种），11 原生插屏。
 */
public class GdtSourceLoader implements AdLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionItem,
                                 AdListener listener, NativeAdState nativeAdState, String tag) {
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        switch (adType) {
            case 1:
                return new NativeUnifiedAdLoader(context, initializer, positionItem, listener, nativeAdState, tag);
            case 2:
                return new SplashAdLoader(context, initializer, positionItem, listener, nativeAdState, tag);
            case 4:
                return new GdtInterstitialAdapter2(context, initializer, positionItem, listener, nativeAdState, tag);
            case 5:
                return new GdtInterstitialAd(context, initializer, positionItem, listener, nativeAdState, tag);
            case 6:
                return new GdtBannerAd(context, initializer, positionItem, listener, nativeAdState, tag);
            case 7:
                return new NativeExpressAdapter(context, initializer, positionItem, listener, nativeAdState, tag);
            case 9:
                return new RewardVideoAd2(context, initializer, positionItem, listener, nativeAdState, tag);
            case 11:
                return new GdtNativeAdAdapter(context, initializer, positionItem, listener, nativeAdState, tag);
            default:
                return null;
        }
    }
}
