package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {

    private static final JsonReader.iIll11I NAMES = JsonReader.iIll11I.iIll11I("","","","","");

    private RectangleShapeParser() {}

    public static RectangleShape parse(JsonReader reader, AnimationContext context) throws IOException {
        String stringValue = null;
        PageSource<PointF, PointF> pointValue = null;
        PointFKeyframeAnimator animatorValue = null;
        AdSlot2 slotValue = null;

        boolean flag = false;

        while (reader.i1il11Illi()) {
            switch (reader.IIiI(NAMES)) {
                case 0:
                    stringValue = reader.l11l();
                    break;
                case 1:
                    pointValue = AnimatablePathValueParser.parse(reader, context);
                    break;
                case 2:
                    animatorValue = JsonValueReader.parseTextKeyframes(reader, context);
                    break;
                case 3:
                    slotValue = JsonValueReader.parseScaleKeyframes(reader, context);
                    break;
                case 4:
                    flag = reader.lll11I1i1i();
                    break;
                default:
                    reader.IlIl11();
            }
        }

        return new RectangleShape(stringValue,pointValue,animatorValue,slotValue,flag);
    }
}
