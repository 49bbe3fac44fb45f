/*
 * Static helpers for Android bitmaps. They draw a bitmap into a canvas rectangle by fit-center,
 * center-crop, stretch or tile, build scaled, cropped, rounded, rotated or overlaid bitmaps, and
 * resolve a Uri to a filesystem path string. drawWithScaleMode routes a Drawable to one of the
 * draw helpers by the MODE_ constants, and each draw helper brackets its transforms with
 * canvas.save() and restore() so the caller's matrix and clip come back unchanged.
 * decodeRotatedSampledBitmap chains readExifRotation, decodeSampledBitmapFromFile and rotateBitmap
 * to load a downsampled, upright image. getFilePath hands off to getPath on KitKat and later, and
 * getPath falls back to getDataColumn to query the content resolver.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * Scale mode values read by drawWithScaleMode; any other value draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;

    public static final int MODE_STRETCH = 1;

    public static final int MODE_FIT_CENTER = 2;

    /**
     * Draws the whole bitmap inside the rectangle, keeping its aspect ratio and never cropping; a
     * bitmap that already fits is centered at natural size and never enlarged.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wd = right - left;
        int hd = bottom - top;
        canvas.save();
        // Fits on both axes: a 100x50 bitmap in a 300x200 rectangle is translated by (100, 75)
        // with no scaling.
        if (!(w > wd || h > hd)) {
            canvas.translate(left + (wd - w) / 2, top + (hd - h) / 2);
        } else if (wd * h > hd * w) {
            float scale = hd / (float) h;
            int targetW = (int) (scale * w);
            int targetH = (int) (scale * h);
            canvas.translate(left + (wd - targetW) / 2, top + (hd - targetH) / 2);
            // Translation comes before scaling so the centering offset is in destination pixels,
            // while the bitmap itself is drawn at 0,0 in the scaled space.
            canvas.scale(scale, scale);
        } else {
            float scale = wd / (float) w;
            int targetW = (int) (scale * w);
            int targetH = (int) (scale * h);
            canvas.translate(left + (wd - targetW) / 2, top + (hd - targetH) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Fills the whole rectangle, keeping aspect ratio, and the clip cuts off whatever overflows; a
     * null bitmap draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int w = 0;
        if (bitmap == null) return;
        w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wd = right - left;
        int hd = bottom - top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Picks the larger scale factor so both axes are covered. For a 400x200 bitmap in 300x300,
        // 60000 < 120000 holds, so the else branch scales by 1.5 to 600x300 and translates left by
        // -150 to show the middle.
        if (!(wd * h < hd * w)) {
            float scale = wd / (float) w;
            int targetW = (int) (scale * w);
            int targetH = (int) (scale * h);
            canvas.translate(left + (wd - targetW) / 2, top + (hd - targetH) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = hd / (float) h;
            int targetW = (int) (scale * w);
            int targetH = (int) (scale * h);
            canvas.translate(left + (wd - targetW) / 2, top + (hd - targetH) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Scales each axis on its own so the bitmap covers the rectangle exactly, distorting it when
     * the aspect ratios differ.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wd = right - left;
        int hd = bottom - top;
        float wr = (float) wd / w;
        float hr = (float) hd / h;

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(wr, hr);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }


    /**
     * Maps a width x height source onto the dl,dt,dr,db rectangle with each scale enlarged by 1
     * percent; width 100 onto a 200-wide target gives an x scale of 2.02. preScale after
     * setTranslate means points are scaled first, then translated.
     */
    public static void setScaleMatrix(Matrix matrix, int width, int height, int dl, int dt, int dr, int db) {

        matrix.setTranslate(dl, dt);

        matrix.preScale((float) (1.0 * (dr - dl) * 1.01 / width), (float) (1.0 * (db - dt) * 1.01 / height));
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn, and any other Drawable is ignored;
     * nine-patches ignore scaleMode and stretch by their own patch rules.
     */
    public static void drawWithScaleMode(Canvas canvas, Drawable drawable, int scaleMode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Drawing a recycled bitmap throws, so such bitmaps are skipped silently.
            if (bitmap == null || bitmap.isRecycled()) return;
            switch (scaleMode) {
                case ImageUtils2.MODE_STRETCH:
                    ImageUtils2.drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case ImageUtils2.MODE_FIT_CENTER:
                    ImageUtils2.drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case ImageUtils2.MODE_TILE:
                    ImageUtils2.drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // setBounds changes the drawable itself, so it keeps these bounds after the call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Repeats the bitmap at natural size across the rectangle, with tiles anchored at its
     * top-left; a bitmap larger than the rectangle on either axis is stretched instead.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wd = right - left;
        int hd = bottom - top;
        if (w > wd || h > hd) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            return;
        }
        // The rect uses local coordinates because the canvas is translated, which also anchors the
        // repeating shader at left, top.
        Rect dstRect = new Rect(0, 0, wd, hd);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The paint's previous shader is kept and put back afterwards so the caller's Paint comes
        // back unchanged.
        Shader shader = paint.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(dstRect, paint);
        paint.setShader(shader);
        canvas.restore();
    }

    /**
     * newHeight is used as the output width and newWidth as the output height. The bitmap is
     * scaled by the larger cover factor and the centered excess is cropped off; when the sizes
     * already match, the same source object is returned.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        if (source == null) return source;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        if (sourceWidth == newHeight && sourceHeight == newWidth) {
            return source;
        }

        float yScale = (float) newWidth / sourceHeight;
        // For source 400x200 with newHeight 100 and newWidth 100, yScale 0.5 gives width 200,
        // which is not below 100, so scale stays 0.5 and the scaled bitmap is 200x100.
        float scale = sourceWidth * yScale < newHeight ? (float) newHeight / sourceWidth : yScale;

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        Matrix m = new Matrix();
        m.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);

        // Crops only when the scaled size overflows, taking half of each excess as the offset; in
        // the 200x100 example upperLeftX is 50 and the result is 100x100.
        if (scaledWidth - newHeight > 0 || scaledHeight - newWidth > 0) {
            int upperLeftX = scaledWidth - newHeight > 0 ? (int) (scaledWidth - newHeight) / 2 : 0;
            int upperLeftY = scaledHeight - newWidth > 0 ? (int) (scaledHeight - newWidth) / 2 : 0;
            Bitmap cropedBitmap = Bitmap.createBitmap(scaledBitmap, upperLeftX, upperLeftY, newHeight, newWidth);
            return cropedBitmap;
        }

        return scaledBitmap;
    }

    /**
     * Returns a new width x height ARGB bitmap of the center-cropped source with rounded corners.
     * The crop is made by choosing a centered source rectangle and letting drawBitmap scale it
     * onto dstRect.
     */
    public static Bitmap createRoundedCenterCrop(Bitmap bitmap, float radius, int width, int height) {
        if (bitmap == null) return bitmap;
        Bitmap output;
        Rect srcRect, dstRect = new Rect(0, 0, width, height);

        int w, h;
        w = bitmap.getWidth();
        h = bitmap.getHeight();
        srcRect = new Rect(0, 0, w, h);
        if (w != width || h != height) {
            // Starts from the height ratio and switches to the width ratio when that would leave
            // the width uncovered, giving the same cover factor as scaleCenterCrop.
            float scale = ((float) height) / h;
            if ((scale * w) < width) {
                scale = ((float) width) / w;
            }

            if ((scale * w - width) > 0 || (scale * h - height) > 0) {
                // Converts the overflow back to source pixels and halves it per side. For 400x200
                // into 100x100, scale 0.5 gives w = 400 - 200 = 200 and h = 0, so srcRect is (100,
                // 0, 300, 200).
                w = (int) (w - width / scale);
                h = (int) (h - height / scale);
                w = w > 0 ? w / 2 : 0;
                h = h > 0 ? h / 2 : 0;
                srcRect = new Rect(w, h, bitmap.getWidth() - w, bitmap.getHeight() - h);
            }
        }
        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        // The canvas is cleared to transparent, the rounded rectangle is painted as an opaque
        // mask, and SRC_IN then keeps bitmap pixels only where the mask has alpha, so the corners
        // stay transparent; the mask colour matters only for its alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }


    /**
     * Compares the Uri's authority with a constant; getPath returns the last path segment directly
     * for matching content Uris.
     */
    public static boolean isLastPathSegmentUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Selects the getPath branch that looks up a document by numeric id.
     */
    public static boolean isContentIdDocument(Uri uri) {

        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Selects the getPath branch that maps a typed document id onto an Images, Video or Audio
     * media table.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Selects the getPath branch that builds a path under external storage from the document id.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Returns a path string for the Uri, or null when no branch applies. Document Uris on KitKat
     * and later are split by authority; otherwise the scheme chooses between a resolver query and
     * the Uri's own path.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a constant into a type prefix and a remainder; the
                // path is only built when that type matches.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException for a non-numeric document id, and
                // nothing here catches it.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // result unused
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // split[1] requires the document id to contain the separator; otherwise
                // ArrayIndexOutOfBoundsException is thrown.
                final String[] selectionArgs = new String[]{split[1]};
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isLastPathSegmentUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // Path-only Uris are answered from the Uri itself without touching the resolver.
            return uri.getPath();
        }

        return null;
    }


    /**
     * On KitKat and later this is exactly getPath; on earlier versions it returns null for Uris
     * whose text after the first 10 characters starts with a constant, and otherwise reads the
     * first row from the resolver.
     */
    public static String getFilePath(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getPath(context, uri);
        }
        String url = null;
        if (uri != null) {
            String str = uri.toString();
            str = str.substring(10, str.length());
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            url = cursor.getString(column_index);
            cursor.close();
        }
        return url;
    }

    /**
     * Queries the resolver and returns one string column from the first row, or null when the
     * cursor is null or empty.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        String result = null;
        // result unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent;
                // the finally block still closes the cursor.
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = cursor.getString(index);
            }
        } finally {
            // The cursor is closed on every path, including when the query or the column lookup
            // throws.
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Loads the file downsampled toward reqWidth x reqHeight and rotated upright by its EXIF
     * orientation. Any exception, including a rotation attempted on a null decode, ends in a null
     * result.
     */
    public static Bitmap decodeRotatedSampledBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bp;
        try {
            int rotate = readExifRotation(path);
            bp = decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
            if (rotate != 0) {
                bp = rotateBitmap(rotate, bp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bp = null;
        }
        return bp;
    }

    /**
     * Maps the EXIF orientation to the 90, 180 or 270 degrees that rotateBitmap applies; any other
     * orientation, a missing tag or a read error gives 0.
     */
    public static int readExifRotation(String path) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);
        return rotate;
    }

    /**
     * Create roundedCorner userBitmap.
     *
     * @param bitmap The new userBitmap's, which will be clipped.
     * @param pixels Cornor's radius, eg:<code>10f</code>.
     * @return The new rounded corner userBitmap.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        // The output matches the source size, so source and destination rects are equal and
        // nothing is scaled; the corners are masked the same way as in createRoundedCenterCrop.
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }


    /**
     * Renders movie at its intrinsic size into a new bitmap and draws vip at its intrinsic size on
     * top, inset from the right and top edges. Intrinsic sizes must be positive, since
     * Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0 or less.
     */
    public static Drawable overlayBottomRight(Context ctx, Drawable movie, Drawable vip) {
        int height = movie.getIntrinsicHeight();
        int width = movie.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int vipHeight = vip.getIntrinsicHeight();
        int vipWidth = vip.getIntrinsicWidth();
        movie.setBounds(0, 0, width, height);
        movie.draw(canvas);

        canvas.save();
        // With an inset of 10 px, a base width of 200 and a vip width of 40 give left = 150.
        int left = width - vipWidth - DisplayUtils.dpToPxRounded(5.0F);
        int top = DisplayUtils.dpToPxRounded(5.0F);
        canvas.translate(left, top);
        vip.setBounds(0, 0, vipWidth, vipHeight);
        vip.draw(canvas);
        canvas.restore();
        // setTargetDensity makes the drawable report its intrinsic size for the current display.
        BitmapDrawable bmd = new BitmapDrawable(bitmap);
        // Set density
        bmd.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return bmd;
    }

    /**
     * Like overlayBottomRight, but vip is drawn at the top-left corner with no inset; any part of
     * vip larger than the base is clipped by the bitmap.
     */
    public static Drawable overlayDrawables(Context ctx, Drawable drawable, Drawable vip) {
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int vipHeight = vip.getIntrinsicHeight();
        int vipWidth = vip.getIntrinsicWidth();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        vip.setBounds(0, 0, vipWidth, vipHeight);
        vip.draw(canvas);
        BitmapDrawable bmd = new BitmapDrawable(bitmap);
        // Set density
        bmd.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return bmd;
    }

    /**
     * Decodes in two passes: a bounds-only pass reads the dimensions without allocating pixels,
     * then a full decode uses a power-of-two inSampleSize. A missing file, or a stream the decoder
     * rejects, yields null.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {

        Bitmap bm = null;
        // Decode userBitmap size only
        try {
            // Raw height and width of image
            int height;
            int width;

            int inSampleSize;
            File file = new File(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            width = options.outWidth;
            height = options.outHeight;
            inSampleSize = 1;

            // Doubles the sample size only while one more halving keeps both sides at or above the
            // request. For 4000x3000 and a 1000x1000 request it stops at 2, because 750 < 1000,
            // and decodes to 2000x1500.
            while (width / inSampleSize / 2 >= reqWidth && height / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // Decode userBitmap with inSampleSize set
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            bm = BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Rotates by angle degrees; createBitmap shifts the rotated bounds back to the origin, so a
     * 400x200 bitmap at 90 comes out as 200x400.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmapOrg) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

}
