/*
 * Reads one animated property from JSON into a list of keyframes, leaving the values themselves to
 * a value parser. parse tells a static value from a list of animated keyframe objects,
 * parseKeyframe reads one of them, and setEndFrames then links neighbours so each keyframe knows
 * where it ends. Easing comes from two control points turned into a path interpolator, clamped so
 * it can be built; hold keyframes and missing control points fall back to linear.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the keyframes of an animated property: either one static value or a list of keyframes with
 * start frame, start and end values, bezier easing (or hold), and path control points.
 * Its field names are left blank like those of the other parsers of this copy.
 */
public final class KeyframesParser {

    /**
     * Limit for the y of easing control points; x is held to [-1, 1].
     */
    private static final float MAX_CP_VALUE = 100;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final JsonReader.Options NAMES = JsonReader.Options.of("");
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "");

    private KeyframesParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, AnimationContext composition, float scale,
                                              FloatValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // A string where the value should be is an expression: a warning is recorded and an empty
        // list returned, not an error.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // An array may be a list of keyframe objects or a static value written as
                    // numbers; the first element's type tells them apart, and the value parser
                    // then reads the numbers from the array opened here.
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            // A static value that is itself an array of numbers.
                            keyframes.add(parseKeyframe(reader, composition, scale, valueParser, false));
                        } else {
                            while (reader.hasNext()) {
                                keyframes.add(parseKeyframe(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    } else {
                        // A bare value, such as one number, is one static keyframe.
                        keyframes.add(parseKeyframe(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    // Unknown fields are skipped so the reader stays in step with the object.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Runs only after the whole list is read, as each keyframe's end depends on the next one.
        setEndFrames(keyframes);
        return keyframes;
    }

    /** Each keyframe ends where the next starts; a last keyframe without values is dropped. */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            // Example: keyframes starting at 0 and 30, the first without an end value: it gets end
            // frame 30 and the second's start value as its end value, and a path keyframe rebuilds
            // its path from the new end.
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).updatePath();
                }
            }
        }
        if (size == 0) {
            return;
        }
        Keyframe<?> lastKeyframe = keyframes.get(size - 1);
        // A last keyframe missing a value only marks where the one before it ends, so it is
        // dropped once used; a lone keyframe is kept.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }

    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, AnimationContext composition, float scale,
                                                FloatValueParser<T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            // A static value has no frames or easing: the whole value becomes one keyframe.
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        PointF cp1 = null;
        PointF cp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Easing points are read at scale 1, being fractions of time and progress; the
                    // path control points below are scaled like the values.
                    cp1 = PointFJsonParser.readPoint(reader, 1f);
                    break;
                case 4:
                    cp2 = PointFJsonParser.readPoint(reader, 1f);
                    break;
                case 5:
                    // Only a value of 1 means hold; any other number leaves easing on.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointFJsonParser.readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointFJsonParser.readPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        // A hold keeps the start value over the whole span, so the interpolator has no effect.
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            // Both control points are needed for easing; with only one the keyframe is linear.
            interpolator = interpolatorFor(cp1, cp2);
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }
        // The end frame is left null here and set later by setEndFrames.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static Interpolator interpolatorFor(PointF cp1, PointF cp2) {
        // The points are clamped in place, so the PointF objects passed in change.
        cp1.x = Interpolation.clamp(cp1.x, -1f, 1f);
        cp1.y = Interpolation.clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE);
        cp2.x = Interpolation.clamp(cp2.x, -1f, 1f);
        cp2.y = Interpolation.clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE);
        try {
            return PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
        } catch (IllegalArgumentException e) {
            // Only the loop-back failure is retried, recognised by the exception's message text.
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                // A path that loops back on itself: keep the control points inside the unit square.
                return PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
            }
            // Any other rejected curve falls back to linear.
            return new LinearInterpolator();
        }
    }
}
