/*
 * Caches screen metrics in static fields and offers dp/px conversion, scaling against a 480x800
 * reference layout, and bitmap helpers. init reads DisplayMetrics, derives the reference scales
 * and touch slop, then computeNavBarSize fills the full display size, nav bar size and
 * orientation. Until init runs, density and both scales stay 1.0, so conversions return their
 * input unchanged. Design and real sizes are set only through their setters and read -1 before
 * that. The bitmap helpers rasterize drawables, crop and scale a source into a mask's shape, or
 * clip a bitmap to a circle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Cached after the first Class.forName, so later init calls skip the lookup.
     */
    private static Class displayClass;
    /**
     * Kept at 15 until init reads the scaled slop from ViewConfiguration.
     */
    public static int touchSlop = 15;
    public static int orientation;
    private static boolean initialized;
    private static int navBarHeight;
    public static int scaleMode;
    public static int scaleBase;
    private static int navBarWidth;
    /**
     * screenWidth divided by the reference width (800 in landscape, 480 in portrait), set in init;
     * heightScale is derived the same way from heights.
     */
    private static float widthScale = 1.0F;
    public static int densityDpi;
    private static float heightScale = 1.0F;
    public static int screenHeight;
    private static int designWidth = -1;
    private static int realHeight = -1;
    public static int screenWidth;
    private static int fullWidth;
    private static int fullHeight;
    private static int designHeight = -1;
    private static Method realSizeMethod;
    public static float scaledDensity;
    public static final int STROKE_THIN = 1;
    public static final int STROKE_MEDIUM = 2;
    public static float density = 1.0F;
    private static int realWidth = -1;
    private static Method sizeMethod;

    public static void setRealSize(int width, int height) {
        realWidth = width;
        realHeight = height;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    /**
     * Truncates toward zero: 31.9 px at density 2.0 gives 15.95, returned as 15.
     */
    public static int pxToDpTruncated(float pixels) {
        return (int) (pixels / density);
    }

    /**
     * Returns width unchanged when it is 0 or when the scale is 0 or 1. For a 1080-wide portrait
     * screen widthScale is 1080/480 = 2.25, so 100 becomes 225.
     */
    public static int scaleWidthPx(int width) {
        return width != 0 && widthScale != 0.0F && widthScale != 1.0F ? (int) ((float) width * widthScale) : width;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * initialized is set only when init gets a context with resources, so after a call with a null
     * context the next call tries again.
     */
    public static void initIfNeeded(Context context) {
        if(!initialized){
            init(context);
        }
    }

    /**
     * Truncates: 1.5 dp at density 2.75 is 4.125, which becomes 4.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    /**
     * Before setDesignSize both sizes are -1, so this returns false.
     */
    public static boolean isDesignPortrait() {
        return designWidth < designHeight;
    }

    /**
     * Re-reads all metrics on each call. The reference size is 800x480 when width exceeds height,
     * otherwise 480x800, so a square screen counts as portrait. Example: 1080x2340 gives
     * widthScale 2.25 and heightScale 2340/800 = 2.925.
     */
    public static void init(Context context) {
        if(context != null && context.getResources() != null) {
            initialized = true;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
            scaledDensity = metrics.scaledDensity;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            densityDpi = metrics.densityDpi;
            boolean isLandscape = screenWidth > screenHeight;
            int designW = isLandscape ? 800 : 480;
            int designH = isLandscape ? 480 : 800;
            widthScale = (float) screenWidth / designW;
            heightScale = (float) screenHeight / designH;

            try {
                ViewConfiguration config = ViewConfiguration.get(context);
                if(config != null) {
                    touchSlop = config.getScaledTouchSlop();
                }
            } catch (Error exception) {
                ;
            }
            // Must come after screenWidth and screenHeight are set, because the nav bar size is
            // measured as the difference from them.
            computeNavBarSize(context);
        }
    }

    /**
     * Each drawable becomes a bitmap: a BitmapDrawable's own bitmap, or otherwise a rasterized
     * copy. Any exception yields null, and a null mask also ends in null downstream.
     */
    public static BitmapDrawable composeMaskedDrawables(Context context, Drawable sourceDrawable, Drawable maskDrawable) {
        try {
            Bitmap sourceBitmap = null;
            if(sourceDrawable != null) {
                sourceBitmap = sourceDrawable instanceof BitmapDrawable ? ((BitmapDrawable) sourceDrawable).getBitmap() : drawableToBitmap(sourceDrawable);
            }
            Bitmap maskBitmap = null;
            if(maskDrawable != null) {
                maskBitmap = maskDrawable instanceof BitmapDrawable ? ((BitmapDrawable) maskDrawable).getBitmap() : drawableToBitmap(maskDrawable);
            }
            return composeMaskedBitmapDrawable(context, sourceBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    // Measures the real display size via reflection to derive the navigation bar size
    private static void computeNavBarSize(Context context) {
        // The display method is found by reflection and invoked with a Point, which it fills with
        // the full size.
        if(context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();

            try {
                if(displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                Method method = displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                method.invoke(display, point);
                fullWidth = point.x;
                fullHeight = point.y;
                // Full size minus the metrics size: a full 1080x2400 against metrics of 1080x2274
                // gives navBarWidth 0 and navBarHeight 126.
                navBarWidth = fullWidth - screenWidth;
                navBarHeight = fullHeight - screenHeight;
            } catch (Exception e) {
                // On any reflection failure the full size falls back to the metrics size and
                // navBarHeight to 0; navBarWidth is not reset here.
                fullWidth = screenWidth;
                fullHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        // Runs even with a null context, then using whatever fullWidth is already cached.
        orientation = getOrientation();
    }

    /**
     * Adding 0.5 before truncating rounds positive results to nearest: 7 dp at density 1.5 is
     * 10.5, plus 0.5 gives 11.
     */
    public static int dpToPxRounded(float dp) {
        return (int) (dp * density + 0.5F);
    }

    /**
     * Returns 1 when the full width exceeds the metrics width (navBarWidth > 0), otherwise 2.
     */
    public static int getOrientation() {
        return fullWidth > screenWidth ? 1 : 2;
    }

    /**
     * Flag 0 is Base64.DEFAULT. BitmapFactory returns null when the decoded bytes are not an
     * image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    /**
     * Multiplies by newBase/oldBase and truncates: 30 rescaled from 480 to 720 gives 45.
     */
    public static int scaleProportional(float value, float oldBase, float newBase) {
        return (int) (value * (newBase / oldBase));
    }

    public static int pxToDpRounded(float pixels) {
        return (int) (pixels / density + 0.5F);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Negative widths are clamped to 0. FILL_AND_STROKE outlines the glyphs as well as filling
     * them, so a larger width draws heavier text; the helpers below pass 1 to 4.
     */
    public static void applyStrokeWidth(TextView textView, int width) {
        if(width < 0) {
            width = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth((float) width);
    }

    public static void applyThinStroke(TextView textView) {
        applyStrokeWidth(textView, 1);
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static void applyMediumStroke(TextView textView) {
        applyStrokeWidth(textView, 2);
    }

    public static void applyBoldStroke(TextView textView) {
        applyStrokeWidth(textView, 3);
    }

    /**
     * Cubic ease-out with no clamping of t: t=0 gives start, t=1 gives end, and t=0.5 gives start
     * + 0.875*(end-start).
     */
    public static float lerpEaseOut(float start, float end, float t) {
        float invT = 1.0F - t;
        return start + (end - start) * (1.0F - invT * invT * invT);
    }

    public static int getFullWidth() {
        return fullWidth;
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static void applyHeavyStroke(TextView textView) {
        applyStrokeWidth(textView, 4);
    }

    /**
     * Rasterizes at intrinsic size. Opacity -1 is PixelFormat.OPAQUE, which gets RGB_565; anything
     * else gets ARGB_8888 to keep alpha. An OutOfMemoryError returns null. A non-positive
     * intrinsic size makes createBitmap throw, and that is not caught here.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if(drawable == null) {
            return null;
        } else if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            try {
                Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (OutOfMemoryError e) {
                return bitmap;
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getFullHeight() {
        return fullHeight;
    }

    /**
     * Same as composeMaskedDrawables, except the source is already a bitmap.
     */
    public static BitmapDrawable composeMaskedDrawable(Context context, Bitmap sourceBitmap, Drawable maskDrawable) {
        try {
            Bitmap maskBitmap = null;
            if(maskDrawable != null) {
                maskBitmap = maskDrawable instanceof BitmapDrawable ? ((BitmapDrawable) maskDrawable).getBitmap() : drawableToBitmap(maskDrawable);
            }
            return composeMaskedBitmapDrawable(context, sourceBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The square side is the shorter dimension. Wider bitmaps are cropped to a centered square;
     * taller ones keep the top w x w square. Example: 300x200 gives source x 50..250, size 200 and
     * radius 100. The circle is drawn first, then SRC_IN keeps bitmap pixels only where the circle
     * was painted.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        float left;
        float top;
        float right;
        float bottom;
        float radius;
        int size;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if(w <= h) {
            size = w;
            left = 0.0F;
            top = 0.0F;
            right = (float) w;
            bottom = (float) w;
            radius = (float) (w / 2);
        } else {
            size = h;
            left = (float) ((w - h) / 2);
            top = 0.0F;
            right = (float) (w - (w - h) / 2);
            bottom = (float) h;
            radius = (float) (h / 2);
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        // top is 0 and bottom equals size, so the destination always covers the whole output
        // square.
        Rect dstRect = new Rect((int) top, (int) top, (int) bottom, (int) bottom);
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    /**
     * The output has the mask's size; a null mask or a zero-sized source returns null. The source
     * is center-cropped to a square along its longer axis and scaled so its short side fills the
     * mask (height when wider, width otherwise). It is drawn bottom-aligned and horizontally
     * centered, then masked. Example: a 400x300 source into a 150x150 mask has xOffset 50, a
     * 300x300 crop and scale 0.5. A null source leaves the canvas transparent.
     */
    public static BitmapDrawable composeMaskedBitmapDrawable(Context context, Bitmap sourceBitmap, Bitmap maskBitmap) {
        if(maskBitmap == null) {
            return null;
        }
        try {
            int width = maskBitmap.getWidth();
            int height = maskBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            if(sourceBitmap != null) {
                int srcWidth = sourceBitmap.getWidth();
                int srcHeight = sourceBitmap.getHeight();
                if(srcWidth == 0 || srcHeight == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int xOffset = 0;
                int yOffset = 0;
                float scale;
                if(srcWidth > srcHeight) {
                    xOffset = (srcWidth - srcHeight) / 2;
                    scale = (float) height / (float) srcHeight;
                } else {
                    yOffset = (srcHeight - srcWidth) / 2;
                    scale = (float) width / (float) srcWidth;
                }
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        xOffset, yOffset,
                        srcWidth - xOffset * 2, srcHeight - yOffset * 2,
                        matrix, true
                );
                // When the scaled image is larger than the mask, the offsets clamp to 0 and the
                // overflow is cut off at the right and bottom. Example: a 50x50 source in a
                // 200x100 mask scales by 4 to 200x200, top 0, so the lower half is lost.
                int top = Math.max(0, height - scaledBitmap.getHeight());
                int left = Math.max(0, (width - scaledBitmap.getWidth()) / 2);
                if(!scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, (float) left, (float) top, null);
                }
            }

            Paint paint = new Paint();
            // DST_IN keeps what is already on the canvas, weighted by the mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if(!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, paint);
            }

            return new BitmapDrawable(context.getResources(), output);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Before setDesignSize the width is -1, so this returns a negative or zero value;
     * scaleDesignHeight behaves the same way.
     */
    public static int scaleDesignWidth(float scale) {
        return (int) ((float) designWidth * scale);
    }

    public static int scaleDesignHeight(float scale) {
        return (int) ((float) designHeight * scale);
    }

    /**
     * Height counterpart of scaleWidthPx, with the same rules for 0 and unit scales.
     */
    public static int scaleHeightPx(int height) {
        return height != 0 && heightScale != 0.0F && heightScale != 1.0F ? (int) ((float) height * heightScale) : height;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * JPEG at quality 100 drops any alpha channel. Returns null for a null bitmap or after an
     * IOException. Base64 flag 0 inserts line breaks in long output. Closing the stream a second
     * time in finally has no effect on a ByteArrayOutputStream.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = null;
        String result = null;

        if(bitmap != null) {
            try {
                outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                result = Base64.encodeToString(outputStream.toByteArray(), 0);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if(outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return result;
    }
}
