/*
 * Reads one trim-path shape from a Lottie JSON object into a ShapeTrimPath. Keys are matched
 * against NAMES; start, end and offset are parsed by NestedParser, while name, type and hidden are
 * read directly. The caller must already have entered the object, because the loop reads only
 * until hasNext is false and never opens or closes it.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TrimPathParser {
    /**
     * selectName returns a key's index in this list, so the case numbers below depend on this
     * order.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "",
            "",
            "",
            "",
            "",
            "");

    /**
     * Only static methods are used, and the private constructor prevents instantiation.
     */
    private TrimPathParser() {}

    public static ShapeTrimPath parseTrimPath(
            JsonReader reader, AnimationContext composition) throws IOException {
        String name = null;
        AdSlot2 start = null;
        AdSlot2 end = null;
        AdSlot2 offset = null;
        ShapeTrimPath.Type type = null;
        // Absent keys leave name, type and the three animated values null and hidden false, and
        // they are passed to ShapeTrimPath as they are.
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = NestedParser.parse(reader, composition, false);
                    break;
                case 1:
                    end = NestedParser.parse(reader, composition, false);
                    break;
                case 2:
                    offset = NestedParser.parse(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unmatched keys have their whole value skipped, so the reader stays aligned
                    // on the next key.
                    reader.skipValue();
            }
        }

        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
