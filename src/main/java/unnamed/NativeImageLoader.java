/*
 * Shows a banner's picture in one ImageView: setCallback takes the first of the loader's image
 * URLs and hands it to ImageLoader with default display options.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class NativeImageLoader extends BaseBannerRender {
    private ImageView imageView;

    public NativeImageLoader(ImageView view){
        this.imageView = view;
    }

    @Override
    public void setCallback(AbstractAdLoader<?> baseBanner) {
        final long l = System.currentTimeMillis();

        // With no view, baseBanner is never read. With a view, baseBanner must be non-null, and a
        // null or empty URL list leaves the view as it was.
        if(imageView != null){
            List<String> images = baseBanner.getImageUrls();
            if(images != null && !images.isEmpty()){
                ImageLoader.getInstance().display(images.get(0), imageView, DisplayOptions2.defaultOptions());
            }
        }
        final long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683465L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
