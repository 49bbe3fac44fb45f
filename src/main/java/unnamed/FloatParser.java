/*
 * Singleton parser that reads one float from a JSON reader and multiplies it by scale; for
 * example, 2.5 with scale 2 gives 5.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatParser implements FloatValueParser<Float> {
    public static final FloatParser INSTANCE = new FloatParser();

    private FloatParser() {
    }

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        return PointFJsonParser.readFloat(reader) * scale;
    }
}
