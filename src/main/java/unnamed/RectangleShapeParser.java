/*
 * Reads the remaining names of a JSON object into a RectangleShape, sending each of five known
 * keys to a string, a split-path position, text keyframes, scale keyframes or a boolean, and
 * skipping all other keys.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {

    /**
     * selectName returns a key's index in this list, so the order here must match the case numbers
     * below, and an unlisted key gives -1, which reaches the default and is skipped.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("","","","","");

    private RectangleShapeParser() {}

    public static RectangleShape parse(JsonReader reader, AnimationContext context) throws IOException {
        // Keys missing from the JSON leave null and false, which are passed to RectangleShape as
        // they are.
        String stringValue = null;
        PageSource<PointF, PointF> pointValue = null;
        PointFKeyframeAnimator animatorValue = null;
        AdSlot2 slotValue = null;

        boolean flag = false;

        // No beginObject or endObject is called here, so the caller has to open and close the
        // object, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    stringValue = reader.nextString();
                    break;
                case 1:
                    pointValue = AnimatablePathValueParser.parseSplitPath(reader, context);
                    break;
                case 2:
                    animatorValue = JsonValueReader.parseTextKeyframes(reader, context);
                    break;
                case 3:
                    slotValue = JsonValueReader.parseScaleKeyframes(reader, context);
                    break;
                case 4:
                    flag = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new RectangleShape(stringValue,pointValue,animatorValue,slotValue,flag);
    }
}
