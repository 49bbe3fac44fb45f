/*
 * A reward-video ad adapter that passes all construction arguments unchanged to RewardVideoAdapter
 * and reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdapter {

    public RewardVideoAd2(Context context, BaseInitializer adInitializer,
                          PositionConfigBean.PositionConfigItem adPositionBean, AdListener adListener, NativeAdState adState, String pageId) {
        super(context, adInitializer, adPositionBean, adListener, adState, pageId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The result is REWARD_VIDEO whatever the timing; the elapsed time between two clock reads
        // only decides whether a line goes to standard output, when it exceeds the constant.
        long startTs = System.currentTimeMillis();
        AdSourceType adSourceType=AdSourceType.REWARD_VIDEO;
        long usingTime = System.currentTimeMillis() - startTs;
        if (usingTime > 1705386683689L){
            System.out.println(usingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
