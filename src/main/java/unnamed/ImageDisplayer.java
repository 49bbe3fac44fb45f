package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * The image loader's bitmap displayer, under the name the app's displayers implement.
 */
public interface ImageDisplayer extends BitmapDisplayer {
}
