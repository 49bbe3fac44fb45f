/*
 * Adapts Universal Image Loader's ViewAware for subclasses. The loader calls setImageBitmapInto or
 * setImageDrawableInto, and each forwards its arguments unchanged to the matching public abstract
 * method. Subclasses therefore implement only those two methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/**
 * The image loader's view wrapper, with the names the app's wrappers use to set an image into their view.
 */
public abstract class ViewAwareBase extends ViewAware {

    public ViewAwareBase(View view) {
        super(view);
    }

    /**
     * checkActualViewSize is passed to ViewAware, which uses it to decide whether the view's
     * measured size is reported to the loader.
     */
    public ViewAwareBase(View view, boolean checkActualViewSize) {
        super(view, checkActualViewSize);
    }

    public abstract void setBitmapOnView(Bitmap bitmap, View view);

    public abstract void setDrawableOnView(Drawable drawable, View view);

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        setBitmapOnView(bitmap, view);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        setDrawableOnView(drawable, view);
    }
}
