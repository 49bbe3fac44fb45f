/*
 * A null from either method means no font is supplied for that family; a subclass overrides one or
 * both methods to supply one.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

/** Lets the app supply the typefaces of an animation's fonts, or their asset paths; by default it supplies none. */
public class FontAssetDelegate {

    @Nullable
    public Typeface getTypeface(String fontFamily) {
        return null;
    }

    @Nullable
    public String getFontPath(String fontFamily) {
        return null;
    }
}
