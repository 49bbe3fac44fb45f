/*
 * Placeholder loader for a configured source whose SDK is absent. On loadAd it records a load
 * error that names the platform, then moves the chain on. The constructor copies the initializer's
 * app id and the config item's platform; each is null when its source object is null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The loader that stands for a configured source whose network is not in the app: it loads nothing, reports its
 * status and lets the chain go on to the next source.
 */
public class TimedAdLoader extends AdLoader {

    /** The network as the initializer names it. */
    public String sourceTag;
    /** The network as the position config names it. */
    public String adPlatform;
    public AdSourceType sourceType;

    public TimedAdLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NativeAdState nativeAdState, String cacheKey) {
        super(context, initializer, configItem, adListener, nativeAdState, cacheKey);
        this.sourceTag = initializer != null ? initializer.getAppId() : null;
        this.adPlatform = configItem != null ? configItem.getAdPlatform() : null;
        this.sourceType = getSourceType();
    }

    @Override
    public void loadAd() {
        notifyStatus("no ad network " + adPlatform + " in the app");
        // Called right after the error is recorded, so the chain never waits on this source.
        loadNext();
    }

    /** Reports why this source loads nothing. */
    public void notifyStatus(String status) {
        recordLoadError(status);
    }
}
