/*
 * Reads one JSON object with Lottie's streaming JsonReader into a ParsedConfig. parseConfig scans
 * the top-level object for a single known name and hands its value to parseEntry. parseEntry fills
 * up to two integer keyframe animations and two scale-keyframe slots through JsonValueReader.
 * Unknown names are skipped together with their values, and a missing entry yields a ParsedConfig
 * whose four parts are all null.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class JsonConfigParser {

    private JsonConfigParser() {}

    /**
     * Options are prepared once and reused, since selectName matches against the prepared set and
     * returns the index of the match, or -1 when nothing matches.
     */
    private final static JsonReader.Options plainNameOptions
            = JsonReader.Options.of("");
    /**
     * Indexes 0 and 1 select the two integer animations and indexes 2 and 3 the two scale slots,
     * in that order.
     */
    private final static JsonReader.Options nestedNameOptions
            = JsonReader.Options.of("", "", "", "");

    public static ParsedConfig parseConfig(JsonReader reader, AnimationContext context) throws IOException {
        ParsedConfig config = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // If the known name appears more than once, each occurrence is parsed and the last one
            // wins.
            switch (reader.selectName(plainNameOptions)) {
                case 0:
                    config = parseEntry(reader, context);
                    break;
                default:
                    // Both the unmatched name and its value must be consumed, or the next read
                    // would land on the stray value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The method never returns null: an absent entry still gives a config with all four parts
        // null.
        if (config == null) {
            config = new ParsedConfig(null, null, null, null);
        }
        return config;
    }

    private static ParsedConfig parseEntry(JsonReader reader, AnimationContext context) throws IOException {
        AdSlot2 firstSlot = null;
        IntegerKeyframeAnimation2 firstAnimation = null;
        IntegerKeyframeAnimation2 secondAnimation = null;
        AdSlot2 secondSlot = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value for that slot or animation.
            switch (reader.selectName(nestedNameOptions)) {
                case 0:
                    firstAnimation = JsonValueReader.parseIntegerKeyframes(reader, context);
                    break;
                case 1:
                    secondAnimation = JsonValueReader.parseIntegerKeyframes(reader, context);
                    break;
                case 2:
                    firstSlot = JsonValueReader.parseScaleKeyframes(reader, context);
                    break;
                case 3:
                    secondSlot = JsonValueReader.parseScaleKeyframes(reader, context);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Any part whose name never appeared is passed as null.
        return new ParsedConfig(firstAnimation, secondAnimation, firstSlot, secondSlot);
    }
}
