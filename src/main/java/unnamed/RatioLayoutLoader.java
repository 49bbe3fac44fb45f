/*
 * Before the base loader receives its loader, copies a positive aspect ratio onto the container
 * when the container is a RatioLayout, then delegates to BannerImageLoader.setCallback.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutLoader extends BannerImageLoader {
    public RatioLayoutLoader(RatioLayout ratioLayout) {
        super(ratioLayout);
    }

    @Override
    public void setCallback(AbstractAdLoader<?> loader) {
        long start = System.currentTimeMillis();
        float ratio = this.aspectRatio;
        // Only a ratio above 0 is applied; 0 or a negative value leaves the container's ratio
        // unchanged, as does any container that is not a RatioLayout.
        if (ratio > 0F) {
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
        }

        // Runs after the ratio is set, so the container already has its ratio when the base class
        // handles the loader.
        super.setCallback(loader);
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683466L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
