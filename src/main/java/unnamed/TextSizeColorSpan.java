/*
 * Replaces its text range with the same characters drawn in its own color and size. getSize and
 * draw both build a copy of the line's paint with those two settings, so the measured width
 * matches what is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSizeColorSpan extends ReplacementSpan {

    private int textColor ;

    private float textSize ;


    public TextSizeColorSpan(int color, float textSize) {
       this.textColor = color;
       this.textSize = textSize;
    }

    private TextPaint buildPaint(Paint p) {
        TextPaint textPaint = new TextPaint(p);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence sub = text.subSequence(start, end);
        TextPaint textPaint = buildPaint(paint);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically on the line. With top 0, bottom 60, baseline y 45, ascent
        // -30 and descent 8: textHeight is 68, containerHeight is 60 and offset is 34-30=4, so the
        // baseline moves up to 41.
        int textHeight = fontMetrics.descent + y + y + fontMetrics.ascent;
        int containerHeight = bottom + top;
        int offset = textHeight / 2 - containerHeight / 2;
        canvas.drawText(sub.toString(), x, y - offset, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        TextPaint textPaint = buildPaint(paint);
        // fm is never filled in, so this span does not enlarge the line height even when its text
        // size is larger.
        return (int) textPaint.measureText(sub.toString());
    }
}
