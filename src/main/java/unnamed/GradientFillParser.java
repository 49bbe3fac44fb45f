/*
 * Builds a GradientFill from one JSON object by walking its fields, matching each to a position in
 * NAMES and parsing that value into the matching local. Defaults are applied afterwards for
 * anything absent. A nested object under position 1 carries a point count and keyframes whose
 * parsing depends on that count.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

/** Factory for getting GradientFills from JSON. */
public class GradientFillParser {

    private GradientFillParser() {
    }

    /**
     * The switch below relies on the order of these eight names: name, nested object, color
     * keyframes, gradient type, start point, end point, fill type and hidden.
     */
    private static final JsonReader.Options NAMES =
            JsonReader.Options.of("", "", "", "", "", "", "", "");

    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("", "");

    public static GradientFill parse(JsonReader reader, AnimationContext composition) throws IOException {
        String name = null;
        Path.FillType fillType = Path.FillType.WINDING;
        @Nullable GradientType gradientType = null;
        @Nullable IntegerKeyframeProvider color = null;
        @Nullable
        PointKeyframeAnimation opacity = null;
        @Nullable
        PointFKeyframeAnimator startPoint = null;
        @Nullable
        PointFKeyframeAnimator endPoint = null;

        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // A value of -1 means no count was seen. The keyframes are parsed with
                    // whatever count was read before them, so the count must come before them in
                    // the object.
                    int colorPoints = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(POINT_NAMES)) {
                            case 0:
                                colorPoints = reader.nextInt();
                                break;
                            case 1:
                                opacity = JsonValueReader.parseIndexedKeyframes(reader, composition, colorPoints);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    color = JsonValueReader.parseDoubleKeyframes(reader, composition);
                    break;
                case 3:
                    // 1 selects LINEAR and any other value selects RADIAL; if the field is absent,
                    // gradientType stays null.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = JsonValueReader.parseTextKeyframes(reader, composition);
                    break;
                case 5:
                    endPoint = JsonValueReader.parseTextKeyframes(reader, composition);
                    break;
                case 6:
                    // 1 keeps WINDING and any other value gives EVEN_ODD; without the field,
                    // WINDING remains.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // When no color field was read, a single keyframe with value 100 is used.
        if (color == null) {
            color =
                    new IntegerKeyframeProvider(Collections.singletonList(new Keyframe<Integer>(100)));
        }

        // The two null arguments are passed for every fill this parser builds.
        return new GradientFill(
                name,
                gradientType,
                fillType,
                opacity,
                color,
                startPoint,
                endPoint,
                null,
                null,
                hidden);
    }
}
