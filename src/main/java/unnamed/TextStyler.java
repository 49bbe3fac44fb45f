/*
 * Static helpers that change the Paint owned by a TextView in place. Stroke helpers switch the
 * paint to FILL_AND_STROKE and set a width, so the outline thickens the glyphs. The named variants
 * map to fixed widths through applyStroke: thin 1, light 2, thick 3 and extra thick 4. Bold uses
 * synthetic fake bold. Strike-through rewrites the whole flag set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyler {
    /**
     * Negative widths are clamped to 0, for example -5 becomes 0. The int is widened to float for
     * setStrokeWidth, and the style change is what lets a non-zero width show on filled text.
     */
    public static void applyStroke(TextView textView, int width){
        long startTime = System.currentTimeMillis();
        if(width < 0){
            width = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets synthetic bold on the paint, which is separate from the stroke width, so both can be
     * active together.
     */
    public static void applyBold(TextView textView){
        long startTime = System.currentTimeMillis();
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 3, one step above applyLightStroke.
     */
    public static void applyThickStroke(TextView textView){
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the width back to zero but leaves the style as FILL_AND_STROKE; it does not touch fake
     * bold.
     */
    public static void clearStroke(TextView textView){
        long startTime = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.0f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 4, the widest of the fixed presets.
     */
    public static void applyExtraThickStroke(TextView textView){
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 1, the narrowest non-zero preset.
     */
    public static void applyThinStroke(TextView textView){
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reverses applyBold only; any stroke width stays in place.
     */
    public static void clearBold(TextView textView){
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 2, between the thin and thick presets.
     */
    public static void applyLightStroke(TextView textView){
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fake bold is itself a paint flag, so calling this after applyBold drops the bold. Apply bold
     * afterwards if both are wanted.
     */
    public static void applyStrikeThrough(TextView textView){
        long startTime = System.currentTimeMillis();
        // strike-through plus anti-alias; replaces all other paint flags
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
