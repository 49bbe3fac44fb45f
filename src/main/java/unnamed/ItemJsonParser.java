/*
 * Reads one JSON object from a Lottie JsonReader into a ParsedItem. Each key is matched against
 * the five NAMES options by position, yielding a string id, two vector keyframe values, a
 * transform and a boolean.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ItemJsonParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private ItemJsonParser() {
    }

    public static ParsedItem parse(JsonReader reader, AnimationContext options) throws IOException {
        String id = null;
        AdSlot2 text = null;
        AdSlot2 index = null;
        TransformValues extra = null;
        boolean injectBoolean = false;
        // The loop only walks names, so the caller must already have opened the object and must
        // close it afterwards. Unmatched keys are skipped, absent fields stay null or false, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    id = reader.nextString();
                    break;
                case 1:
                    text = JsonValueReader.parseVectorKeyframes(reader, options, false);
                    break;
                case 2:
                    index = JsonValueReader.parseVectorKeyframes(reader, options, false);
                    break;
                case 3:
                    extra = TransformParser.parseTransform(reader, options);
                    break;
                case 4:
                    injectBoolean = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new ParsedItem(id, text, index, extra, injectBoolean);
    }
}
