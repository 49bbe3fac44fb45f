/*
 * Handles splash ad callbacks from SplashAdManager. When the ad is shown, it places the
 * CSJSplashAd's click-eye view in the activity's root content view and then releases the manager.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdManager.Callback2 {

    /**
     * All three references are set once in the constructor and shared with the callbacks.
     */
    public final SplashAdHelper splashAdHelper;
    public final CSJSplashAd splashAd;
    public final SplashAdManager adManager;

    public SplashClickEyeListener(SplashAdHelper splashAdHelper, CSJSplashAd ad, SplashAdManager adManager) {
        this.splashAdHelper = splashAdHelper;
        this.splashAd = ad;
        this.adManager = adManager;
    }


    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        // android.R.id.content is the activity's root content frame, so the activity's content
        // view must already be set up.
        splashAd.showSplashClickEyeView((ViewGroup) splashAdHelper.activity.findViewById(android.R.id.content));
        // The manager is released only after the click-eye view has been handed to the content
        // view.
        adManager.release();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
    }

    /**
     * The status value is not read; status changes trigger no ad action here.
     */
    @Override
    public void onAdStatusChanged(int i) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683078L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
    }
}
