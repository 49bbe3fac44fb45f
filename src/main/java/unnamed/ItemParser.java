/*
 * Reads one shape-path item from a Lottie JSON reader into a ShapePathContent, matching each field
 * name by its index in fieldOptions.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ItemParser {
    public static JsonReader.Options fieldOptions = JsonReader.Options.of("", "", "", "");

    private ItemParser() {

    }

    /**
     * Expects the reader already inside the item object and neither opens nor closes it. Absent
     * fields keep null, 0 or false.
     */
    public static ShapePathContent parseItem(JsonReader reader, AnimationContext options) throws IOException {
        String name = null;
        int hostIndex = 0;
        PathKeyframeAnimator pathData = null;
        boolean tracing = false;

        while (reader.hasNext()) {
            int selector = reader.selectName(fieldOptions);
            switch (selector) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hostIndex = reader.nextInt();
                    break;
                case 2:
                    pathData = JsonValueReader.parsePointKeyframes(reader, options);
                    break;
                case 3:
                    tracing = reader.nextBoolean();
                    break;
                // selectName returns -1 for names outside fieldOptions, and skipping their values
                // keeps the reader aligned.
                default:
                    reader.skipValue();
            }
        }
        return new ShapePathContent(name, hostIndex, pathData, tracing);
    }
}
