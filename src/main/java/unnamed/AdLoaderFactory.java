/*
 * Declares one factory method that builds an AdLoader from a context, an initializer, one position
 * config item, a listener, native ad state and an extra string.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    AdLoader createLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem,
                          AdListener adListener, NativeAdState state, String termExtra);
}
