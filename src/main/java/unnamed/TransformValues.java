/*
 * Holds the parsed transform properties of a layer or group, each one optional.
 * createAnimatableTransform turns the whole set into an AnimatableTransform. create yields no
 * content node, so the transform reaches drawing only through that object. Besides the getters,
 * the class offers only these two methods.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/** The transform of a layer or group as parsed: anchor, position, scale, rotation, opacity, skew. */
public class TransformValues implements BannerItem {

    /**
     * Any of these fields may be null when the property was absent, so every caller of a getter
     * must check for null.
     */
    @Nullable private final PointKeyframeProvider anchorPoint;
    @Nullable private final PageSource<PointF, PointF> position;
    @Nullable private final Vector2DKeyframeAnimation scale;
    @Nullable private final AdSlot2 rotation;
    @Nullable private final IntegerKeyframeProvider opacity;
    @Nullable private final AdSlot2 startOpacity;
    @Nullable private final AdSlot2 endOpacity;
    @Nullable private final AdSlot2 skew;
    @Nullable private final AdSlot2 skewAngle;

    /**
     * Arguments are stored exactly as given; no defaults are filled in for missing properties.
     */
    public TransformValues(@Nullable PointKeyframeProvider anchorPoint, @Nullable PageSource<PointF, PointF> position,
                           @Nullable Vector2DKeyframeAnimation scale, @Nullable AdSlot2 rotation,
                           @Nullable IntegerKeyframeProvider opacity, @Nullable AdSlot2 startOpacity,
                           @Nullable AdSlot2 endOpacity, @Nullable AdSlot2 skew, @Nullable AdSlot2 skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Nullable
    public PointKeyframeProvider getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public PageSource<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public Vector2DKeyframeAnimation getScale() {
        return scale;
    }

    @Nullable
    public AdSlot2 getRotation() {
        return rotation;
    }

    @Nullable
    public IntegerKeyframeProvider getOpacity() {
        return opacity;
    }

    @Nullable
    public AdSlot2 getSkew() {
        return skew;
    }

    @Nullable
    public AdSlot2 getSkewAngle() {
        return skewAngle;
    }

    public AnimatableTransform createAnimatableTransform() {
        // Each call builds a new AnimatableTransform that reads from this object.
        return new AnimatableTransform(this);
    }

    /** A transform draws nothing itself: the group it belongs to applies it. */
    @Nullable
    @Override
    public NamedNode create(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
