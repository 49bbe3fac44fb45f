/*
 * Replaces a run of text with that text drawn over a rounded rectangle that is filled, outlined or
 * gradient-filled, with every setting supplied through the nested Builder. getSize reports the
 * width the layout reserves. draw paints the background, then the text vertically centred in it,
 * using the span's own text size for both.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Only one mode is active. Each of setSolidColor, setStrokeColor and setGradientColors
     * overwrites it, so the last one called wins, and fill is used when none is called.
     */
    private final int MODE_FILL = 1;
    private final int MODE_STROKE = 2;
    private final int MODE_GRADIENT = 3;

    private int textColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;
    private int gradientStartColor = Color.WHITE;
    private int gradientEndColor = Color.WHITE;
    private float strokeWidth;
    private int cornerRadius;
    private int height;
    private int paddingX;
    private int mode = MODE_FILL;
    private int top;
    private int extraWidth;
    private int textSize;
    private RectF rect = new RectF();

    private RoundedBackgroundSpan() {
    }

    /**
     * Each builder owns one span and build returns that same instance, so setter calls made after
     * build still change it.
     */
    public static class Builder {
        private RoundedBackgroundSpan span;

        public Builder(@IntRange(from = 0) int height) {
            span = new RoundedBackgroundSpan();
            span.height = height;
        }

        public Builder setPaddingX(@IntRange(from = 0) int paddingX) {
            span.paddingX = paddingX;
            return this;
        }

        public Builder setCornerRadius(@IntRange(from = 0) int cornerRadius) {
            span.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setTextSize(@IntRange(from = 0) int size) {
            span.textSize = size;
            return this;
        }

        public Builder setExtraWidth(@IntRange(from = 0) int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        /**
         * Shares backgroundColor with setSolidColor, so whichever of the two is called later
         * decides the colour.
         */
        public Builder setStrokeColor(@ColorInt int color, @FloatRange(from = 0) float strokeWidth) {
            span.backgroundColor = color;
            span.strokeWidth = strokeWidth;
            span.mode = span.MODE_STROKE;
            return this;
        }

        public Builder setSolidColor(@ColorInt int color) {
            span.backgroundColor = color;
            span.mode = span.MODE_FILL;
            return this;
        }

        public Builder setTextColor(@ColorInt int color) {
            span.textColor = color;
            return this;
        }

        public Builder setGradientColors(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
            span.gradientStartColor = gradientStartColor;
            span.gradientEndColor = gradientEndColor;
            span.mode = span.MODE_GRADIENT;
            return this;
        }

        public Builder setTop(@IntRange(from = 0) int top) {
            span.top = top;
            return this;
        }

        public RoundedBackgroundSpan build() {
            return span;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // Only the colour is saved here, and it is put back at the end.
        int oldColor = paint.getColor();

        switch (mode) {
            case MODE_STROKE:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;

            case MODE_GRADIENT:
                // The gradient covers the text plus both paddings, which is the getSize width
                // minus extraWidth, so it lines up with the rectangle drawn below.
                paint.setShader(new LinearGradient(x, top, x + getSize(paint, text, start, end, null) - extraWidth, bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
                paint.setStyle(Paint.Style.FILL);
                break;

            case MODE_FILL:
            default:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.FILL);
        }

        // Measuring at the span's own size keeps the rectangle consistent with getSize.
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text, start, end);

        // extraWidth is left out here, so it stays as empty space after the background. Text 40 px
        // wide with paddingX 6 and extraWidth 8 reserves 60 px but draws a 52 px rectangle.
        this.rect.set(x, this.top + top, x + (int) textWidth + paddingX * 2, this.top + top + height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // Clearing the shader keeps the gradient off the text. The thin stroke with
        // FILL_AND_STROKE thickens the glyphs slightly.
        paint.setShader(null);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f); // Local Bold Effect

        // Centres the baseline in the box. With this.top 2, top 10, height 20, ascent -12 and
        // descent 4, the centre is 22 and the offset is +4, giving 26. height/2 uses integer
        // division.
        float textY = this.top + top + (height / 2) - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, paddingX + x, textY, paint);

        paint.setColor(oldColor);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Swaps in the span's text size only for measuring, then restores it. fm is left
        // unchanged, so line metrics come from the surrounding text.
        float oldTextSize = paint.getTextSize();

        paint.setTextSize(textSize);
        int size = (int) paint.measureText(text, start, end) + paddingX * 2 + extraWidth;
        paint.setTextSize(oldTextSize);

        return size;
    }
}
