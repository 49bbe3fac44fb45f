/*
 * Reads JSON through Lottie's bundled moshi JsonReader: parseRoot scans the current object's
 * fields for one array, and parseEntry reads each array element as an object holding a type field
 * and a value field, turning an accepted value into a ParsedValue through
 * JsonValueReader.parseScaleKeyframes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ElementParser {
   private static final JsonReader.Options PRIMARY_OPTIONS = JsonReader.Options.of("");
   private static final JsonReader.Options VALUE_OPTIONS = JsonReader.Options.of("", "");

   /**
    * Field order matters: the value is parsed only when the type field came earlier in the same
    * object with 0, so a value before its type, or after any other type, is skipped and the method
    * returns null.
    */
   @Nullable
   private static ParsedValue parseEntry(JsonReader reader, AnimationContext options) throws IOException {
      ParsedValue nmsModelParsedValue = null;
      boolean needValueType = false;
      reader.beginObject();

      while(reader.hasNext()) {
         switch (reader.selectName(VALUE_OPTIONS)) {
            case 0:
               // the value is only read while the last type field was 0
               if (reader.nextInt() == 0) {
                  needValueType = true;
                  break;
               }
               needValueType = false;
               break;
            case 1:
               if (needValueType) {
                  nmsModelParsedValue = new ParsedValue(JsonValueReader.parseScaleKeyframes(reader, options));
               } else {
                  reader.skipValue();
               }
               break;
            default:
               reader.skipName();
               reader.skipValue();
         }
      }

      reader.endObject();
      return nmsModelParsedValue;
   }

   /**
    * Expects the reader to be inside an object already, since it never calls beginObject;
    * unmatched fields are skipped. The last non-null entry wins, so entry results X, null, Y give
    * Y, and no matching field or no accepted entry gives null.
    */
   @Nullable
   public static ParsedValue parseRoot(JsonReader reader, AnimationContext options) throws IOException {
      ParsedValue nmsModelParsedValue = null;

      while(reader.hasNext()) {
         if (reader.selectName(PRIMARY_OPTIONS) != 0) {
            reader.skipName();
            reader.skipValue();
         } else {
            reader.beginArray();

            while(reader.hasNext()) {
               ParsedValue nmsModelParsedValue1 = parseEntry(reader, options);
               if (nmsModelParsedValue1 != null) {
                  nmsModelParsedValue = nmsModelParsedValue1;
               }
            }

            reader.endArray();
         }
      }

      return nmsModelParsedValue;
   }
}
