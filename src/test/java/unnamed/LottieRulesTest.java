package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part lottie: the animation rules that do not read hidden JSON names (the parsers' name tables are hidden, and an
 * empty table fails the parser's class initialisation).
 */
@RunWith(RobolectricTestRunner.class)
public class LottieRulesTest {

    /** Colours blend in linear light (the midpoint of black and white is sRGB 188, not 128); alpha blends linearly. */
    @Test
    public void coloursBlendInLinearLight() {
        assertEquals(0xFF123456, ColorBlender.blend(0f, 0xFF123456, 0x00FFFFFF));
        assertEquals(0x00FFFFFF, ColorBlender.blend(1f, 0xFF123456, 0x00FFFFFF));
        assertEquals(0xFFBCBCBC, ColorBlender.blend(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x80000000, ColorBlender.blend(0.5f, 0x00000000, 0xFF000000));
    }

    /** A key path "outer", "inner" reaches the inner group through the outer one and resolves to it alone. */
    @Test
    public void aKeyPathThroughAGroupResolvesToTheChildItNames() {
        ContentGroup inner = new ContentGroup(null, null, "inner", false, new ArrayList<>(), null);
        ContentGroup outer = new ContentGroup(null, null, "outer", false, new ArrayList<>(Collections.singletonList(inner)), null);
        List<KeyPath> found = new ArrayList<>();
        outer.resolveKeyPath(new KeyPath("outer", "inner"), 0, found, new KeyPath());
        assertEquals("[KeyPath{keys=[outer, inner],resolved=true}]", found.toString());
    }

    /** A hidden ellipse has an empty path; a reversed one is drawn (only its winding turns). */
    @Test
    public void aHiddenEllipseIsNotDrawnAndAReversedOneIs() {
        assertTrue(ellipse(true, false).getPath().isEmpty());
        assertFalse(ellipse(false, true).getPath().isEmpty());
    }

    private static EllipseContent ellipse(boolean hidden, boolean reversed) {
        BaseLayer layer = new BaseLayer(null, null) {
            @Override
            public void draw(Canvas canvas, Matrix matrix, int alpha) {
            }
        };
        PointFKeyframeAnimator size = new PointFKeyframeAnimator(Collections.singletonList(new Keyframe<>(new PointF(10, 20))));
        PointFKeyframeAnimator position = new PointFKeyframeAnimator(Collections.singletonList(new Keyframe<>(new PointF(5, 5))));
        return new EllipseContent(null, layer, new RepeaterModel("ellipse", position, size, hidden, reversed));
    }

    /** A keyframe's progress is its place in the composition's frames (100 frames at 30 fps: frames 40 to 60 are 0.4 to 0.6). */
    @Test
    public void aKeyframesProgressIsItsShareOfTheCompositionsFrames() {
        AnimationContext composition = new AnimationContext();
        composition.init(new Rect(), 0f, 100f, 30f, null, null, null, null, null, null, null);
        Keyframe<Float> keyframe = new Keyframe<>(composition, 1f, 2f, null, 40f, 60f);
        assertEquals(0.4f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.6f, keyframe.getEndProgress(), 1e-6f);
    }
}
