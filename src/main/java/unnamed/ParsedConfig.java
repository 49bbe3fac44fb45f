/*
 * Immutable holder of a text layer's four animated properties, set once in the constructor. Every
 * field may be null, so readers must check each one before use. The colours are integer keyframe
 * animations; width and tracking are AdSlot2 values.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The animated properties of a text layer: fill and stroke colour, stroke width, tracking. */
public class ParsedConfig {

    @Nullable public final IntegerKeyframeAnimation2 color;
    @Nullable public final IntegerKeyframeAnimation2 stroke;
    @Nullable public final AdSlot2 strokeWidth;
    @Nullable public final AdSlot2 tracking;

    public ParsedConfig(@Nullable IntegerKeyframeAnimation2 color, @Nullable IntegerKeyframeAnimation2 stroke,
                        @Nullable AdSlot2 strokeWidth, @Nullable AdSlot2 tracking) {
        this.color = color;
        this.stroke = stroke;
        this.strokeWidth = strokeWidth;
        this.tracking = tracking;
    }
}
