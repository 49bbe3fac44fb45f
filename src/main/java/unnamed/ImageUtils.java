/*
 * Provides static Android helpers for bitmaps and drawables. They scale, center-crop, round
 * corners on, rotate and PNG-encode bitmaps, draw a bitmap into a canvas rect by tiling,
 * stretching, center-inside or center-crop, combine drawables into one, and turn content Uris into
 * file paths. drawWithMode dispatches to the draw helpers, drawTiled falls back to drawStretched,
 * getPathFromUriCompat defers to getPathFromUri, which classifies the Uri with the is*Document
 * predicates and reads paths through getDataColumn, and loadRotatedBitmap chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap. Every method stores the entry time and, before each
 * return, prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Holds no instance state: every member is static and the only fields are final constants, so all
 * methods can be called from anywhere without setup.
 */
public class ImageUtils {

    /**
     * Mode values read only by the switch in drawWithMode; any other int makes drawWithMode draw
     * nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Tag passed to Log.i in scaleBitmap when the input is null or scaling fails.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});





    /**
     * <p>
     * 将rawTexture bitmap 按指定sizeW与sizeH进行缩放
     * </p>
     * @param rawTexture 需要缩放的原始bitmap
     * @param sizeW 需要缩放为的目标宽
     * @param sizeH 需要缩放为的目标高
     * @return Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap rawTexture, int sizeW, int sizeH)
    {
        long time = System.currentTimeMillis();

        // A null source is logged and yields null rather than throwing, so callers must null-check
        // the result.
        if (rawTexture == null)
        {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        // When the size already matches, the same instance is returned, not a copy, so recycling
        // the source also invalidates the result.
        if (sizeW == rawTexture.getWidth() && sizeH == rawTexture.getHeight())
        {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return rawTexture;
        }

        Bitmap bitmap = null;
        try
        {
            // The last argument turns on bilinear filtering, which smooths the result when scaling
            // by non-integer factors.
            bitmap = Bitmap.createScaledBitmap(rawTexture, sizeW, sizeH, true);
        } catch (OutOfMemoryError error)
        {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (Exception e){
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bitmap;
    }

    /**
     * <p>
     * 为了保持原比例宽、高等比例缩放&nbsp; 且圆角裁剪居中
     * </p>
     *
     * @param src src
     * @param sizeW 需要缩放为的目标宽
     * @param sizeH 需要缩放为的目标高
     * @return Bitmap Bitmap
     */
    public static Bitmap roundedCenterCrop(Bitmap src, float roundPx, int sizeW, int sizeH) {
        long time = System.currentTimeMillis();
        if (src == null) {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return src;
        }

        // Picks the largest centered region of the source that has the target's aspect ratio, and
        // the rounded mask below is then filled with it.
        int sourceW = src.getWidth();
        int sourceH = src.getHeight();

        Rect rect = new Rect(0, 0, sourceW, sourceH);
        if (sourceW != sizeW || sourceH != sizeH) {
            // Starts from the scale that fits the height and switches to the width-fitting scale
            // if the width would fall short, so the scaled source covers the target in both
            // directions.
            float scale = sizeH / (float) sourceH;

            if (sourceW * scale < sizeW) {
                scale = sizeW / (float) sourceW;
            }

            // A positive difference means the scaled source overflows the target on that axis, so
            // that axis must be trimmed.
            float diffW = sourceW * scale - sizeW;
            float diffH = sourceH * scale - sizeH;

            if (diffW > 0 || diffH > 0) {

                int left = 0;
                int top = 0;

                // Works in source pixels: the excess is the source size minus the target size
                // mapped back by the scale. Example: source 400x200 to 100x100 gives scale 0.5,
                // cutDiffW = 400 - 200 = 200, left = 100, cutDiffH = 0, so rect becomes (100, 0,
                // 300, 200), a centered 200x200 square.
                float cutDiffW = sourceW - sizeW / scale;
                if (cutDiffW > 0) {
                    // The cast comes before the division, so the fraction of cutDiffW is dropped
                    // and the halving is integer division.
                    left = (int) cutDiffW / 2;
                }

                float cutDiffH = sourceH - sizeH / scale;
                if (cutDiffH > 0) {
                    top = (int) cutDiffH / 2;
                }

                // Trims the same amount from both ends of each axis, keeping the crop centered.
                rect.set(
                        left,
                        top,
                        sourceW - left,
                        sourceH - top
                );
            }
        }


        // The output is always exactly sizeW by sizeH with an alpha channel, so the rounded
        // corners can stay transparent.
        Bitmap output = Bitmap.createBitmap(sizeW, sizeH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rectDes = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rectDes);

        paint.setAntiAlias(true);
        // Clears to fully transparent, then paints an opaque rounded rectangle that acts as a
        // mask; its color does not reach the output.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the mask is already drawn, so the corners outside
        // the rounded rectangle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Draws only the chosen source rect, scaled to fill the whole output.
        canvas.drawBitmap(src, rect, rectDes, paint);
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return output;
    }

