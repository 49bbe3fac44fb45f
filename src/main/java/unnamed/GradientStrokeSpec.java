/*
 * Holds the settings of a gradient-filled stroke in final fields that are set once in the
 * constructor and handed out unchanged by the getters, with no validation. create turns these
 * settings into a GradientStrokeContent for a given drawable and layer. It passes the spec itself,
 * so that content reads its drawing parameters back through these getters.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStrokeSpec implements BannerItem {
    private final String name;
    private final GradientType gradientType;
    private final PointKeyframeAnimation gradientColor;
    private final IntegerKeyframeProvider opacity;
    private final PointFKeyframeAnimator startPoint;
    private final PointFKeyframeAnimator endPoint;
    private final AdSlot2 width;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    private final float miterLimit;
    /**
     * The list reference is kept exactly as passed, so later changes made by whoever built it show
     * through getDashPattern.
     */
    private final List<AdSlot2> dashPattern;
    /**
     * May be null, so every reader of getDashOffset has to handle the absent case.
     */
    @Nullable
    private final AdSlot2 dashOffset;
    private final boolean hidden;

    public GradientStrokeSpec(String name, GradientType gradientType, PointKeyframeAnimation gradientColor,
                              IntegerKeyframeProvider opacity, PointFKeyframeAnimator startPoint, PointFKeyframeAnimator endPoint,
                              AdSlot2 width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType,
                              float miterLimit, List<AdSlot2> dashPattern, @Nullable AdSlot2 dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public PointFKeyframeAnimator getEndPoint() {
        return endPoint;
    }

    public boolean isHidden() {
        return hidden;
    }

    public IntegerKeyframeProvider getOpacity() {
        return opacity;
    }

    public PointFKeyframeAnimator getStartPoint() {
        return startPoint;
    }

    @Nullable
    public AdSlot2 getDashOffset() {
        return dashOffset;
    }

    public List<AdSlot2> getDashPattern() {
        return dashPattern;
    }

    @Override
    public NamedNode create(LottieDrawable drawable, BaseLayer layer) {
        return new GradientStrokeContent(drawable, layer, this);
    }

    public PointKeyframeAnimation getGradientColor() {
        return gradientColor;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public AdSlot2 getWidth() {
        return width;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

}
