/*
 * Links a splash ad to its click-eye container. When the manager reports the ad as shown, it shows
 * the ad's click-eye view in the stored container and then releases the shared SplashAdManager
 * instance. Status changes only have their timing measured.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdManager.Callback2 {
    public final CSJSplashAd splashAd;
    public final CsjSplashAdLoader.SplashClickEye clickEyeInfo;

    public SplashClickEyeCallback(CsjSplashAdLoader.SplashClickEye clickEyeInfo, CSJSplashAd splashAd) {
        this.clickEyeInfo = clickEyeInfo;
        this.splashAd = splashAd;
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        // The view is placed into the container before the manager is released.
        splashAd.showSplashClickEyeView(clickEyeInfo.container);
        SplashAdManager.getInstance().release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStatusChanged(int status) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
