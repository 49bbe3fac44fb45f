/*
 * Collects static helpers for drawing and animation: version comparison, float hashing, cubic path
 * building, layer saving across API levels, path trimming, matrix checks, bitmap scaling and a
 * system settings read. The trim and matrix helpers reuse per-thread PathMeasure, Path and
 * float[4] buffers, so they allocate nothing per call and are not re-entrant on one thread.
 * Display density is read once from system resources and then cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.airbnb.lottie.L;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class MiscUtils {
    /**
     * Cached display density.
     */
    private static float cachedDensity = -1;
    public static final int NANOS_PER_SECOND = 1000000000;
    /**
     * Each thread gets its own scratch object, so callers on different threads never share a
     * buffer.
     */
    private static final ThreadLocal<PathMeasure> measureCache = new ThreadLocal<PathMeasure>() {
        @Override public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    private static final ThreadLocal<Path> trimPathBuffer = new ThreadLocal<Path>() {
        @Override public Path initialValue() {
            return new Path();
        }
    };
    private static final ThreadLocal<Path> trimPathSegment = new ThreadLocal<Path>() {
        @Override public Path initialValue() {
            return new Path();
        }
    };
    private static final ThreadLocal<float[]> matrixValues = new ThreadLocal<float[]>() {
        @Override public float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Both coordinates set to this value form a vector of length 1 (0.5 + 0.5 under the root),
     * which getMatrixScale uses.
     */
    private static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);

    private MiscUtils() {
    }
    /**
     * Compares the parts in order, and patch decides only when major and minor are equal. Example:
     * 1.2.3 against a minimum of 1.2.4 gives false; 1.3.0 against 1.2.9 gives true.
     */
    public static boolean isAtOrAfter(int major, int minor, int patch, int minMajor, int minMinor, int minPatch) {
        if (major < minMajor) {
            return false;
        }
        if (major > minMajor) {
            return true;
        }
        if (minor < minMinor) {
            return false;
        }
        return minor > minMinor || patch >= minPatch;
    }
    /**
     * Starts from 527 (17 times 31) times the first value, or from 17 if that value is zero. It
     * then multiplies by 31 and by each later non-zero value, truncating to int at each step.
     * Example: (2, 0, 0.5, 0) gives 1054, skips the zero, then 1054 * 31 * 0.5 = 16337.
     */
    public static int hashFloats(float first, float second, float third, float fourth) {
        int hashCode;
        if (first != 0.0f) {
            hashCode = (int) (527 * first);
        } else {
            hashCode = 17;
        }
        if (second != 0.0f) {
            hashCode = (int) (hashCode * 31 * second);
        }
        if (third != 0.0f) {
            hashCode = (int) (hashCode * 31 * third);
        }
        return fourth != 0.0f ? (int) (hashCode * 31 * fourth) : hashCode;
    }
    /**
     * start is the first point and cp1 the end point; end and cp2 are offsets added to start and
     * cp1 to form the two control points. A straight line is used when either offset is null or
     * both have zero length; a single zero offset still gives a cubic.
     */
    public static Path buildCurvePath(PointF start, PointF cp1, PointF end, PointF cp2) {
        Path path = new Path();
        path.moveTo(start.x, start.y);

        if (end == null || cp2 == null || (end.length() == 0.0f && cp2.length() == 0.0f)) {
            path.lineTo(cp1.x, cp1.y);
        } else {
            path.cubicTo(start.x + end.x, start.y + end.y, cp1.x + cp2.x, cp1.y + cp2.y, cp1.x, cp1.y);
        }
        return path;
    }

    public static void saveLayer(Canvas canvas, RectF userRect, Paint paint) {
        saveLayerCompat(canvas, userRect, paint, Canvas.ALL_SAVE_FLAG);
    }
    public static boolean isNetworkException(Throwable tr) {
        return tr instanceof SocketException
                || tr instanceof ClosedChannelException
                || tr instanceof InterruptedIOException
                || tr instanceof ProtocolException
                || tr instanceof SSLException
                || tr instanceof UnknownHostException
                || tr instanceof UnknownServiceException;
    }
    /**
     * The bitmap is sized to the bounds' right and bottom edges rather than their width and
     * height, so the drawing keeps its offset from the origin; a path lying wholly at or left of x
     * 0, or at or above y 0, gives a size that Bitmap.createBitmap rejects.
     */
    public static Bitmap renderPathToBitmap(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, false);
        int width = (int) bounds.right;
        int height = (int) bounds.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint antiAlias = new SafePaint();
        antiAlias.setAntiAlias(true);
        antiAlias.setColor(Color.BLUE);
        canvas.drawPath(path, antiAlias);
        return bitmap;
    }
    /**
     * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }
    public static boolean isMatrixInvalid(Matrix matrix) {
        // This buffer is shared with getMatrixScale, and each slot is overwritten before mapping.
        float[] points = matrixValues.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        // two distinct points; if they share an x or y after mapping, the matrix collapses an axis
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        return points[0] == points[2] || points[1] == points[3];
    }
    /**
     * start and end are fractions of the path length, and offset is a fraction added in the same
     * units. start 1 with end 0, a path shorter than 1 unit, or a span within 0.01 of the whole
     * length leaves the path untouched; each exit closes the L section opened here.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        L.beginSection("applyTrimPathIfNeeded");
        PathMeasure measure = measureCache.get();
        Path trimmed = trimPathBuffer.get();
        Path wrapped = trimPathSegment.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        if (start == 1.0f && end == 0.0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // The distances are ordered, shifted by the offset, then wrapped. Example: length 100,
        // start 0.8, end 1.0 and offset 0.1 give from 90 and to 110; to is past the length, so the
        // segment 90 to 110 is followed by the wrapped piece 0 to 10.
        float startDistance = length * start;
        float endDistance = length * end;
        float min = Math.min(startDistance, endDistance);
        float max = Math.max(startDistance, endDistance);
        float offsetDistance = offset * length;
        float from = min + offsetDistance;
        float to = max + offsetDistance;
        if (from >= length && to >= length) {
            from = Interpolation.wrapDistance(from, length);
            to = Interpolation.wrapDistance(to, length);
        }
        if (from < 0.0f) {
            from = Interpolation.wrapDistance(from, length);
        }
        if (to < 0.0f) {
            to = Interpolation.wrapDistance(to, length);
        }
        // Equal ends after wrapping leave nothing visible, so the path is emptied.
        if (from == to) {
            path.reset();
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // When wrapping puts from at or past to, from becomes negative so the span crosses the
        // path start; the branch below then appends from + length up to length.
        if (from >= to) {
            from -= length;
        }
        trimmed.reset();
        measure.getSegment(from, to, trimmed, true);
        if (to > length) {
            wrapped.reset();
            measure.getSegment(0.0f, to % length, wrapped, true);
            trimmed.addPath(wrapped);
        } else if (from < 0.0f) {
            wrapped.reset();
            measure.getSegment(from + length, length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        path.set(trimmed);
        L.endSection("applyTrimPathIfNeeded");
    }
    /**
     * -1 marks the density as unread.
     */
    public static float getDisplayDensity() {
        if (cachedDensity == -1) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }
    /**
     * From Android M the saveLayer overload without flags is used, so saveFlags matters only on
     * older releases.
     */
    public static void saveLayerCompat(Canvas canvas, RectF rect, Paint paint, int saveFlags) {
        L.beginSection("");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.saveLayer(rect, paint, saveFlags);
        } else {
            canvas.saveLayer(rect, paint);
        }
        L.endSection("");
    }
    /**
     * Maps the origin and a unit vector at 45 degrees and returns the mapped vector's length;
     * subtracting the mapped origin removes translation. A uniform scale of 2 gives 2; scales of 2
     * on x and 1 on y give about 1.58.
     */
    public static float getMatrixScale(Matrix parentMatrix) {
        float[] points = matrixValues.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        float half = HALF_SQRT2;
        points[2] = half;
        points[3] = half;
        parentMatrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }
    /**
     * Returns the input itself when the size already matches; otherwise the input is recycled, so
     * callers must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        bitmap.recycle();
        return scaledBitmap;
    }
    public static void applyTrimPathContent(Path path, @Nullable PathShape animatableTrimPathValue) {
        if (animatableTrimPathValue == null || animatableTrimPathValue.isHidden()) {
            return;
        }
        // start and end are divided by 100 and offset by 360 before trimming. Values that are not
        // FloatAnimation throw ClassCastException.
        applyTrimPath(path, ((FloatAnimation) animatableTrimPathValue.getStart()).getFloatValue() / 100f, ((FloatAnimation) animatableTrimPathValue.getEnd()).getFloatValue() / 100f, ((FloatAnimation) animatableTrimPathValue.getOffset()).getFloatValue() / 360f);
    }
    /**
     * Reads the global setting on API 17 and later and the system setting before that, with 1 when
     * unset.
     */
    @SuppressWarnings("deprecation")
    public static float getAnimatorDurationScale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getFloat(context.getContentResolver(), ANIMATOR_DURATION_SCALE, 1f);
        } else {
            return Settings.System.getFloat(context.getContentResolver(), ANIMATOR_DURATION_SCALE, 1f);
        }
    }
    private static final String ANIMATOR_DURATION_SCALE = "animator_duration_scale";
}
