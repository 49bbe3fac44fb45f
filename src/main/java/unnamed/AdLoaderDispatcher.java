/*
 * Builds an ad loader for one ad position. It reads the app id from the initializer and the ad
 * type from the position config item, then logs both under a tag built around the cache key.
 * Creation goes to AdLoaderFactory5 only when the app id matches a decoded constant, ignoring
 * case; any other id logs an error and returns null. Both paths measure the elapsed time and print
 * it when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderDispatcher implements AdLoaderFactory {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String cacheKey) {
        long startTime = System.currentTimeMillis();
        // The empty default means a null initializer gives an empty id, so the comparison below
        // still has a receiver and falls to the error path.
        String appId = "";
        if (initializer != null) {
            appId = initializer.getAppId();
        }
        // -1 stands in when no config item is given; it is only used in log text.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String project = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.logInfoSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        AdLoader adLoader;
        if (appId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null loader from the factory is logged as a warning but still returned, so callers
            // must handle null on this path too.
            adLoader = AdLoaderFactory5.createAdLoader(context, initializer, positionConfigItem, adListener, nativeAdState, cacheKey);
            if (adLoader != null) {
                AppLogger.logInfoSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            } else {
                AppLogger.logWarn(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // startTime is reused to hold the elapsed milliseconds rather than the start instant.
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1705386683734L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        AppLogger.logErrorSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705386683734L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // On a mismatched app id no loader is built at all.
        adLoader = null;
        return adLoader;
    }
}
