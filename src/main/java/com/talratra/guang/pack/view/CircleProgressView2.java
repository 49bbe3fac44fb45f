/*
 * Draws a ring arc whose sweep is the fraction in process, starting at the top and running
 * clockwise. updateProcess sets the fraction and redraws. An animator handed to setAnimator is
 * tied to the view's window state: it starts when the view is, or becomes, attached, and it is
 * cancelled on detach or when another animator replaces it.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（开屏关闭按钮外圈）：按 0~1 的进度画圆弧；设置的动画随视图进出窗口启动与取消。
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Fraction of the ring to draw. 0.25 sweeps 90 degrees, and a value of 1 or more draws the
     * full ring.
     */
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    public void setAnimator(ValueAnimator animator) {
        // Cancels the previous animator first, so two animators never drive the view together.
        // Passing null only stops the current one.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        // When the view is not yet attached, this start is skipped and onAttachedToWindow starts
        // the animator later.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps an animator that setAnimator already started from being
        // restarted from its beginning.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancel leaves the reference in place, so a later reattach starts the animator again
            // from the beginning.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width, so the round caps and the full line width stay
        // inside the view.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 puts the start at the top, and 360 * process turns the fraction into degrees. For
        // example, 0.5 draws half a ring.
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
