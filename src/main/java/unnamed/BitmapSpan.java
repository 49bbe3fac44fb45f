/*
 * Replaces a text range with a bitmap drawn at a fixed height, its width scaled to keep the
 * bitmap's aspect ratio. The Builder decodes or takes the bitmap and computes that width; getSize
 * reports it plus the horizontal padding, and draw places the image at the run's left edge, offset
 * down from the line top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 图片Span
 */
public class BitmapSpan extends ReplacementSpan {
    private int horizontalPadding;//占位的水平位置,整个控件总宽=水平padding+宽度
    private int width;//宽度
    private int height;//高度
    private int verticalOffset;//绘制图片的垂直位置,相对于top而言
    private Bitmap bitmap;//需要绘制的图
    private RectF destRect = new RectF();
    private Rect srcRect = new Rect();

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the span does not enlarge the line; since draw starts at x, all
        // of the padding falls to the right of the image.
        return width + horizontalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The whole bitmap is scaled into a width-by-height box; both rectangles are reused fields
        // that are reset on every call.
        destRect.set(x, top + verticalOffset, x + width, top + verticalOffset + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }

    private BitmapSpan() {}

    public static class Builder {
        private BitmapSpan span;

        private Builder(BitmapSpan span) {
            this.span = span;
        }

        public Builder(Context context, int resId, @IntRange(from = 0L) int height) {
            this(new BitmapSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            span.bitmap = bitmap;
            span.height = height;
            //将Bitmap指定高显示时，宽计算
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // Integer division truncates: a 150x100 bitmap at height 45 gives 45*150/100 = 67, not
            // 67.5.
            int scaledWidth = height * bw / bh;
            span.width = scaledWidth;
        }

        public Builder(Bitmap bitmap, @IntRange(from = 0L) int height) {
            this(new BitmapSpan());
            span.bitmap = bitmap;
            span.height = height;
            //将Bitmap指定高显示时，宽计算
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            int scaledWidth = height * bw / bh;
            span.width = scaledWidth;
        }

        public Builder setHorizontalPadding(@IntRange(from = 0L) int horizontalPadding) {
            span.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalOffset(@IntRange(from = 0L) int verticalOffset) {
            span.verticalOffset = verticalOffset;
            return this;
        }

        public BitmapSpan build() {
            return span;
        }
    }
}
