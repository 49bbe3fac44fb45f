package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderDispatcher implements AdLoaderFactory {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BaseInitializer str, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str3 = "";
        if (str != null) {
            str3 = str.getAppId();
        }
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String project = StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.logInfoSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        AdLoader adLoader;
        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adLoader = AdLoaderFactory5.createAdLoader(context, str, positionConfigItem, adListener, nativeAdState, str2);
            if (adLoader != null) {
                AppLogger.logInfoSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            } else {
                AppLogger.logWarn(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1705386683734L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        AppLogger.logErrorSimple(project, StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1705386683734L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        adLoader = null;
        return adLoader;
    }
}
