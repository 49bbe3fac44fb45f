/*
 * Reads two numbers, either wrapped in a JSON array or as two bare consecutive values, into a
 * Vector2D after dividing each by 100 and multiplying by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements FloatValueParser<Vector2D> {
    public static final PointParser INSTANCE = new PointParser();

    private PointParser() {
    }

    @Override
    public Vector2D parse(JsonReader reader, float scale) throws IOException {
        final boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        // Example: [50, 200] with scale 2 gives (1.0, 4.0); any values after the second are
        // skipped.
        final float n = (float) reader.nextDouble();
        final float n2 = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new Vector2D(n / 100.0f * scale, n2 / 100.0f * scale);
    }
}
