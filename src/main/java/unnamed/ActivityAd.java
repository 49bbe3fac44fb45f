/*
 * Builds on ToutiaoFeedAd and changes only the activity-attach step, which it hands to the
 * inherited attachActivityBase while timing the call with the wall clock. The timing affects
 * nothing but a console print.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Activity 广告
 */
public class ActivityAd extends ToutiaoFeedAd {

    public ActivityAd(Context context,
                      BaseInitializer baseInitializer,
                      PositionConfigBean.PositionConfigItem positionConfig,
                      AdListener adListener,
                      NativeAdState nativeAdState,
                      String type) {
        super(context, baseInitializer, positionConfig, adListener, nativeAdState, type);
    }

    @Override
    public void onAttachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All attach work happens in attachActivityBase. The timestamps around it only decide
        // whether a message is printed when the elapsed time passes a fixed constant.
        attachActivityBase(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
