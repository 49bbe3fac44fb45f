/*
 * Immutable shape group holding a name, its child items as passed and a hidden flag. create turns
 * it into a ContentGroup bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class BannerData implements BannerItem {
    private final boolean hidden;
    private final String name;
    private final List<BannerItem> shapes;

    public BannerData(String name, List<BannerItem> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public NamedNode create(LottieDrawable drawable, BaseLayer layer) {
        return new ContentGroup(drawable, layer, this);
    }

    public List<BannerItem> getShapes() {
        return this.shapes;
    }

    @Override
    public String toString() {
        // A null shapes list makes this throw.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
