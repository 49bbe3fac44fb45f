/*
 * Native unified ad loader that reports itself as a splash source. When an ad container is
 * present, each wrap returns a new SplashAdView built on that container. The loader keeps the most
 * recent view so that a later wrap or destroy can cancel its animator. Without a container,
 * wrapping is left to the parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader3 extends NativeUnifiedAdLoader {

    /**
     * Holds the last view returned by wrapLoaderCallback. It is null before the first wrap that
     * has a container, and again after destroy.
     */
    private SplashAdView currentSplashView;
    
    public SplashAdLoader3(Context ctx, BaseInitializer init, PositionConfigBean.PositionConfigItem asset, AdListener listener, NativeAdState container, String positionId) {
        super(ctx, init, asset, listener, container, positionId);
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent's teardown runs first; then the splash view's animator is cancelled and the
        // reference is cleared.
        super.destroy();
        if (currentSplashView != null) {
            currentSplashView.cancelAnimator();
            currentSplashView = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapLoaderCallback(NativeAdLayout loader) {
        long start = System.currentTimeMillis();
        // A null adContainer and a container whose getContainer returns null both fall back to the
        // parent.
        ViewGroup container = this.adContainer == null ? null : this.adContainer.getContainer();
        if (container == null) {
            NativeAdLayout result = super.wrapLoaderCallback(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683689L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The new view is built before the previous view's animator is cancelled, and only then is
        // it stored as current.
        SplashAdView splashView = new SplashAdView(context, container);
        if (currentSplashView != null) {
            currentSplashView.cancelAnimator();
        }
        currentSplashView = splashView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Returns SPLASH whatever asset or position the loader was created with.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
