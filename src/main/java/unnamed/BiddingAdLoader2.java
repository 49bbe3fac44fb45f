/*
 * Passes all constructor arguments unchanged to CsjBiddingAd and fills in three hooks. When
 * loading finishes, it sets a status message and moves on with loadNext; a bid request is the
 * TTAdSdk bidding token for the slot from buildAdSlot; showing an activity does nothing but time
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * @desc。 穿山甲 bidding 广告加载器
 */

public class BiddingAdLoader2 extends CsjBiddingAd {
    public BiddingAdLoader2(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                            NativeAdState nativeAdState, String pipe) {
        super(context, initializer, configItem, listener, nativeAdState,pipe);
    }

    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        
        // The status message is set before loadNext, so it is already in place when the next load
        // begins.
        setStatusMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadNext();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683046L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequest() {
        long start = System.currentTimeMillis();
        // The token comes straight from the TTAdSdk ad manager for the slot from buildAdSlot and
        // is returned unchanged, including any null the SDK yields.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683046L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    @Override
    public void onActivityShown(Activity activity) {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683046L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
