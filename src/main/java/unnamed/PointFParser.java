package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements FloatValueParser<PointF> {

  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();

    if (token == JsonReader.Token.BEGIN_ARRAY) {
      // Array style point.
      return PointFJsonParser.readPoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      // Object style point.
      return PointFJsonParser.readPoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Array style point that is missing the begin array. It may have z but we will ignore it.
      PointF point = new PointF(((float) reader.nextDouble() * scale), ((float) reader.nextDouble() * scale));

      // Skip 3rd dimension if it exists.
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
