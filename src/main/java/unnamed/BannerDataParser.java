package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BannerDataParser {
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("", "", "");

    private BannerDataParser() {
    }

    public static BannerData parseBannerData(JsonReader jsonReader, AnimationContext parseOptions) throws IOException {
        List<BannerItem> arrayList = new ArrayList<>();
        String str = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(OPTIONS);
            if (selectName == 0) {
                str = jsonReader.nextString();
            } else if (selectName != 1) {
                if (selectName != 2) {
                    jsonReader.skipValue();
                } else {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        BannerItem parse = BannerItemParser.parse(jsonReader, parseOptions);
                        if (parse != null) {
                            arrayList.add(parse);
                        }
                    }
                    jsonReader.endArray();
                }
            } else {
                z = jsonReader.nextBoolean();
            }
        }
        return new BannerData(str, arrayList, z);
    }
}
