/*
 * Subclass of ExpressInterstitialAdWrapper that changes only the reported source type. The
 * constructor passes all six arguments straight to the superclass. getSourceType always returns
 * AdSourceType.SPLASH and times that step, printing the elapsed milliseconds with a decoded suffix
 * only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader4 extends ExpressInterstitialAdWrapper {
    public SplashAdLoader4(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String cacheKey) {
        super(context, initializer, positionConfigItem, adListener, nativeAdState, cacheKey);
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
