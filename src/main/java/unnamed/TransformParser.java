/*
 * Reads a transform block from a Lottie JsonReader into TransformValues. Each name is matched by
 * its index in NAMES and handed to the keyframe parser for that slot; unmatched names are skipped
 * with their values. After reading, anchorPoint, position, rotation, scale, skew and skewAngle
 * become null when absent or when their first keyframe holds the neutral value (zero, or 1,1 for
 * scale). The three opacity values are passed on as parsed. The surrounding braces are consumed
 * only when the next token is an object start.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");

    /**
     * Null counts as identity. When isReady is true, only the first keyframe's start value is
     * compared, so a scale starting at (1,1) is dropped even if later keyframes differ, while a
     * start of (2,1) keeps it.
     */
    private static boolean isIdentityScale(Vector2DKeyframeAnimation adSlot1) {
        if (adSlot1 == null) {
            return true;
        }
        if (adSlot1.isReady()) {
            if (((Vector2D) ((Keyframe) adSlot1.getItems().get(0)).startValue).equals(1.0f, 1.0f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing property counts as zero; otherwise, with isReady true, the first keyframe's start
     * value decides it. Java's == treats -0.0f as equal to 0.0f, so a start of -0.0 is dropped
     * too.
     */
    private static boolean isZeroFloatValue(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    private static boolean isZeroPoint(PointKeyframeProvider pointKeyframeProvider) {
        if (pointKeyframeProvider == null) {
            return true;
        }
        if (pointKeyframeProvider.isReady()) {
            // PointF.equals(float, float) compares x and y exactly, so a start point of (0, 0.001)
            // is kept.
            if (((PointF) ((Keyframe) pointKeyframeProvider.getItems().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isZeroFloatValue, applied to skewAngle.
     */
    private static boolean isZeroFloatProperty(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    public static TransformValues parseTransform(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        PointKeyframeProvider anchorPointOrNull;
        PageSource<PointF, PointF> positionOrNull;
        AdSlot2 rotationOrNull;
        Vector2DKeyframeAnimation scaleOrNull;
        AdSlot2 skewOrNull;
        AdSlot2 skewAngleOrNull;
        // Remembered so that endObject is called only when this method began the object.
        boolean isObject = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            jsonReader.beginObject();
        }
        AdSlot2 rotation = null;
        PointKeyframeProvider anchorPoint = null;
        PageSource<PointF, PointF> position = null;
        Vector2DKeyframeAnimation scale = null;
        AdSlot2 skew = null;
        AdSlot2 skewAngle = null;
        IntegerKeyframeProvider opacity = null;
        AdSlot2 startOpacity = null;
        AdSlot2 endOpacity = null;
        // A name that appears twice overwrites the earlier result, since each case simply
        // reassigns its variable.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    // The value under index 0 must be an object. Inside it, only the name at index
                    // 0 of VALUE_NAMES is parsed as anchorPoint, and every other name is skipped
                    // with its value.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(VALUE_NAMES) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            anchorPoint = AnimatablePathValueParser.parse(jsonReader, animationContext);
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parseSplitPath(jsonReader, animationContext);
                    break;
                case 2:
                    scale = JsonValueReader.parseRotationKeyframes(jsonReader, animationContext);
                    break;
                case 3:
                    // The warning is only recorded. Execution falls through to the next case, so
                    // this value is parsed and patched exactly as rotation is, and it overwrites
                    // rotation.
                    animationContext.addWarning("Lottie doesn't support 3D layers.");
                    // the 3D rotation is then read like the 2D rotation
                case 4:
                    rotation = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    // Guarantees that rotation has a first keyframe with a non-null start. An
                    // empty list gets a zero keyframe ending at the context's end frame, and a
                    // null first start value is replaced by such a keyframe.
                    if (!rotation.getItems().isEmpty()) {
                        if (((Keyframe) rotation.getItems().get(0)).startValue == null) {
                            rotation.getItems().set(0, new Keyframe(animationContext, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(animationContext.getEndFrame())));
                            break;
                        } else {
                            break;
                        }
                    } else {
                        rotation.getItems().add(new Keyframe(animationContext, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(animationContext.getEndFrame())));
                        break;
                    }
                case 5:
                    opacity = JsonValueReader.parseDoubleKeyframes(jsonReader, animationContext);
                    break;
                case 6:
                    startOpacity = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 7:
                    endOpacity = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 8:
                    skew = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 9:
                    skewAngle = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (isObject) {
            jsonReader.endObject();
        }
        if (isZeroPoint(anchorPoint)) {
            anchorPointOrNull = null;
        } else {
            anchorPointOrNull = anchorPoint;
        }
        if (isZeroVector2D(position)) {
            positionOrNull = null;
        } else {
            positionOrNull = position;
        }
        if (isZeroFloatValue(rotation)) {
            rotationOrNull = null;
        } else {
            rotationOrNull = rotation;
        }
        if (isIdentityScale(scale)) {
            scaleOrNull = null;
        } else {
            scaleOrNull = scale;
        }
        if (isZeroFloatAnimation(skew)) {
            skewOrNull = null;
        } else {
            skewOrNull = skew;
        }
        if (isZeroFloatProperty(skewAngle)) {
            skewAngleOrNull = null;
        } else {
            skewAngleOrNull = skewAngle;
        }
        // Scale is passed before rotation, unlike the order of the local variables.
        return new TransformValues(anchorPointOrNull, positionOrNull, scaleOrNull, rotationOrNull, opacity, startOpacity, endOpacity, skewOrNull, skewAngleOrNull);
    }

    private TransformParser() {
    }

    /**
     * Any AnimatableSplitDimensionPathValue position is always kept. Other positions are dropped
     * when null or, with isReady true, when the first keyframe starts at (0,0).
     */
    private static boolean isZeroVector2D(PageSource<PointF, PointF> pageSource) {
        if (pageSource == null) {
            return true;
        }
        if (!(pageSource instanceof AnimatableSplitDimensionPathValue) && pageSource.isReady()) {
            if (((PointF) ((Keyframe) pageSource.getItems().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isZeroFloatValue, applied to skew.
     */
    private static boolean isZeroFloatAnimation(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("");
}
