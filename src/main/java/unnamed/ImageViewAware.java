/*
 * Adapts an ImageView for the image loader: it reports the view's scale type and size, and puts
 * bitmaps or drawables on it. The view is held through the base class's viewRef, whose get can
 * return null once the view is gone, in which case the base results are used. When the base class
 * reports no positive width or height, the ImageView's private maximum width or height is read by
 * reflection instead, so sizing can still use a declared limit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Wrapper for Android SDK's {@link ImageView }
 */
public class ImageViewAware extends ViewAwareBase {

    /**
     * Constructor <br />
     *
     * @param imageView {@link ImageView} to work with
     */
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }
    /**
     * @param imageView {@link ImageView} to work with
     * @param checkActualViewSize passed on to {@link ViewAwareBase}
     */
    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    /**
     * 通过反射读取 ImageView 中指定字段的值，如果该值大于 0 且小于 Integer.MAX_VALUE，则返回该值，否则返回 0。
     *
     * @param imageView ImageView 对象
     * @param fieldName 指定的字段名
     * @return 如果该字段的值大于 0 且小于 Integer.MAX_VALUE，则返回该值，否则返回 0
     */
    private static int readMaxSizeField(Object imageView, String fieldName) {
        // Any value outside 1 to Integer.MAX_VALUE − 1 leaves 0, so Integer.MAX_VALUE counts as
        // unknown just like 0.
        int width = 0;
        try {
            // The field is looked up on ImageView itself, not the runtime subclass; a missing or
            // inaccessible field, or a null or non-Integer value, throws into the catch, which
            // logs it and keeps 0.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = (Integer) field.get(imageView);
            if (value > 0 && value < Integer.MAX_VALUE) {
                width = value;
            }
        } catch (Exception e) {
            Logger4.logThrowable(e);
        }
        return width;
    }
    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }
    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }


    @Override
    public int getWidth() {
        // Example: a base width of 0 with a max width of 300 gives 300; with no usable max the
        // result stays 0.
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readMaxSizeField(imageView, "mMaxWidth");
            }
        }
        return width;
    }
    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readMaxSizeField(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public void setBitmapOnView(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void setDrawableOnView(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);

        // An AnimationDrawable is started here because setting it on the view does not start it.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
