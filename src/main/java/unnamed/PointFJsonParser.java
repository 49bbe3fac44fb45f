/*
 * Reads colors, points and floats from JSON through a streaming JsonReader. readPoint looks at the
 * next token and dispatches to one of three readers: an array, an object with two keyed fields, or
 * bare numbers inside an array the caller has already opened. Each point is multiplied by the
 * given scale. readPoints walks an array of point arrays, opening and closing each inner array
 * itself and relying on the numeric path. Extra trailing elements are skipped so longer arrays
 * still parse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointFJsonParser {
    /**
     * Index 0 of these options feeds x and index 1 feeds y in readPointObject.
     */
    private static final JsonReader.Options KEY_NAMES = JsonReader.Options.of("", "");

    private PointFJsonParser() {
    }

    @ColorInt
    public static int readColor(JsonReader reader) throws IOException {

        reader.beginArray();
        // Components are fractions scaled to 0..255 and truncated, so 0.5 gives 127, not 128; any
        // further element is skipped and alpha is fixed at 255.
        int r = (int) (255.0 * reader.nextDouble());
        int g = (int) (255.0 * reader.nextDouble());
        int b = (int) (255.0 * reader.nextDouble());
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    private static PointF readPointObject(JsonReader reader, float scale) throws IOException {


        reader.beginObject();
        float x = 0.0f;
        float y = 0.0f;
        while (reader.hasNext()) {
            int nameIndex = reader.selectName(KEY_NAMES);
            if (nameIndex == 0) {
                x = readFloat(reader);
            } else if (nameIndex != 1) {
                reader.skipName();
                reader.skipValue();
            } else {
                y = readFloat(reader);


            }
        }
        reader.endObject();


        return new PointF(x * scale, y * scale);
    }

    private static PointF readPointArray(JsonReader reader, float scale) throws IOException {


        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    public static PointF readPoint(JsonReader reader, float scale) throws IOException {


        switch (reader.peek()) {
            case BEGIN_ARRAY:
                return readPointArray(reader, scale);
            case BEGIN_OBJECT:
                return readPointObject(reader, scale);
            case NUMBER:
                // The reader is already inside an array here; readPointValues reads the numbers
                // and leaves the closing bracket to the caller.
                return readPointValues(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }

    }

    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // A one-element array such as [5] reads as 5; further elements are skipped.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    private static PointF readPointValues(JsonReader jsonReader, float scale) throws IOException {


        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static List<PointF> readPoints(JsonReader jsonReader, float scale) throws IOException {


        List<PointF> arrayList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            // Example: [[1,2],[3,4]] with scale 2 yields (2,4) and (6,8); the loop stops at the
            // first element that is not an array.
            arrayList.add(readPoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return arrayList;
    }
}
