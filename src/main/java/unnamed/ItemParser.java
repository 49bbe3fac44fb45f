package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ItemParser {
    public static JsonReader.Options fieldOptions = JsonReader.Options.of("", "", "", "");

    private ItemParser() {

    }

    public static ShapePathContent parseItem(JsonReader reader, ParseOptions options) throws IOException {
        String name = null;
        int hostIndex = 0;
        PathKeyframeAnimator pathData = null;
        boolean tracing = false;

        while (reader.i1il11Illi()) {
            int selector = reader.IIiI(fieldOptions);
            switch (selector) {
                case 0:
                    name = reader.l11l();
                    break;
                case 1:
                    hostIndex = reader.IiliIi1li1();
                    break;
                case 2:
                    pathData = JsonValueReader.parsePathAnimator(reader, options);
                    break;
                case 3:
                    tracing = reader.lll11I1i1i();
                    break;
                default:
                    reader.IlIl11();
            }
        }
        return new ShapePathContent(name, hostIndex, pathData, tracing);
    }
}
