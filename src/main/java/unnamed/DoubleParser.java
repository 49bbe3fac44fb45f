/*
 * A singleton parser that reads a float through PointFJsonParser.readFloat, multiplies it by the
 * scale and rounds to the nearest int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a number (plain or the first of an array), scaled and rounded to an int. */
public final class DoubleParser implements FloatValueParser<Integer> {

    public static final DoubleParser INSTANCE = new DoubleParser();

    private DoubleParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        // For example, 1.3 × 2.0 = 2.6 rounds to 3.
        return Math.round(PointFJsonParser.readFloat(reader) * scale);
    }
}
