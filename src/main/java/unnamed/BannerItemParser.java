/*
 * Reads one shape item object from JSON. It scans fields until it finds the type, then hands the
 * reader, still inside the object, to the parser for that type, and finally skips whatever is left
 * and closes the object. An unrecognized type is logged and yields null, and an object with no
 * type field also yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Factory for creating shape content items from JSON. */
public class BannerItemParser {
    /**
     * selectName returns the index of the matched name here, so index 0 is treated as the item
     * type and index 1 as the integer handed to the ellipse parser.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "");

    private BannerItemParser() {
    }

    @Nullable
    public static BannerItem parse(JsonReader reader, AnimationContext animationContext) throws IOException {
        reader.beginObject();

        // Stays at 2 when that integer field is absent or appears after the type.
        int hd = 2;
        @Nullable String type = null;
        // Reads fields only until the type is found; the rest is left to the type's parser.
        typeLoop:
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    type = reader.nextString();
                    break typeLoop;
                case 1:
                    hd = reader.nextInt();
                    break;
                default:
                    // Any other field seen before the type is skipped, name and value, and is
                    // never passed on to the type's parser.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        if (type == null) {
            return null;
        }

        BannerItem node = null;
        switch (type) {
            case "gr":
                node = BannerDataParser.parseBannerData(reader, animationContext);
                break;
            case "st":
                node = ShapeStrokeParser.parse(reader, animationContext);
                break;
            case "gs":
                node = GradientStrokeParser.parse(reader, animationContext);
                break;
            case "fl":
                node = FillParser.parse(reader, animationContext);
                break;
            case "gf":
                node = GradientFillParser.parse(reader, animationContext);
                break;
            case "tr":
                node = TransformParser.parseTransform(reader, animationContext);
                break;
            case "sh":
                node = ItemParser.parseItem(reader, animationContext);
                break;
            case "el":
                node = EllipseShapeParser.parse(reader, animationContext, hd);
                break;
            case "rc":
                node = RectangleShapeParser.parse(reader, animationContext);
                break;
            case "tm":
                node = TrimPathParser.parseTrimPath(reader, animationContext);
                break;
            case "sr":
                node = PolystarShapeParser.parsePolystar(reader, animationContext);
                break;
            case "mm":
                node = MergePathsParser.parse(reader);
                // The item is still parsed; the warning only records on the context that merge
                // paths are present.
                animationContext.addWarning("Animation contains merge paths. Merge paths are only " + "supported on KitKat+ and must be manually enabled by calling " + "enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                node = ItemJsonParser.parse(reader, animationContext);
                break;
            default:
                // node stays null here, and the loop below consumes every remaining field of this
                // object.
                LogHelper.logInfo("Unknown shape type " + type);
        }
        // Draining leftovers lets endObject succeed whether or not the chosen parser read to the
        // end of the object.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();

        return node;
    }
}
