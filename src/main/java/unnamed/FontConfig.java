/*
 * Describes one font by family name, file name, source URL and size, all fixed at construction. A
 * mutable typeface starts as null and stays null until setTypeface is called, so callers of
 * getTypeface must handle null.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontConfig {
    private final String familyName;
    private final String fileName;

    @Nullable
    private Typeface typeface;
    private final String url;
    private final float size;

    public FontConfig(String familyName, String fileName, String url, float size) {
        this.familyName = familyName;
        this.fileName = fileName;
        this.url = url;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public float getSize() {
        return size;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }
}
