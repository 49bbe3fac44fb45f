/*
 * Receives the decoded bitmap, its target view, and Universal Image Loader's LoadedFrom value
 * saying where the image came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows a loaded bitmap in its view.
 */
public interface BitmapDisplayer {
    void display(Bitmap bitmap, ImageAwareView imageAware, LoadedFrom loadedFrom);
}
