/*
 * Reads one polystar shape object from a JSON stream. Each key is matched against
 * POLYSTAR_FIELD_NAMES, and the matching value is read into one of ten local fields. A
 * PolystarShape is then built from whatever was found.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a polystar shape from its JSON description.
 */
public class PolystarShapeParser {
	private PolystarShapeParser() {

	}

	/**
	 * The positions in this list are the case numbers in the switch below, so reordering it would
	 * remap every field.
	 */
	private static final JsonReader.Options POLYSTAR_FIELD_NAMES = JsonReader.Options.of(
			"", "", "", "", "", "", "", "", "", "");

	public static PolystarShape parsePolystar(
			JsonReader reader, AnimationContext composition)
			throws IOException {
		String name = null;
		PolystarShape.Type type = null;
		AdSlot2 points = null;
		PageSource<PointF, PointF> position = null;
		AdSlot2 rotation = null;
		AdSlot2 innerRadius = null;
		AdSlot2 outerRadius = null;
		AdSlot2 innerRoundedness = null;
		AdSlot2 outerRoundedness = null;
		// Fields absent from the JSON stay null, and hidden stays false, when they are passed to
		// the constructor.
		boolean hidden = false;

		// The caller must already have opened the object. The loop stops at the object's end
		// without consuming the closing brace.
		while (reader.hasNext()) {
			switch (reader.selectName(POLYSTAR_FIELD_NAMES)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					type = PolystarShape.Type.forValue(reader.nextInt());
					break;
				case 2:
					points = JsonValueReader.parseVectorKeyframes(reader, composition, false);
					break;
				case 3:
					position = AnimatablePathValueParser.parseSplitPath(reader, composition);
					break;
				case 4:
					rotation = JsonValueReader.parseVectorKeyframes(reader, composition, false);
					break;
				case 5:
					outerRadius = JsonValueReader.parseScaleKeyframes(reader, composition);
					break;
				case 6:
					outerRoundedness =
							JsonValueReader.parseVectorKeyframes(reader, composition, false);
					break;
				case 7:
					innerRadius = JsonValueReader.parseScaleKeyframes(reader, composition);
					break;
				case 8:
					innerRoundedness =
							JsonValueReader.parseVectorKeyframes(reader, composition, false);
					break;
				case 9:
					hidden = reader.nextBoolean();
					break;
				// For an unmatched key, both the name and the value are skipped, so the reader
				// lands on the next key.
				default:
					reader.skipName();
					reader.skipValue();
			}
		}

		// Arguments are positional, so innerRadius is passed before outerRadius even though the
		// outer fields have the lower case numbers.
		return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
				innerRoundedness, outerRoundedness, hidden);
	}
}
