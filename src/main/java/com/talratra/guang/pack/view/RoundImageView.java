/*
 * An ImageView that clips its drawing to a circle or to a rounded rectangle. The clip path is
 * rebuilt on every draw from the current size.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：可设为圆形，或统一/分别设置四个角的圆角半径（像素）。
 */
public class RoundImageView extends ImageView {
    private boolean autoCircle;
    /**
     * Four x/y pairs in Path order: top-left, top-right, bottom-right, bottom-left. Each corner
     * uses the same value for x and y.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /**
     * The arguments come in a different order from radii. The second argument is bottom-left, and
     * it lands in the last pair.
     */
    public void setCusCorner(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // Uses a circle on the smaller side, centered. A 200x100 view therefore shows a 100 px
            // circle and crops both sides.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Saves and restores the canvas around super.onDraw so that only the image drawing is
        // clipped. The background is drawn before onDraw, so it is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
