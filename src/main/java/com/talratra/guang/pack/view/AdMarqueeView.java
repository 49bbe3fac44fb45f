/*
 * Draws a rectangular stroke around the view's edges whose gradient slides a little every frame.
 * While the view is attached, a self-reposting tick grows offset and invalidates the view. onDraw
 * then turns offset into the gradient's start point. Style 1 always uses colors. Other styles use
 * multiColors when it is set, and switch to multiColors2 on every other pass across the view's
 * width.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告跑马灯边框：沿边框滚动的渐变色描边。样式 1 单色渐变（setColors），其余样式多段渐变（setMultiColors 的两组颜色交替）。
 */
public class AdMarqueeView extends View {
    /**
     * Delay between ticks, about sixty per second. Each tick moves the gradient 8 px.
     */
    private static final long FRAME_MILLIS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style = 1;
    /**
     * Used by style 1, and as the fallback for other styles while multiColors is null.
     */
    private int[] colors = {Color.YELLOW, Color.RED};
    private int[] multiColors;
    private int[] multiColors2;
    /**
     * Grows without bound. Only its remainder within one width and the count of whole widths
     * travelled are ever used.
     */
    private float offset;
    private boolean running;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] colors2) {
        this.multiColors = colors;
        this.multiColors2 = colors2;
        invalidate();
    }

    private int[] currentColors() {
        if (style != 1 && multiColors != null) {
            // Counts whole widths travelled. With a width of 200, offset 450 is pass 2 (even, so
            // multiColors) and offset 650 is pass 3 (odd, so multiColors2). Math.max avoids
            // dividing by zero before layout.
            boolean second = multiColors2 != null && ((int) (offset / Math.max(1, getWidth())) % 2 == 1);
            return second ? multiColors2 : multiColors;
        }
        return colors;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once detach has cleared running, even if a tick was already queued.
            if (!running) return;
            offset += 8;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach restarts the loop, and offset keeps its old value, so a reattached view
        // carries on from where it stopped.
        running = true;
        postDelayed(tick, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] c = currentColors();
        // A LinearGradient needs at least two colors and the modulo below needs a nonzero width,
        // so a frame that has neither draws nothing.
        if (c == null || c.length < 2 || getWidth() == 0) return;
        float shift = offset % getWidth();
        // The gradient spans one width diagonally from shift. MIRROR reflects it beyond that span,
        // so the colors sweep back and forth without a hard seam as shift moves.
        paint.setShader(new LinearGradient(shift, 0, shift + getWidth(), getHeight(), c, null, Shader.TileMode.MIRROR));
        // Insetting by half the stroke width keeps the whole 6 px line inside the view, so its
        // outer half is not clipped.
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, paint);
    }
}
