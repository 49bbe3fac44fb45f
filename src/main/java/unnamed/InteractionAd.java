/*
 * An interaction-type ad loader that shows through the inherited doShow and reports INTERACTION as
 * its source type, timing both calls with the system clock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 交互类型广告
 */
public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener listener, NativeAdState nativeAdState, String doubleId) {
        super(context, baseInitializer, positionConfigItem, listener, nativeAdState, doubleId);
    }


    @Override
    public void show(Activity activity) {
        // Elapsed milliseconds are compared with a fixed threshold. Only when it is exceeded is
        // the elapsed time printed, followed by a decoded suffix.
        long start = System.currentTimeMillis();
        doShow(activity);
        long end = System.currentTimeMillis();
        if ((end - start) > 1705386683655L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        // The returned type is the constant alone; the timing around it does not affect the
        // result.
        AdSourceType result = AdSourceType.INTERACTION;
        long end = System.currentTimeMillis();
        if ((end - start) > 1705386683655L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
