/*
 * Turns a JSON colour of three or four numbers into an Android ARGB int; the numbers may sit in
 * their own array or be read from an array the caller has already opened.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a colour value: [r, g, b(, a)] in 0..1 or 0..255, as an ARGB int. */
public final class IntegerParser implements FloatValueParser<Integer> {

    public static final IntegerParser INSTANCE = new IntegerParser();

    private IntegerParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = 1;
        // Some colours carry a fourth (alpha) value, some don't.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();
        }
        // The scale is chosen by red, green and blue only: when all three are at most 1 they are
        // fractions. [1, 0.5, 0, 1] gives 255, 127, 0 with alpha 255; [200, 100, 0, 1] keeps its
        // values and alpha stays 1.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }
        // The casts drop the fraction, so 127.5 becomes 127.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
