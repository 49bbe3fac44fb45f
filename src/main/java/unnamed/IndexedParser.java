/*
 * Adapts the animation library's gradient parser to FloatValueParser, so gradients are read by the
 * same keyframe parsing as other values.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a gradient of the given number of colour stops (through the library's gradient parser). */
public final class IndexedParser implements FloatValueParser<GradientColor> {

    private final GradientColorParser parser;

    /**
     * The stop count is fixed per instance, so gradients with different counts need different
     * parsers.
     */
    public IndexedParser(int colorPoints) {
        parser = new GradientColorParser(colorPoints);
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        return parser.parse(reader, scale);
    }
}
