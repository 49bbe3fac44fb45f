/*
 * Shows a splash ad that the SplashAdManager singleton still holds by attaching the manager's
 * splash view to the activity's content root. If the manager is not ready it is released and
 * nothing is shown. If the ad was cleared from its soft reference, the content root is missing,
 * the manager has no view, or attachTo returns null, showSplash returns without further changes.
 * Otherwise the transition animation is turned off and a ClickEyeListener is set on the ad, so
 * that closing it hides and detaches the attached view and releases the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏透出恢复逻辑
 */
public class SplashAdHelper {
    public final Activity activity;

    public SplashAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        long beginTime = System.currentTimeMillis();

        SplashAdManager adManager = SplashAdManager.getInstance();
        if (!adManager.ready) {
            adManager.release();
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1705386683071L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdManager manager = SplashAdManager.getInstance();
        // The ad is held through a SoftReference, so it can be null here even when the manager is
        // ready.
        SoftReference<CSJSplashAd> ad1 = manager.adRef;

        CSJSplashAd ad2 = ad1 != null ? ad1.get() : null;

        ViewGroup splashView = null;
        if (ad2 != null) {
            ViewGroup rootView = (ViewGroup)activity.findViewById(android.R.id.content);
            SplashClickEyeListener listener = new SplashClickEyeListener(this, ad2, manager);
            if (rootView != null) {
                View clickEyeView = manager.splashView;
                if (clickEyeView != null) {
                    // A null result from attachTo means nothing was attached, and the check below
                    // then stops the method.
                    splashView = manager.attachTo(clickEyeView, rootView, listener);
                }
            }
        }

        if (splashView == null) {
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1705386683071L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 关闭启动页的转场动画
        activity.overridePendingTransition(0, 0);


        // The ad is read from its soft reference again; if it has been cleared since, no listener
        // is set.
        SoftReference<CSJSplashAd> ad3 = adManager.adRef;
        CSJSplashAd ad = ad3 != null ? ad3.get() : null;
        ClickEyeListener fakeListener = new ClickEyeListener(splashView, ad);
        if (ad != null) {
            ad.setSplashClickEyeListener(fakeListener);
        }

        long time = System.currentTimeMillis() - beginTime;
        if (time > 1705386683071L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the attached view only through a SoftReference, so it does not keep the view alive.
     * Only close changes anything; ready-to-show and click just time themselves.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long beginTime = System.currentTimeMillis();
            long time = System.currentTimeMillis() - beginTime;
            if (time > 1705386683086L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long beginTime = System.currentTimeMillis();
            // Skips view removal when the view was already handled or has been collected. viewRef
            // becomes null, so a second close only releases the manager again.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils2.removeFromParent(viewRef.get());
                viewRef = null;
            }
            // Runs on every close, whether or not the view was still there.
            SplashAdManager.getInstance().release();

            long time = System.currentTimeMillis() - beginTime;
            if (time > 1705386683086L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long beginTime = System.currentTimeMillis();

            long time = System.currentTimeMillis() - beginTime;
            if (time > 1705386683086L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
