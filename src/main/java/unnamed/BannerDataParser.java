/*
 * Reads the fields of one JSON object from a Lottie JsonReader into a BannerData: a name string, a
 * hidden flag and an array of items parsed one at a time. Keys it does not recognize are skipped.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BannerDataParser {
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("", "", "");

    private BannerDataParser() {
    }

    /**
     * The reader must already be inside the object, because this method neither begins nor ends
     * it; it only loops over the remaining keys.
     */
    public static BannerData parseBannerData(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        List<BannerItem> items = new ArrayList<>();
        // A missing key leaves its default, so an object with no keys gives a null name, an empty
        // list and hidden false.
        String name = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            // selectName gives the key's index in OPTIONS: 0 is the name, 1 the hidden flag and 2
            // the item array. Any other result is skipped.
            int selectName = jsonReader.selectName(OPTIONS);
            if (selectName == 0) {
                name = jsonReader.nextString();
            } else if (selectName != 1) {
                if (selectName != 2) {
                    jsonReader.skipValue();
                } else {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        BannerItem item = BannerItemParser.parse(jsonReader, animationContext);
                        // Items that the item parser returns as null are dropped, so an array of
                        // three entries with one null gives a list of two.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    jsonReader.endArray();
                }
            } else {
                hidden = jsonReader.nextBoolean();
            }
        }
        return new BannerData(name, items, hidden);
    }
}
