/*
 * Express banner ad that keeps its parent's setup and only changes expressHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAdInitializer extends ExpressBannerAd {

    public SplashAdInitializer(Context ctx, BaseInitializer init, PositionConfigBean.PositionConfigItem asset, AdListener listener, NativeAdState container, String positionId) {
        super(ctx, init, asset, listener, container, positionId);
        expressHeight = 45;
    }
}
