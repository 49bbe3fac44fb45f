/*
 * Holds one parsed gradient fill. The constructor stores every argument as given, with no checks
 * or copies, and all fields are final. The colour, opacity and point values are keyframed
 * animations rather than constants, and only the two highlight values may be null.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;

/** A gradient fill as parsed: gradient type and colours, opacity, start and end points, fill rule. */
public class GradientFill {

    private final String name;
    private final GradientType gradientType;
    private final Path.FillType fillType;
    private final PointKeyframeAnimation gradientColor;
    private final IntegerKeyframeProvider opacity;
    private final PointFKeyframeAnimator startPoint;
    private final PointFKeyframeAnimator endPoint;
    /**
     * May be null, so any code that reads either highlight value must check it first.
     */
    @Nullable private final AdSlot2 highlightLength;
    @Nullable private final AdSlot2 highlightAngle;
    private final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        PointKeyframeAnimation gradientColor, IntegerKeyframeProvider opacity,
                        PointFKeyframeAnimator startPoint, PointFKeyframeAnimator endPoint,
                        @Nullable AdSlot2 highlightLength, @Nullable AdSlot2 highlightAngle, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }
}
