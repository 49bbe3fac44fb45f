package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * A view an image is shown in, as the image loader sees it.
 */
public interface ImageAwareView extends ImageAware {
}
