package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AdLoader {
    public TimedAdLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NativeAdState nativeAdState, String cacheKey) {
        super(context, initializer, configItem, adListener, nativeAdState, cacheKey);
    }
}
