/*
 * Immutable description of a named Lottie shape path that holds its path animator, index and
 * hidden flag. The create method turns it into a TrimPathContent bound to the drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePathContent implements BannerItem {
    private final boolean hidden;
    private final int index;
    private final String name;
    private final PathKeyframeAnimator shape;

    public ShapePathContent(String shapeName, int shapeIndex, PathKeyframeAnimator animatableShapeValue, boolean shapeHidden) {
        this.name = shapeName;
        this.index = shapeIndex;
        this.shape = animatableShapeValue;
        this.hidden = shapeHidden;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public PathKeyframeAnimator getShape() {
        return this.shape;
    }

    /**
     * Each call builds a new TrimPathContent that receives this object itself.
     */
    @Override
    public NamedNode create(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new TrimPathContent(lottieDrawable, baseLayer, this);
    }

    public String getName() {
        return this.name;
    }

    /**
     * The index appears only here, and no getter exposes it.
     */
    @Override
    public String toString() {
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
