/*
 * Adds logging to a timed ad loader. startLoad runs the inherited load and then logs the source
 * tag. notifyStatus logs an error line with the class name, source type, position id and a
 * platform name. Each method times its own body and prints the elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdLoader3 extends TimedAdLoader {

    public PositionAdLoader3(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem mConfigItem, AdListener adListener, NativeAdState nativeAdState, String adCacheKey) {
        super(context, baseInitializer, mConfigItem, adListener, nativeAdState, adCacheKey);
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis(); // Record start time
        // The inherited load starts before anything is logged, so the info line always comes after
        // the superclass has begun loading.
        super.startLoad();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis(); // Record end time
        long timeTaken = endTime - startTime;
        if (timeTaken > 1705386683320L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void notifyStatus(String status) {
        long startTime = System.currentTimeMillis(); // Record start time
        String platformName = sourceTag;
        // A null or empty source tag, or one equal to the decoded string, falls back to the ad
        // platform, so the error line names a platform from one of the two fields.
        if (TextUtils.isEmpty(platformName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformName)) {
            platformName = adPlatform;
        }
        // Passing Locale.CHINA fixes the formatting rules String.format uses, so the message does
        // not change with the device's default locale.
        AppLogger.logErrorSimple(logTag,String.format(Locale.CHINA,StringDecoder.decode(new byte[]{}, new byte[]{}),PositionAdLoader3.class.getSimpleName(),sourceType,positionId,platformName));
        long endTime = System.currentTimeMillis(); // Record end time
        long timeTaken = endTime - startTime;
        if (timeTaken > 1705386683320L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