    /**
     * get a real path corresponding to the given content {@link Uri} on Kitkat(API 19) or later platform.
     *
     * @see #getPathFromUriCompat(Context, Uri) for compatible path gaining method.
     */
	@TargetApi(19)
    public static String getPathFromUri(Context context, Uri uri) {
        long time = System.currentTimeMillis();
		// Checked at run time as well as by the annotation, so on older platforms the document
		// branch is skipped and only the scheme branches run.
		final boolean isKitKat = Build.VERSION.SDK_INT >= 19;

        // Document Uris are resolved by provider: external storage builds a path directly,
        // downloads and media are looked up in a content provider.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split by a decoded separator; the first part names the volume
                // type and the second the path within it.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                final String type = split[0];

                // The match ignores case; on a match the path is the external storage directory
                // plus a decoded separator plus the rest of the id. A non-matching type falls
                // through to the final null return.
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(type)) {
                    String reStr = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},new byte[]{})
                            + split[1];

                    time = System.currentTimeMillis() - time;
                    if(time > 1705386683402L){
                        System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return reStr;
                }

                // TODO handle non-primary volumes
            }
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long: Long.valueOf throws NumberFormatException
                // otherwise. The id is appended to a decoded base Uri before the lookup.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{})), Long.valueOf(id));
                String reStr = getDataColumn(context, contentUri, null, null);
                time = System.currentTimeMillis() - time;
                if(time > 1705386683402L){
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return reStr;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{})                            );
                final String type = split[0];

                Uri contentUri = null;
                // The first part of the id chooses among the image, video and audio collections;
                // these comparisons are case-sensitive, unlike the external-storage check.
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The second part of the id is bound as the only selection argument, so the query
                // targets one row of the chosen collection.
                final String selection = StringDecoder.decode(new byte[]{},new byte[]{});
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                String reStr = getDataColumn(context, contentUri, selection, selectionArgs);
                time = System.currentTimeMillis() - time;
                if(time > 1705386683402L){
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return reStr;
            }
        }
        else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For Uris that isGooglePhotosUri accepts, the last path segment is returned as the
            // path without querying.
            if (isGooglePhotosUri(uri)) {
                String reStr = uri.getLastPathSegment();
                time = System.currentTimeMillis() - time;
                if(time > 1705386683402L){
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return reStr;
            }
            String reStr = getDataColumn(context, uri, null, null);
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return reStr;
        }
        else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String reStr = uri.getPath();
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return reStr;
        }
        // Reached for any Uri no branch returned for, including unmatched document types.
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Decodes the image file, subsampled by a power of two while it stays at least the requested size.
     */
    public static Bitmap decodeSampledBitmap(String path, int dstWidth, int dstHeight) {
        Bitmap reBitmap = null;
        long time = System.currentTimeMillis();
        try {
            File image = new File(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only pass fills outWidth and outHeight without allocating pixels; the
            // stream is opened again afterwards because this pass consumes it.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(image)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            int scale = 1;
            // Doubles the sample size while halving once more still leaves both sides at least the
            // target. Example: 4000x3000 into 1000x700 gives 1, then 2 (2000x1500), then 4
            // (1000x750); 500 is below 1000, so it stops at 4. An image already smaller than the
            // target decodes with scale 1.
            while (options.outWidth / scale / 2 >= dstWidth && options.outHeight / scale / 2 >= dstHeight)
                scale *= 2;

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(image)) {
                reBitmap = BitmapFactory.decodeStream(in, null, options2);
            }
        } catch (IOException e) {
            e.printStackTrace();
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBitmap;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        long time = System.currentTimeMillis();
        // Compares the authority with a case-sensitive equals, so a Uri with no authority gives
        // false instead of throwing.
        boolean reBool = StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBool;
    }

    /**
     * Tiles the source bitmap over the given rect area, or stretches it when it is larger than the area.
     */
    public static void drawTiled(Canvas canvas, Bitmap src, int left,
                           int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        // If the bitmap exceeds the area in either dimension, one tile would not fit, so it is
        // stretched to fill the area instead.
        if (src.getWidth() > right - left || src.getHeight() > bottom - top) {
            drawStretched(canvas, src, left, top, right, bottom, paint);
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The rect starts at the origin because the canvas is translated below, which also aligns
        // the first tile with the area's top-left corner.
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        // The caller's shader is saved and put back, so the paint leaves the method as it came in.
        Shader oldShader = paint.getShader();
        paint.setShader(shader);
        // save and restore undo the translate, so later drawing on the canvas is not offset.
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        paint.setShader(oldShader);
        canvas.restore();
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        long time = System.currentTimeMillis();
        // Case-sensitive authority match, as in the other Uri predicates; getPathFromUri uses it
        // to return the last path segment directly.
        boolean reBool = StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBool;
    }

    /**
     * Queries the Uri and returns the value of a single column of the first row, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long time = System.currentTimeMillis();

        Cursor cursor = null;
        // Queries only the single decoded column, and the same name is used to find its index.
        final String column = StringDecoder.decode(new byte[]{},new byte[]{});
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read; a null or empty cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider did not return the column.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                String reStr = cursor.getString(column_index);
                time = System.currentTimeMillis() - time;
                if(time > 1705386683402L){
                    System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return reStr;
            }
        } finally {
            // Runs on both returns and on exceptions, so the cursor is closed on every path.
            if (cursor != null)
                cursor.close();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    public static Bitmap scaleBitmapByRatio(Bitmap rawBitmap, float ratio){
        long time = System.currentTimeMillis();
        // Sizes are truncated toward zero. Example: 333x200 at ratio 0.5 becomes 166x100. A ratio
        // of 1 returns the same instance through scaleBitmap, and a ratio small enough to give a
        // zero side makes scaleBitmap return null.
        int width = (int) (rawBitmap.getWidth() * ratio);
        int height = (int) (rawBitmap.getHeight() * ratio);
        Bitmap reBitmap = scaleBitmap(rawBitmap, width, height);
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBitmap;
    }

    /**
     * Draw a drawable using the mode: {@link #MODE_TILE}, {@link #MODE_STRETCH} or {@link #MODE_CENTER}.
     */
    public static void drawWithMode(Canvas canvas, Drawable d, int mode,
                                    int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type is ignored.
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            // A null or recycled bitmap is skipped silently, because drawing a recycled bitmap
            // throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (d instanceof NinePatchDrawable) {
            // setBounds changes the drawable's own bounds, and they stay set after this call
            // returns.
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        long time = System.currentTimeMillis();
        // Case-sensitive match of the authority; getPathFromUri uses it to send media documents to
        // the image, video or audio lookup.
        boolean reBool = StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBool;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long time = System.currentTimeMillis();
        // Case-sensitive match of the authority; a match sends the Uri to the branch that builds
        // the path from the external storage directory.
        boolean reBool = StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBool;
    }

    /**
     * convert a {@link Bitmap} to bytes array(PNG format).
     */
    public static byte[] bitmapToByteArray(final Bitmap bitmap) {
        long time = System.currentTimeMillis();
        ByteArrayOutputStream output = null;
        byte[] result = null;
        try {
            output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect. Any exception is printed and
            // leaves result null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            result = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    // Closing a ByteArrayOutputStream releases nothing, but the close call sits in
                    // a try because close declares IOException.
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int left,
                                        int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int boundWidth = right - left;
        int boundHeight = bottom - top;
        canvas.save();
        // An image that fits is drawn at natural size, centered with integer division, and never
        // enlarged.
        if (w <= boundWidth && h <= boundHeight) {
            // no need to scale
            canvas.translate(left + (boundWidth - w) / 2, top
                    + (boundHeight - h) / 2);
        } else {
            float scale;
            // Compares aspect ratios by cross-multiplying instead of dividing. Example: bitmap
            // 400x200 in a 100x100 area gives 20000 against 40000, so the width branch runs: scale
            // 0.25, h = 50, offset top + 25. Only an image larger than the area gets here, so the
            // chosen scale is always below 1.
            if (boundWidth * h > boundHeight * w) {
                // height fit
                scale = boundHeight / (float) h;
                w = (int) (w * scale);
                canvas.translate(left + (boundWidth - w) / 2, top);
            } else {
                scale = boundWidth / (float) w;
                h = (int) (h * scale);
                canvas.translate(left, top + (boundHeight - h) / 2);
            }
            // Scaling after the translate keeps the offsets in unscaled canvas units.
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * <p>
     * 按roundPx圆角裁剪, 尺寸不变
     * </p>
     *
     * @param src src
     * @return Bitmap Bitmap
     */
    public static Bitmap toRoundedBitmap(Bitmap src, float roundPx) {
        long time = System.currentTimeMillis();
        if (src == null) {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        // Draws into a new bitmap of the same size and leaves the source unchanged; the mask steps
        // match roundedCenterCrop but use the whole source without cropping.
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rectDes = new Rect(0, 0, src.getWidth(), src.getHeight());
        final RectF rectF = new RectF(rectDes);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rectDes, rectDes, paint);
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return output;
    }

    /**
     * Draw current bitmap for filling whole canvas. (scale and crop)
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int left,
                                      int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        if (bitmap == null) {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int boundWidth = right - left;
        int boundHeight = bottom - top;
        float scale;
        canvas.save();
        // The clip hides the part of the scaled image that overflows the area.
        canvas.clipRect(left, top, right, bottom);
        // This is the reverse of the drawCenterInside test: an area narrower than the image fits
        // the height, and the width overflows. Example: bitmap 400x200 in 100x100 gives 20000 <
        // 40000, so scale 0.5, w = 200, h = 100, and the translate is left - 50, top. Unlike
        // center-inside, this can scale up.
        if (boundWidth * h < boundHeight * w) {
            // height fit
            scale = boundHeight / (float) h;
            w = (int) (w * scale);
            h = (int) (h * scale);
            // Both branches center the scaled size, so the overflow is cropped equally from both
            // sides.
            canvas.translate(left + (boundWidth - w) / 2, top
                    + (boundHeight - h) / 2);
        } else {
            scale = boundWidth / (float) w;
            h = (int) (h * scale);
            w = (int) (w * scale);
            canvas.translate(left + (boundWidth - w) / 2, top
                    + (boundHeight - h) / 2);
        }
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * <p>
     * 获取ExifInterface的旋转信息
     * </p>
     *
     * @param path  file absolute path
     * @return  指定图片角度 (0, 90, 180 或 270)
     */
    public static int getExifRotation(String path) {
        long time = System.currentTimeMillis();
        int ret = ExifInterface.ORIENTATION_NORMAL; // 默认不旋转
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // The attribute name is decoded and read as an int; if the tag is missing the normal
            // orientation is used.
            ret = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{},new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation codes map to degrees; flips, transposes and unknown
            // codes give 0.
            switch (ret) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // A file that cannot be read leaves the angle at 0.
            e.printStackTrace();
        }
        // The resulting angle is passed to AppLogger.logErrorSimple with a decoded tag and prefix
        // on every call, success or not.
        AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + angle);
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return angle;
    }

    /**
     * get a real path corresponding to the given content {@link Uri} on platform prior to Kitkat(API 19).
     *
     * @see #getPathFromUri(Context, Uri) for what's the difference for Kitkat or later platform
     */
    public static String getPathFromUriCompat(Context context, Uri uri) {
        long time = System.currentTimeMillis();

        // From API 19 on, resolution is left entirely to getPathFromUri.
        if (Build.VERSION.SDK_INT >= 19) {
            String reStr = getPathFromUri(context, uri);
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return reStr;
        }

        String path = null;

        if (uri != null) {
            String string = uri.toString();
            // The part of the Uri string from index 10 on is checked against a decoded prefix; on
            // a match null is returned and no query is made.
            if (string.substring(10, string.length()).startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                time = System.currentTimeMillis() - time;
                if (time > 1705386683402L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        final String proj = StringDecoder.decode(new byte[]{},new byte[]{});
        // Queries one decoded column and reads it from the first row, looking up its index by
        // name; the cursor is closed once the value is read.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{proj}, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(proj);
            path = cursor.getString(index);
            cursor.close();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return path;
    }

    /**
     * Prepare the given matrix for scaling.
     */
    public static void setScaleMatrix(Matrix m, int dw, int dh, int l, int t, int r, int b) {
        long time = System.currentTimeMillis();
        // setTranslate followed by preScale maps a point (x, y) to (l + x*sx, t + y*sy), so the
        // drawable is scaled first and then moved to the rect's corner.
        m.setTranslate(l, t);
        // The 1.01 factor makes the content one percent larger than the rect. Example: dw = 100
        // and a rect 200 wide give sx = 2.02, a span of 202 pixels.
        m.preScale((float) ((r - l) * 1.01 / dw), (float) ((b - t) * 1.01 / dh));
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Rotates current bitmap
     *
     * @param newAngle 顺时针旋转角度
     */
    public static Bitmap rotateBitmap(int newAngle, Bitmap bitmap) {
        long time = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        // Rotates about the origin; createBitmap then sizes the result to the rotated bounds, so
        // width and height swap for 90 or 270 degrees.
        matrix.postRotate(newAngle);
        // Filtering is on, so angles that are not multiples of 90 are smoothed.
        Bitmap reBitmap = Bitmap.createBitmap(bitmap, (int) 0, (int) 0, (int) bitmap.getWidth(),
                (int) bitmap.getHeight(), matrix, true);
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBitmap;
    }

    /**
     * Draws top over background, each at its intrinsic size, into a new {@link BitmapDrawable}
     * of the background's size.
     */
	public static Drawable layerDrawables(Context context, Drawable background, Drawable top) {
        long time = System.currentTimeMillis();
        // The output takes the background's intrinsic size, so both intrinsic dimensions must be
        // positive or createBitmap throws.
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);

        int h2 = top.getIntrinsicHeight();
        int w2 = top.getIntrinsicWidth();
        // setBounds changes the bounds of both drawables, and they stay set after this call.
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        // The top drawable is drawn at the origin at its own intrinsic size, neither centered nor
        // scaled, and is clipped by the output if larger.
        top.setBounds(0, 0, w2, h2);
        top.draw(canvas);

        BitmapDrawable dr = new BitmapDrawable(out);
        // Matches the bitmap's density to the display so the drawable is not scaled again when
        // shown.
        dr.setTargetDensity(context.getResources().getDisplayMetrics());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return dr;
    }

    /**
     * Draws scaled bitmap to specified area
     *
     * @param canvas Canvas
     * @param bitmap Bitmap
     * @param left   Int
     * @param top    Int
     * @param right  Int
     * @param bottom Int
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left,
                                     int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();
        // X and Y scale independently, so the aspect ratio is not kept. Example: a 50x20 bitmap in
        // a 100x100 area gives scaleX 2 and scaleY 5.
        float scaleX = (right - left) / (float) bitmap.getWidth();
        float scaleY = (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * <p>
     * 为了保持原比例宽、高等比例缩放&nbsp; 且裁剪居中
     * </p>
     *
     * @param rawBitmap rawBitmap
     * @param sizeW 需要缩放为的目标宽
     * @param sizeH 需要缩放为的目标高
     * @return Bitmap
     */
    public static Bitmap centerCropBitmap(Bitmap rawBitmap, int sizeW, int sizeH) {
        long time = System.currentTimeMillis();
        if (rawBitmap == null) {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return rawBitmap;
        }
        int sourceW = rawBitmap.getWidth();
        int sourceH = rawBitmap.getHeight();

        if (sourceW == sizeW && sourceH == sizeH) {
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return rawBitmap;
        }

        Matrix matrix = new Matrix();

        // Uses the same cover-scale rule as roundedCenterCrop, but scales the pixels first and
        // crops afterward, so the offsets here are in scaled pixels.
        float scale = sizeH / (float) sourceH;

        if (sourceW * scale < sizeW) {
            scale = sizeW / (float) sourceW;
        }

        matrix.postScale(scale, scale);
        float diffW = sourceW * scale - sizeW;
        float diffH = sourceH * scale - sizeH;

        Bitmap srcBitmap;

        // With overflow, two bitmaps are made: the scaled full image and then the centered crop of
        // it. Example: 400x200 to 100x100 scales to 200x100, diffW = 100, left = 50, and crops
        // (50, 0) at size 100x100.
        if (diffW > 0 || diffH > 0) {
            srcBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, sourceW, sourceH, matrix, true);

            int left = 0;
            int top = 0;
            if (diffW > 0) {
                // The cast comes before the division, so the offset is truncated and then halved
                // with integer division.
                left = (int) diffW / 2;
            }
            if (diffH > 0) {
                top = (int) diffH / 2;
            }
            Bitmap reBitmap = Bitmap.createBitmap(srcBitmap, left, top, sizeW, sizeH);
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return reBitmap;
        }

        // With no overflow the scaled image already has the target size, so it is returned without
        // cropping.
        Bitmap reBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, sourceW, sourceH, matrix, true);

        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return reBitmap;
    }

    /**
     * Append a badge to the top right of base.
     */
	public static Drawable overlayBadge(Context context, Drawable base, Drawable badge) {
        long time = System.currentTimeMillis();
        int height = base.getIntrinsicHeight();
        int width = base.getIntrinsicWidth();
        // The output has the base's intrinsic size, and the badge is clipped if it extends beyond
        // it.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);

        int h2 = badge.getIntrinsicHeight();
        int w2 = badge.getIntrinsicWidth();
        base.setBounds(0, 0, width, height);
        base.draw(canvas);
        canvas.save();
        // Puts the badge's top-right corner 5 dp inside the base's top-right corner; save and
        // restore keep this offset from the rest of the canvas.
        canvas.translate(width - w2 - DimenUtils.dp(5.0F), DimenUtils.dp(5.0F));
        badge.setBounds(0, 0, w2, h2);
        badge.draw(canvas);
        canvas.restore();

        BitmapDrawable dr = new BitmapDrawable(out);
        dr.setTargetDensity(context.getResources().getDisplayMetrics());
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return dr;
    }

    public static Bitmap loadRotatedBitmap(String originPath, int dstWidth, int dstHeight){
        long time = System.currentTimeMillis();
        try{
            // The rotation is read from the file before decoding, because the decoded bitmap has
            // no orientation data.
            int rotation = getExifRotation(originPath);
            // The sample size uses the stored, unrotated dimensions, so for a 90 or 270 degree
            // image dstWidth limits what ends up as the height.
            Bitmap bitmap = decodeSampledBitmap(originPath, dstWidth, dstHeight);
            if(rotation != 0)
                bitmap = rotateBitmap(rotation, bitmap);
            time = System.currentTimeMillis() - time;
            if(time > 1705386683402L){
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return bitmap;
        }catch(Exception e){
            e.printStackTrace();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1705386683402L){
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
