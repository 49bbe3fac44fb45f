/*
 * Checks ColorBlender.blend(fraction, start, end) on ARGB ints: the ends of the range, the
 * midpoint of the colour channels and the midpoint of alpha alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Part lottie: the animation rules that do not read hidden JSON names (the parsers' name tables are hidden, and an
 * empty table fails the parser's class initialisation).
 */
public class LottieRulesTest {

    /** Colours blend in linear light (the midpoint of black and white is sRGB 188, not 128); alpha blends linearly. */
    @Test
    public void coloursBlendInLinearLight() {
        assertEquals(0xFF123456, ColorBlender.blend(0f, 0xFF123456, 0x00FFFFFF));
        assertEquals(0x00FFFFFF, ColorBlender.blend(1f, 0xFF123456, 0x00FFFFFF));
        // At 0.5 between black and white each channel comes out as 0xBC, which is 188, rather than
        // the 0x80 that plain sRGB averaging would give.
        assertEquals(0xFFBCBCBC, ColorBlender.blend(0.5f, 0xFF000000, 0xFFFFFFFF));
        // Alpha goes from 0x00 to 0xFF, and halfway gives 0x80, as plain linear interpolation
        // would.
        assertEquals(0x80000000, ColorBlender.blend(0.5f, 0x00000000, 0xFF000000));
    }
}
