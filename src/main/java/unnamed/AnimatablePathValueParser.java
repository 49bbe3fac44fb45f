/*
 * Parses a Lottie position value from JSON. parse reads either an array of keyframes, each wrapped
 * as a PathKeyframe, or a single static point, and returns a PointKeyframeProvider. parseSplitPath
 * reads an object that may hold a whole path animation or separate x and y animations. It returns
 * the path animation when one is present and otherwise builds a split value from x and y.
 * Expression strings are skipped and reported as a warning on the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated position: keyframes along a path, or separate x and y values.
 * Its field names are left blank like those of the other parsers of this copy.
 */
public final class AnimatablePathValueParser {

    /**
     * selectName returns 0, 1 or 2 by position in this list, and the switch in parseSplitPath maps
     * those to the path, x and y in that order. The order must stay in step with the cases.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "");

    private AnimatablePathValueParser() {
    }

    public static PointKeyframeProvider parse(JsonReader reader, AnimationContext composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        // Any array is read as a list of keyframes; any other token is read as one static point.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // An object element is an animated keyframe; any other element is passed with
                // animated false and read as a static one.
                boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                keyframes.add(new PathKeyframe(composition, KeyframesParser.parseKeyframe(reader, composition,
                        MiscUtils.getDisplayDensity(), PointFParser.INSTANCE, animated)));
            }
            reader.endArray();
            // Runs only after the whole array is read, so each keyframe's neighbours are already
            // in the list.
            KeyframesParser.setEndFrames(keyframes);
        } else {
            // Scaled by the same display density as the keyframe path above, so static and
            // animated points use the same units.
            keyframes.add(new Keyframe<>(PointFJsonParser.readPoint(reader, MiscUtils.getDisplayDensity())));
        }
        return new PointKeyframeProvider(keyframes);
    }

    public static PageSource<PointF, PointF> parseSplitPath(JsonReader reader, AnimationContext composition) throws IOException {
        PointKeyframeProvider pathAnimation = null;
        AdSlot2 xAnimation = null;
        AdSlot2 yAnimation = null;
        boolean hasExpressions = false;
        reader.beginObject();
        // The loop stops at the closing brace instead of using hasNext, and every branch must
        // consume its value or the loop would not advance.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = parse(reader, composition);
                    break;
                case 1:
                    // A string in place of keyframes is an expression. It is skipped and only
                    // flagged, so that axis stays null.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        xAnimation = JsonValueReader.parseScaleKeyframes(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        yAnimation = JsonValueReader.parseScaleKeyframes(reader, composition);
                    }
                    break;
                // Unknown names are skipped together with their values, which keeps the reader
                // aligned for the next name.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // The path animation wins whenever it is present, and any x or y animations parsed
        // alongside it are discarded.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        // Either of x or y may be null here if its name was absent or held an expression.
        return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }
}
