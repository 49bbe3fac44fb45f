/*
 * Extends NativeBannerAd with one ViewStateListener that receives style changes. The constructor
 * calls init, which makes a wrapper around the text view, if there is one, the listener.
 * bindIconView later replaces it with a BannerImageLoader around the banner container and applies
 * getImageStyle when that is nonzero. setStyle forwards to whichever listener was set last and
 * does nothing when none is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerViewBase extends NativeBannerAd implements AdTextHolder {
    /**
     * The listener most recently passed to setListener; while it is null, setStyle does nothing.
     */
    private ViewStateListener stateListener;

    public BannerViewBase(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // init runs from the constructor, so any override of getTextView runs before the
        // subclass's own field initializers.
        init();
    }

    @Override
    public void setAdVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init() {
        long startTime = System.currentTimeMillis();
        TextView adTextView = getTextView();
        // With no text view, no listener is set here and the field stays null until bindIconView
        // or another setListener call.
        if (adTextView != null) {
            setListener(new TextViewWrapper(adTextView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ViewStateListener viewStateListener) {
        long startTime = System.currentTimeMillis();
        this.stateListener = viewStateListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0, which bindIconView reads as no style to apply; an override can return an
     * ImageStyle value instead.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void bindIconView() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new loader over the current banner container, and the setListener
        // call below replaces whatever listener init set.
        BannerImageLoader bannerContainerHolder = new BannerImageLoader(getBannerContainer());
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            bannerContainerHolder.setImageStyle(imageStyle);
        }
        setListener(bannerContainerHolder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setStyle(int style) {
        long startTime = System.currentTimeMillis();
        // Reads the field once into a local so the null check and the call use the same reference.
        ViewStateListener viewStateListener = this.stateListener;
        if (viewStateListener != null) {
            viewStateListener.setStyle(style);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AbstractAdLoader<?> abstractAdLoader) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(abstractAdLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
