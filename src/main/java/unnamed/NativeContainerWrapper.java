/*
 * Wraps another NativeAdLayout so that its media container is hosted inside a NativeAdContainer,
 * which the constructor puts into the view tree where the original media container was. Every
 * method shown here except getMediaContainer forwards to the delegate and returns its result
 * unchanged, so titles, icons, visibility and click settings all stay with the delegate.
 * getMediaContainer returns the new container instead, so code that asks the layout for its media
 * area gets the NativeAdContainer. The wrapper must be built after the delegate's views exist,
 * because the constructor reads and re-parents the delegate's media container right away.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 原生广告容器包装类
 */
public class NativeContainerWrapper implements NativeAdLayout {

    /**
     * The wrapped layout. Every view lookup and setter except the media container goes to it, so
     * it owns all layout state.
     */
    public final NativeAdLayout delegate;
    /**
     * Built once in the constructor around the delegate's original media container. It is the only
     * value getMediaContainer returns.
     */
    public final NativeAdContainer container;

    /**
     * 创建原生广告容器包装实例
     *
     * @param delegate 原始容器实现
     */
    public NativeContainerWrapper(NativeAdLayout delegate) {
        this.delegate = delegate;
        // 替换广点通专用容器
        ViewGroup mediaContainer = delegate.getMediaContainer();
        // The new container takes the media container's context, so both views belong to the same
        // context.
        this.container = new NativeAdContainer(mediaContainer.getContext());
        // If the media container has no parent yet, the new container is not attached anywhere,
        // and whoever adds views to the tree must add the result of getMediaContainer.
        if (mediaContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) mediaContainer.getParent();
            // Removal must come before the addView below, because a View can have only one parent;
            // adding the still-attached media container would throw IllegalStateException.
            parent.removeView(mediaContainer);
            // addView(View) appends the container at the end of the parent's children and gives it
            // the parent's default layout params. The original child index and LayoutParams of the
            // media container are not carried over to the container.
            parent.addView(container);
        }
        // The media container keeps its own LayoutParams object, now placed inside the
        // NativeAdContainer, which therefore becomes its only parent.
        container.addView(mediaContainer);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The context comes from the delegate, not from container, whose context was taken from the
     * media container.
     */
    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getDescriptionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCallToActionView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getCallToActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setAdVisible(boolean adVisible) {
        long startTime = System.currentTimeMillis();
        delegate.setAdVisible(adVisible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Click permission is stored only by the delegate; the wrapper does not change the container's
     * own click handling.
     */
    @Override
    public void setAllowClick(boolean allowClick) {
        long startTime = System.currentTimeMillis();
        delegate.setAllowClick(allowClick);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getImageView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getAdChoiceView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Hands back the wrapping NativeAdContainer, not the delegate's media container. The cast to T
     * is unchecked, so a caller that assigns the result to a ViewGroup subtype NativeAdContainer
     * does not extend gets a ClassCastException at its own call site.
     */
    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer mediaContainer = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) mediaContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The loader is passed straight through; the wrapper keeps no reference to it.
     */
    @Override
    public void setNativeDate(AbstractAdLoader<?> nativeADData) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeADData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683680L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
