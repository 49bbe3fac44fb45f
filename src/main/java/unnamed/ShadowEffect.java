/*
 * Builds a Paint drop shadow from five animated values (color, opacity, angle, distance and blur)
 * read from a shadow model. Each animation is registered on the layer with this object as its
 * listener; any value change marks the shadow dirty and notifies the outer listener. applyShadow
 * recomputes the offset and color only while dirty, and the setters attach value callbacks that
 * override each animation.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public class ShadowEffect implements AbstractListSource.AnimationListener {

    /**
     * Degrees to radians, π/180.
     */
    private static final double DEG_TO_RAD = 0.017453292519943295;
    private final AbstractListSource<Float, Float> angleAnim;
    private final AbstractListSource<Integer, Integer> colorAnim;
    private final AbstractListSource<Float, Float> opacityAnim;
    private final AbstractListSource<Float, Float> distanceAnim;
    private final AbstractListSource<Float, Float> blurAnim;
    private final AbstractListSource.AnimationListener callback;
    /**
     * Starts true so the first applyShadow call sets the shadow even before any value changes.
     */
    private boolean needsUpdate = true;

    /**
     * The model's value feeds color, then first, second, third and fourth feed opacity, angle,
     * distance and blur.
     */
    public ShadowEffect(AbstractListSource.AnimationListener listener, BaseLayer lyr, AdComponents shadow) {
        callback = listener;

        colorAnim = shadow.getModel().createAnimation();
        colorAnim.addListener(this);
        lyr.addAnimation(colorAnim);

        opacityAnim = shadow.getFirst().createAnimation();
        opacityAnim.addListener(this);
        lyr.addAnimation(opacityAnim);

        angleAnim = shadow.getSecond().createAnimation();
        angleAnim.addListener(this);
        lyr.addAnimation(angleAnim);

        distanceAnim = shadow.getThird().createAnimation();
        distanceAnim.addListener(this);
        lyr.addAnimation(distanceAnim);

        blurAnim = shadow.getFourth().createAnimation();
        blurAnim.addListener(this);
        lyr.addAnimation(blurAnim);
    }

    /**
     * A null argument removes any override; otherwise the user's value is wrapped, and a null
     * value passes through as null. Example: 50 becomes 127.5, which applyShadow rounds to an
     * alpha of 128.
     */
    public void setOpacity(@Nullable final ValueCallback2<Float> opacityCallback) {
        if (opacityCallback == null) {
            opacityAnim.setValueCallback(null);
            return;
        }

        opacityAnim.setValueCallback(
                new ValueCallback2<Float>() {
                    @Nullable @Override
                    public Float getValue(KeyframeData<Float> frameInfo) {
                        Float value = opacityCallback.getValue(frameInfo);
                        if (value == null) {
                            return null;
                        }

                        // Scales a 0-100 opacity to the 0-255 alpha range.
                        return value * 2.55f;
                    }
                });
    }

    public void setAngle(@Nullable ValueCallback2<Float> value) {
        angleAnim.setValueCallback(value);
    }

    public void setColor(@Nullable ValueCallback2<Integer> value) {
        colorAnim.setValueCallback(value);
    }

    /**
     * Marks the shadow dirty so the next applyShadow recomputes it, then forwards the change.
     */
    @Override
    public void onValueChanged() {
        needsUpdate = true;
        callback.onValueChanged();
    }

    public void setDistance(@Nullable ValueCallback2<Float> value) {
        distanceAnim.setValueCallback(value);
    }

    public void setBlur(@Nullable ValueCallback2<Float> value) {
        blurAnim.setValueCallback(value);
    }

    /**
     * While nothing has changed, the Paint passed in is left untouched, so the shadow stays only
     * on a Paint that already received it.
     */
    public void applyShadow(Paint paint) {
        if (!needsUpdate) {
            return;
        }
        needsUpdate = false;

        // An angle of 0 points straight up: dx is sin·dist and dy is −cos·dist. Example: 90° with
        // distance 10 gives dx 10 and dy about 0; 0° gives dx 0 and dy −10.
        double rad = angleAnim.getCurrentValue() * DEG_TO_RAD;
        float dist = distanceAnim.getCurrentValue();
        float dx = (float) Math.sin(rad) * dist;
        float dy = (float) Math.cos(rad + Math.PI) * dist;

        int c = colorAnim.getCurrentValue();
        // Opacity is taken as a 0-255 alpha and rounded; only the RGB channels of the animated
        // color are kept.
        int color = Color.argb(Math.round(opacityAnim.getCurrentValue()), Color.red(c), Color.green(c), Color.blue(c));

        // The blur value is passed as the shadow radius.
        paint.setShadowLayer(blurAnim.getCurrentValue(), dx, dy, color);
    }
}
