/*
 * Holds shared constant objects; as interface fields they are implicitly public, static and final,
 * and all are created once when the interface is first initialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface PropertyKeys {
    Integer intOne = 1;
    Integer intTwo = 2;
    Integer intThree = 3;
    Integer intFour = 4;
    Integer intFive = 5;
    /**
     * Only the reference is final; PointF is mutable, so every user of this field shares and can
     * overwrite the same coordinates.
     */
    PointF tempPointA = new PointF();
    PointF tempPointB = new PointF();
    Float floatFifteen = 15f;
    Float floatSixteen = 16f;
    Float floatSeventeen = 17f;
    PointF pointC = new PointF();
    PointF pointD = new PointF();
    Float floatZero = 0f;
    PointF pointE = new PointF();
    Vector2D shapeHelper = new Vector2D();
    Float floatOne = 1f;
    /**
     * Aliases floatZero, and defaultFloat below aliases this one, so all three refer to one Float
     * object.
     */
    Float zeroFloat = PropertyKeys.floatZero;
    Float defaultFloat = PropertyKeys.zeroFloat;
    Float floatTwo = 2f;
    Float floatThree = 3f;
    Float floatFour = 4f;
    Float floatFive = 5f;
    Float floatSix = 6f;
    Float floatSeven = 7f;
    Float floatEight = 8f;
    Float floatNine = 9f;
    Float floatTen = 10f;
    Float floatEleven = 11f;
    Float floatTwelve = 12f;
    Float floatTwelvePointOne = 12.1f;
    Float floatThirteen = 13f;
    Float floatFourteen = 14f;
    /**
     * Same object as floatFifteen, as the next two are for sixteen and seventeen.
     */
    Float fifteenFloat = PropertyKeys.floatFifteen;
    Float sixteenFloat = PropertyKeys.floatSixteen;
    Float seventeenFloat = PropertyKeys.floatSeventeen;
    Float floatEighteen = 18f;
    ColorFilter colorFilter = new ColorFilter();
    /**
     * Zero-length array; having no elements, it cannot be changed.
     */
    Integer[] emptyIntegerArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A 1 by 1 alpha-only bitmap created during interface initialization.
     */
    Bitmap blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
