package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");

    private static boolean isIdentityScale(Vector2DKeyframeAnimation adSlot1) {
        if (adSlot1 == null) {
            return true;
        }
        if (adSlot1.isReady()) {
            if (((Vector2D) ((Keyframe) adSlot1.getItems().get(0)).startValue).equals(1.0f, 1.0f)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isZeroFloatValue(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    private static boolean isZeroPoint(PointKeyframeProvider pointKeyframeProvider) {
        if (pointKeyframeProvider == null) {
            return true;
        }
        if (pointKeyframeProvider.isReady()) {
            if (((PointF) ((Keyframe) pointKeyframeProvider.getItems().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isZeroFloatProperty(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    public static TransformValues parseTransform(JsonReader jsonReader, AnimationContext animationContext) throws IOException {
        PointKeyframeProvider pointKeyframeProvider;
        PageSource<PointF, PointF> pageSource;
        AdSlot2 adSlot2;
        Vector2DKeyframeAnimation adSlot22;
        AdSlot2 adSlot23;
        AdSlot2 adSlot26;
        boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (z) {
            jsonReader.beginObject();
        }
        AdSlot2 adSlot27 = null;
        PointKeyframeProvider pointKeyframeProvider2 = null;
        PageSource<PointF, PointF> pageSource2 = null;
        Vector2DKeyframeAnimation adSlot1 = null;
        AdSlot2 adSlot28 = null;
        AdSlot2 adSlot29 = null;
        IntegerKeyframeProvider integerKeyframeProvider2 = null;
        AdSlot2 adSlot210 = null;
        AdSlot2 adSlot211 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(VALUE_NAMES) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            pointKeyframeProvider2 = AnimatablePathValueParser.parse(jsonReader, animationContext);
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    pageSource2 = AnimatablePathValueParser.parseSplitPath(jsonReader, animationContext);
                    break;
                case 2:
                    adSlot1 = JsonValueReader.parseRotationKeyframes(jsonReader, animationContext);
                    break;
                case 3:
                    animationContext.addWarning("Lottie doesn't support 3D layers.");
                    // the 3D rotation is then read like the 2D rotation
                case 4:
                    adSlot27 = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    if (!adSlot27.getItems().isEmpty()) {
                        if (((Keyframe) adSlot27.getItems().get(0)).startValue == null) {
                            adSlot27.getItems().set(0, new Keyframe(animationContext, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(animationContext.getEndFrame())));
                            break;
                        } else {
                            break;
                        }
                    } else {
                        adSlot27.getItems().add(new Keyframe(animationContext, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(animationContext.getEndFrame())));
                        break;
                    }
                case 5:
                    integerKeyframeProvider2 = JsonValueReader.parseDoubleKeyframes(jsonReader, animationContext);
                    break;
                case 6:
                    adSlot210 = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 7:
                    adSlot211 = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 8:
                    adSlot28 = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                case 9:
                    adSlot29 = JsonValueReader.parseVectorKeyframes(jsonReader, animationContext, false);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (z) {
            jsonReader.endObject();
        }
        if (isZeroPoint(pointKeyframeProvider2)) {
            pointKeyframeProvider = null;
        } else {
            pointKeyframeProvider = pointKeyframeProvider2;
        }
        if (isZeroVector2D(pageSource2)) {
            pageSource = null;
        } else {
            pageSource = pageSource2;
        }
        if (isZeroFloatValue(adSlot27)) {
            adSlot2 = null;
        } else {
            adSlot2 = adSlot27;
        }
        if (isIdentityScale(adSlot1)) {
            adSlot22 = null;
        } else {
            adSlot22 = adSlot1;
        }
        if (isZeroFloatAnimation(adSlot28)) {
            adSlot23 = null;
        } else {
            adSlot23 = adSlot28;
        }
        if (isZeroFloatProperty(adSlot29)) {
            adSlot26 = null;
        } else {
            adSlot26 = adSlot29;
        }
        return new TransformValues(pointKeyframeProvider, pageSource, adSlot22, adSlot2, integerKeyframeProvider2, adSlot210, adSlot211, adSlot23, adSlot26);
    }

    private TransformParser() {
    }

    private static boolean isZeroVector2D(PageSource<PointF, PointF> pageSource) {
        if (pageSource == null) {
            return true;
        }
        if (!(pageSource instanceof AnimatableSplitDimensionPathValue) && pageSource.isReady()) {
            if (((PointF) ((Keyframe) pageSource.getItems().get(0)).startValue).equals(0.0f, 0.0f)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isZeroFloatAnimation(AdSlot2 adSlot2) {
        if (adSlot2 == null) {
            return true;
        }
        if (adSlot2.isReady()) {
            if (((Float) ((Keyframe) adSlot2.getItems().get(0)).startValue).floatValue() == 0.0f) {
                return true;
            }
        }
        return false;
    }

    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("");
}
