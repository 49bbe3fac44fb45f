/*
 * Parses a shape from Lottie JSON into ShapeData: a closed flag plus three point lists, turned
 * into one cubic curve per pair of neighbouring vertices. Each curve's control points combine a
 * vertex with an entry from the second or third list through Interpolation.addPoints. A closed
 * shape gets one more curve from the last vertex back to the first.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements FloatValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * selectName returns an index into these options, or -1 for an unmatched key, which the
     * default branch skips.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

    private ShapeDataParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // Stays false when the key is absent.
        boolean closed = false;

        // The shape data may be wrapped in an array.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> pointsA = null;
        List<PointF> pointsB = null;
        List<PointF> pointsC = null;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsA = PointFJsonParser.readPoints(reader, scale);
                    break;
                case 2:
                    pointsB = PointFJsonParser.readPoints(reader, scale);
                    break;
                case 3:
                    pointsC = PointFJsonParser.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Close the optional array wrapper.
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required; a missing one fails the whole shape.
        if (pointsA == null || pointsB == null || pointsC == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list gives an open shape at a new PointF with no curves, even when the
        // closed flag is true.
        if (pointsA.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }

        // The second and third lists are indexed like the first, so a list shorter than it throws
        // IndexOutOfBoundsException.
        int length = pointsA.size();
        PointF pointFirst = pointsA.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i, so 3 vertices give 2 curves for an open shape
        // and 3 for a closed one.
        for (int i = 1; i < length; i++) {
            PointF vertex = pointsA.get(i);
            PointF previousVertex = pointsA.get(i - 1);
            // The first control point comes from the third list at the start vertex, the second
            // from the second list at the end vertex.
            PointF cp1 = pointsC.get(i - 1);
            PointF cp2 = pointsB.get(i);

            PointF shapeCp1 = Interpolation.addPoints(previousVertex, cp1);
            PointF shapeCp2 = Interpolation.addPoints(vertex, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }

        // Close the shape again if necessary.
        if (closed) {
            // The closing curve reuses the same pattern with the last vertex as start and the
            // first vertex as end.
            PointF vertex = pointsA.get(0);
            PointF previousVertex = pointsA.get(length - 1);
            PointF cp1 = pointsC.get(length - 1);
            PointF cp2 = pointsB.get(0);

            PointF shapeCp1 = Interpolation.addPoints(previousVertex, cp1);
            PointF shapeCp2 = Interpolation.addPoints(vertex, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }

        return new ShapeData(pointFirst, closed, curves);
    }
}
