package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePathContent implements BannerItem {
    private final boolean hidden;
    private final int index;
    private final String name;
    private final PathKeyframeAnimator shape;

    public ShapePathContent(String str, int i, PathKeyframeAnimator animatableShapeValue, boolean z) {
        this.name = str;
        this.index = i;
        this.shape = animatableShapeValue;
        this.hidden = z;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public PathKeyframeAnimator getShape() {
        return this.shape;
    }

    @Override
    public NamedNode create(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new TrimPathContent(lottieDrawable, baseLayer, this);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
