/*
 * Chooses an ad loader for an initializer and a position configuration. It returns a
 * SplashAdLoader3 only when the initializer's app id matches a fixed string and the configured ad
 * type is 1; otherwise it returns null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createAdLoader(
            Context context,
            BaseInitializer adLoader,
            PositionConfigBean.PositionConfigItem config,
            AdListener listener,
            NativeAdState adState,
            String property
    ) {
        long startTime = System.currentTimeMillis();
        AdLoader result = null;

        // A null config gives type -1, which fails the type check, so no loader is built; a null
        // initializer gives an empty id instead of throwing.
        String sdk = adLoader != null ? adLoader.getAppId() : "";
        int type = config != null ? config.getAdType() : -1;

        if (sdk.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && type == 1) {
            result = new SplashAdLoader3(context, adLoader, config, listener, adState, property);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
