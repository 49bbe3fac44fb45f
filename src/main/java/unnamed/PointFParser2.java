/*
 * Adapts PointFJsonParser.readPoint to the FloatValueParser interface through one shared instance,
 * passing the scale factor straight through unchanged.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements FloatValueParser<PointF> {
    public static final PointFParser2 INSTANCE = new PointFParser2();

    private PointFParser2() {
    }

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return PointFJsonParser.readPoint(reader, scale);
    }
}
