package unnamed;

import static org.junit.Assert.assertEquals;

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
}
