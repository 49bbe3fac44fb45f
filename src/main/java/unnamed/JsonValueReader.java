/*
 * Turns the keyframe data at the reader's current position into a typed animation object. Every
 * public method picks a value parser and hands it, with a scale factor, to KeyframesParser.parse.
 * It then wraps the returned keyframe list in the matching animation class. Unscaled reads go
 * through readKeyframes with a factor of 1.0. readKeyframesScaled takes the factor from its
 * caller, which here is the display density or, in parseVectorKeyframes, possibly 1.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class JsonValueReader {
    private JsonValueReader() {

    }

    public static DocumentKeyframeAnimation parseFloatKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        return new DocumentKeyframeAnimation(readKeyframes(jsonReader, animationContext, DocumentDataParser.INSTANCE));
    }

    public static PathKeyframeAnimator parsePointKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        return new PathKeyframeAnimator(readKeyframesScaled(jsonReader, MiscUtils.getDisplayDensity(), animationContext, ShapeDataParser.INSTANCE));
    }

    public static IntegerKeyframeAnimation2 parseIntegerKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        return new IntegerKeyframeAnimation2(readKeyframes(jsonReader, animationContext, IntegerParser.INSTANCE));
    }

    public static IntegerKeyframeProvider parseDoubleKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        return new IntegerKeyframeProvider(readKeyframes(jsonReader, animationContext, DoubleParser.INSTANCE));
    }

    private static <T> List<Keyframe<T>> readKeyframesScaled(JsonReader jsonReader, float scale, AnimationContext animationContext, FloatValueParser<T> valueParser) throws IOException {
        return KeyframesParser.parse(jsonReader, animationContext, scale, valueParser, false);
    }

    public static AdSlot2 parseScaleKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        // Delegates with scaled set to true, so the display density factor is applied.
        return parseVectorKeyframes(jsonReader, animationContext, true);
    }

    public static PointKeyframeAnimation parseIndexedKeyframes(JsonReader jsonReader, AnimationContext animationContext, int index) throws IOException {
        // A new IndexedParser is built on each call, carrying the index the caller passes.
        return new PointKeyframeAnimation(readKeyframes(jsonReader, animationContext, new IndexedParser(index)));
    }

    private static <T> List<Keyframe<T>> readKeyframes(JsonReader jsonReader, AnimationContext animationContext, FloatValueParser<T> indexedParser) throws IOException {
        return KeyframesParser.parse(jsonReader, animationContext, 1.0f, indexedParser, false);
    }

    public static AdSlot2 parseVectorKeyframes(JsonReader jsonReader, AnimationContext animationContext, boolean scaled) throws IOException {
        // With scaled false the factor is 1.0 and this layer leaves values unchanged; with true
        // the display density is passed on instead.
        return new AdSlot2(readKeyframesScaled(jsonReader, scaled ? MiscUtils.getDisplayDensity() : 1.0f, animationContext, FloatParser.INSTANCE));
    }

    public static Vector2DKeyframeAnimation parseRotationKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        return new Vector2DKeyframeAnimation(readKeyframes(jsonReader, animationContext, PointParser.INSTANCE));
    }

    public static PointFKeyframeAnimator parseTextKeyframes(JsonReader jsonReader, AnimationContext animationContext) throws IOException {

        // Calls KeyframesParser.parse directly because it is the only reader here that passes true
        // as the last argument; the density scale applies as well.
        return new PointFKeyframeAnimator(KeyframesParser.parse(jsonReader, animationContext, MiscUtils.getDisplayDensity(), PointFParser.INSTANCE, true));
    }
}
