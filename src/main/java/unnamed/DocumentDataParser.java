/*
 * Reads one JSON object into a DocumentData. Each text property starts at a default and is
 * replaced when its key is found. Keys are matched by their index in NAMES, and any key that
 * doesn't match is skipped along with its value. When the object closes, all the collected values
 * go to the DocumentData constructor, so a key that is missing leaves its default (null for the
 * two strings).
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements FloatValueParser<DocumentData> {
	/**
	 * Shared single instance; the constructor is private, so callers go through this field.
	 */
	public static final DocumentDataParser INSTANCE = new DocumentDataParser();

	private DocumentDataParser() {}

	@Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
		String text = null;
		String fontName = null;
		float size = 0;
		DocumentData.Justification justification = DocumentData.Justification.CENTER;
		int tracking = 0;
		float lineHeight = 0;
		float baselineShift = 0;
		int fillColor = 0;
		int strokeColor = 0;
		float strokeWidth = 0;
		boolean strokeOverFill = true;

		reader.beginObject();
		while (reader.hasNext()) {
			// selectName returns the index of the matching entry in NAMES, or a value outside 0 to
			// 10 when nothing matches, which falls to the default branch.
			switch (reader.selectName(NAMES)) {
				case 0:
					text = reader.nextString();
					break;
				case 1:
					fontName = reader.nextString();
					break;
				case 2:
					size = (float) reader.nextDouble();
					break;
				case 3:
					int justificationInt = reader.nextInt();
					justification = DocumentData.Justification.CENTER;
					// Only values from 0 up to CENTER's ordinal are accepted as indexes into
					// values(); for example, -1 or CENTER's ordinal plus one keeps CENTER, so a
					// bad number never throws.
					if (justificationInt <= justification.ordinal() && justificationInt >= 0) {
						justification = DocumentData.Justification.values()[justificationInt];
					}
					break;
				case 4:
					tracking = reader.nextInt();
					break;
				case 5:
					lineHeight = (float) reader.nextDouble();
					break;
				case 6:
					baselineShift = (float) reader.nextDouble();
					break;
				case 7:
					fillColor = PointFJsonParser.readColor(reader);
					break;
				case 8:
					strokeColor = PointFJsonParser.readColor(reader);
					break;
				case 9:
					strokeWidth = (float) reader.nextDouble();
					break;
				case 10:
					strokeOverFill = reader.nextBoolean();
					break;
				default:
					// Both the name and its value must be consumed; skipping only the name would
					// leave the reader on the value, and the next selectName would go out of step.
					reader.skipName();
					reader.skipValue();
			}
		}
		// Consumes the closing brace so the caller's reader is positioned after this object.
		reader.endObject();

		return new DocumentData(text,
				fontName,
				size,
				justification,
				tracking,
				lineHeight,
				baselineShift,
				fillColor,
				strokeColor,
				strokeWidth,
				strokeOverFill);
	}

	private static final JsonReader.Options NAMES = JsonReader.Options.of(
			"", "", "", "", "", "", "", "", "", "", "");
}
