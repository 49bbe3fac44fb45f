/*
 * Holds the settings of one named content item: an offset source, a point keyframe transform, and
 * hidden and reversed flags. All of them are fixed when the model is built and exposed only
 * through getters. The create method turns the model into drawable content by passing the
 * drawable, the layer and this model to EllipseContent.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RepeaterModel implements BannerItem {
    private final String name;
    private final PageSource<PointF, PointF> offset;
    private final PointFKeyframeAnimator transform;
    private final boolean hidden;
    private final boolean reversed;

    public RepeaterModel(String name, PageSource<PointF, PointF> offset, PointFKeyframeAnimator transform, boolean hidden, boolean reversed) {
        this.name = name;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    public PointFKeyframeAnimator getTransform() {
        return transform;
    }

    public PageSource<PointF, PointF> getOffset() {
        return offset;
    }

    /**
     * Each call builds a new EllipseContent around this same model, so one model can back content
     * for several drawables.
     */
    @Override
    public NamedNode create(LottieDrawable drawable, BaseLayer baseLayer) {
        return new EllipseContent(drawable, baseLayer, this);
    }

    public boolean isReversed() {
        return reversed;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
