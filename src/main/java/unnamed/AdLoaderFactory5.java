/*
 * Picks a concrete ad loader for one position config. It reads the initializer's app id and the
 * position's ad type. Only when the app id equals the string from StringDecoder.decode does it
 * switch on the ad type, building one loader with the same six arguments. Otherwise, or when the
 * type has no case, it returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createAdLoader(Context context,
                                          BaseInitializer initializer,
                                          PositionConfigBean.PositionConfigItem positionItem,
                                          AdListener adListener,
                                          NativeAdState adStateHolder,
                                          String sourceName) {
        long startTime = System.currentTimeMillis();
        // A null initializer gives an empty name, so the equals check below cannot hit a null
        // receiver.
        String name = initializer != null ? initializer.getAppId() : "";
        AdLoader adLoader = null;
        // A null position gives -1, which matches no case, so the result stays null.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 6, 8 and anything outside 1 to 11 leave adLoader null. Types 5 and 10 both
            // build a FullScreenVideoAdapter.
            switch (adType) {
                case 1:
                    adLoader = new KsNativeAdLoader(context, initializer, positionItem, adListener, adStateHolder, sourceName);
                    break;
                case 2:
                    adLoader = new KsSplashAdController(context, initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 3:
                    adLoader = new DrawAdPresenter(context,initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 4:
                    adLoader = new KsInterstitialAdAdapter(context,initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdapter(context,initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 7:
                    adLoader = new KsFeedAdHolder(context,initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 9:
                    adLoader = new KsRewardVideoAdapter(context,initializer,positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 10:
                    adLoader = new FullScreenVideoAdapter(context,initializer, positionItem,adListener,adStateHolder,sourceName);
                    break;
                case 11:
                    adLoader = new InteractionAd(context,initializer, positionItem,adListener,adStateHolder,sourceName);
                    break;
            }
        }
        // The elapsed time is printed only when it exceeds the fixed threshold below; the result
        // does not depend on it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result may be null, so callers must check it before use.
        return adLoader;
    }
}
