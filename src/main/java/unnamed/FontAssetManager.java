/*
 * Resolves Android typefaces for a font family and style by loading a base typeface per family,
 * from a delegate or the app's assets, and deriving a styled variant from it. Results are cached
 * twice: per family name for the base typeface and per family-and-style pair for the styled one.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {
  private final AssetManager assets;
  /**
   * One shared pair is set before each lookup rather than building a new key per call.
   */
  private final PairCompat<String> fontKey = new PairCompat<>();
  private final Map<PairCompat<String>, Typeface> typefaceCacheByKey = new HashMap<>();
  private final Map<String, Typeface> typefaceCache = new HashMap<>();
  private String fontExtension = "";
  @Nullable private FontAssetDelegate fontDelegate;

  public FontAssetManager(Drawable.Callback callback,
      @Nullable FontAssetDelegate delegate) {
    this.fontDelegate = delegate;
    // Asset access needs a View's context; for any other callback assets stays null, and later
    // asset lookups are given that null manager.
    if (!(callback instanceof View)) {
      LogHelper.logInfo("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }

  public void setFontDelegate(@Nullable FontAssetDelegate delegate) {
    this.fontDelegate = delegate;
  }

  public void setFontExtension(String extension) {
    this.fontExtension = extension;
  }

  /**
   * Lookup order: the name cache, the delegate's typeface, the delegate's font path in assets,
   * then a default asset path; family Roboto with extension .ttf resolves to fonts/Roboto.ttf.
   */
  private Typeface loadTypeface(String name) {
    Typeface cachedFont = typefaceCache.get(name);
    if (cachedFont != null) {
      return cachedFont;
    }

    Typeface font = null;
    if (fontDelegate != null) {
      font = fontDelegate.getTypeface(name);
    }

    if (fontDelegate != null && font == null) {
      String path = fontDelegate.getFontPath(name);
      if (path != null) {
        font = Typeface.createFromAsset(assets, path);
      }
    }

    if (font == null) {
      String filename = "fonts/" + name + fontExtension;
      font = Typeface.createFromAsset(assets, filename);
    }
    // Cached by family name alone, so setting a new extension or delegate later does not change a
    // family already loaded.
    typefaceCache.put(name, font);
    return font;
  }

  private Typeface applyStyle(Typeface typeface, String style) {
    // Matching is by case-sensitive substring, so "Bold Italic" gives BOLD_ITALIC, "SemiBold"
    // gives BOLD and "bold" gives NORMAL.
    boolean isItalic = style.contains("Italic");
    boolean isBold = style.contains("Bold");

    int styleType = Typeface.NORMAL;

    if (isItalic && isBold) {
      styleType = Typeface.BOLD_ITALIC;
    } else if (isItalic) {
      styleType = Typeface.ITALIC;
    } else if (isBold) {
      styleType = Typeface.BOLD;
    }
    return typeface.getStyle() == styleType ? typeface : Typeface.create(typeface, styleType);
  }

  public Typeface getTypeface(String fontFamily, String style) {
    fontKey.set(fontFamily, style);
    Typeface typeface = typefaceCacheByKey.get(fontKey);
    if (typeface != null) {
      return typeface;
    }

    typeface = loadTypeface(fontFamily);
    typeface = applyStyle(typeface, style);
    typefaceCacheByKey.put(fontKey, typeface);
    return typeface;
  }
}
