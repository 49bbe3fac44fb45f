/*
 * Stateless static maths for the animation code.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** Number helpers of the animation code: linear interpolation, clamping, point sums, wrapping. */
public final class Interpolation {

    private Interpolation() {
    }

    public static float lerp(float a, float b, float percentage) {
        return a + percentage * (b - a);
    }

    public static int lerp(int a, int b, float percentage) {
        // The int result is truncated toward zero: lerp(0, 10, 0.25f) gives 2 and lerp(0, -10,
        // 0.25f) gives -2.
        return (int) (a + percentage * (b - a));
    }

    public static int interpolate(int a, int b, float percentage) {
        return lerp(a, b, percentage);
    }

    public static float clamp(float number, float min, float max) {
        // The number is capped by max first, then raised to min.
        return Math.max(min, Math.min(max, number));
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /** Adds the content to the matches when the key path fully resolves to it at this depth. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, CompositeListener content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            // addKey returns a new path, so the caller's partial path stays unchanged and the
            // match ends with the content's name.
            currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
            accumulator.add(currentPartialKeyPath.resolve(content));
        }
    }

    /** Floor modulo of a distance along a path of the given length. */
    public static float wrapDistance(float distance, float length) {
        // Unlike %, the result takes the sign of length: distance -3 with length 10 gives -3 - (-1
        // × 10) = 7, and 23 gives 3.
        return (float) (distance - Math.floor(distance / length) * length);
    }
}
