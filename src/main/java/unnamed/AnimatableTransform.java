/*
 * Holds a layer transform's animations, created from TransformValues with null for each absent
 * value. It registers them on a BaseLayer or with a listener, and on each getMatrix call composes
 * their current values into one Matrix. The matrix and the skew scratch objects are reused, so
 * each call overwrites the Matrix returned by the previous one, and concurrent callers would share
 * it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

/** The running transform of a group: builds its matrix from the current anchor, position, rotation, skew and scale. */
public class AnimatableTransform {

    /**
     * Returned directly by getMatrix and reset on every call, so a caller that keeps the result
     * must copy it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The three skew matrices hold, in order, a rotation onto the skew axis, the shear itself and
     * the rotation back.
     */
    private final Matrix skewMatrix1 = new Matrix();
    private final Matrix skewMatrix2 = new Matrix();
    private final Matrix skewMatrix3 = new Matrix();
    /**
     * Scratch values in Matrix.setValues order (row-major 3x3), refilled before each of the three
     * skew matrices is set.
     */
    private final float[] skewValues = new float[9];

    @Nullable private AbstractListSource<PointF, PointF> anchorPoint;
    @Nullable private AbstractListSource<?, PointF> position;
    @Nullable private AbstractListSource<Vector2D, Vector2D> scale;
    @Nullable private AbstractListSource<Float, Float> rotation;
    @Nullable private AbstractListSource<Integer, Integer> opacity;
    @Nullable private final AbstractListSource<Float, Float> skew;
    @Nullable private final AbstractListSource<Float, Float> skewAngle;

    public AnimatableTransform(TransformValues values) {
        anchorPoint = values.getAnchorPoint() == null ? null : values.getAnchorPoint().createAnimation();
        position = values.getPosition() == null ? null : values.getPosition().createAnimation();
        scale = values.getScale() == null ? null : values.getScale().createAnimation();
        rotation = values.getRotation() == null ? null : values.getRotation().createAnimation();
        opacity = values.getOpacity() == null ? null : values.getOpacity().createAnimation();
        skew = values.getSkew() == null ? null : values.getSkew().createAnimation();
        skewAngle = values.getSkewAngle() == null ? null : values.getSkewAngle().createAnimation();
    }

    /**
     * Passes every animation, including null ones, straight to the layer; unlike addListener this
     * does not skip nulls.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    public void addListener(AbstractListSource.AnimationListener listener) {
        // Null animations are skipped, so a transform with only some properties still registers
        // cleanly.
        AbstractListSource<?, ?>[] animations = {opacity, anchorPoint, position, scale, rotation, skew, skewAngle};
        for (AbstractListSource<?, ?> animation : animations) {
            if (animation != null) {
                animation.addListener(listener);
            }
        }
    }

    @Nullable
    public AbstractListSource<?, Integer> getOpacity() {
        return opacity;
    }

    /**
     * Each pre-operation prepends, so points go through the steps in reverse order. A point p ends
     * up at position + rotation·skew·scale·(p − anchor). For example, with anchor (10,0), scale
     * (2,1) and position (100,0), the point (20,0) becomes (10,0), then (20,0), then (120,0).
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF p = position.getCurrentValue();
            // A zero position is skipped because it would not change the matrix.
            if (p != null && (p.x != 0 || p.y != 0)) {
                matrix.preTranslate(p.x, p.y);
            }
        }
        if (rotation != null) {
            Float r = rotation.getCurrentValue();
            // Unboxed comparison: a rotation of exactly 0 degrees adds nothing, so it is skipped.
            if (r != null && r != 0f) {
                matrix.preRotate(r);
            }
        }
        if (skew != null) {
            // When no skew angle is given, the skew axis uses angle 0.
            float angle = skewAngle == null ? 0f : skewAngle.getCurrentValue();
            // The rotation angle is 90 minus the skew angle. With a skew angle of 90, mCos is 1
            // and mSin is 0, so both rotations are the identity and only the shear remains.
            float mCos = (float) Math.cos(Math.toRadians(-angle + 90));
            float mSin = (float) Math.sin(Math.toRadians(-angle + 90));
            float aTan = (float) Math.tan(Math.toRadians(skew.getCurrentValue()));
            setSkewValues(mCos, mSin, -mSin, mCos);
            skewMatrix1.setValues(skewValues);
            // This is a shear with y' = tan(skew)·x + y. For example, skew 45 gives aTan 1, so
            // (1,0) maps to (1,1).
            setSkewValues(1f, 0f, aTan, 1f);
            skewMatrix2.setValues(skewValues);
            setSkewValues(mCos, -mSin, mSin, mCos);
            skewMatrix3.setValues(skewValues);
            // The two preConcats build rotate-back · shear · rotate, so the shear acts along the
            // chosen axis. The result is then prepended to the main matrix, which places it after
            // scale and before rotation in point order.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);
            matrix.preConcat(skewMatrix3);
        }
        if (scale != null) {
            Vector2D s = scale.getCurrentValue();
            // A scale of exactly 1 on both axes is skipped.
            if (s != null && (s.getX() != 1f || s.getY() != 1f)) {
                matrix.preScale(s.getX(), s.getY());
            }
        }
        if (anchorPoint != null) {
            PointF a = anchorPoint.getCurrentValue();
            if (a != null && (a.x != 0 || a.y != 0)) {
                // The anchor is subtracted, and because this step is prepended last it is the
                // first one applied to points, so the anchor moves to the origin before scale,
                // skew and rotation.
                matrix.preTranslate(-a.x, -a.y);
            }
        }
        return matrix;
    }

    private void setSkewValues(float v0, float v1, float v3, float v4) {
        // Clearing first ensures that entries left by the previous matrix do not leak in; index 8
        // is set to 1 to keep the matrix affine.
        java.util.Arrays.fill(skewValues, 0f);
        skewValues[0] = v0;
        skewValues[1] = v1;
        skewValues[3] = v3;
        skewValues[4] = v4;
        skewValues[8] = 1f;
    }

    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Property keys are matched by identity (==), and only anchor, position, scale, rotation
        // and opacity are handled. A callback for any other key, or for an absent animation, is
        // dropped without notice.
        if (property == PropertyKeys.tempPointA && anchorPoint != null) {
            anchorPoint.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == PropertyKeys.tempPointB && position != null) {
            position.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == PropertyKeys.shapeHelper && scale != null) {
            scale.setValueCallback((ValueCallback2<Vector2D>) callback);
        } else if (property == PropertyKeys.floatOne && rotation != null) {
            rotation.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == PropertyKeys.intThree && opacity != null) {
            opacity.setValueCallback((ValueCallback2<Integer>) callback);
        }
    }
}
