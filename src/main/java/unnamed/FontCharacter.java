/*
 * Immutable record of one glyph: its shapes, character, size, width, style and font family, with
 * hashing keyed only on character, family and style.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * A FontCharacter represents a single character in a particular font.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontCharacter {
  private final List<BannerData> shapes;
  private final char character;
  private final double size;
  private final double width;
  private final String style;
  private final String fontFamily;

  public FontCharacter(List<BannerData> shapes, char character, double size,
      double width, String style, String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  /**
   * Builds the hash as 31*(31*c + family hash) + style hash; for example, 'A' (65) contributes
   * 65*961 = 62465. A null family or style throws NullPointerException. The method is static so a
   * caller can compute the key without a FontCharacter.
   */
  public static int computeHash(char character, String fontFamily, String style) {
    int result = 0;
    result = 31 * result + character;
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }

  @Override public int hashCode() {
    return computeHash(character, fontFamily, style);
  }


  public List<BannerData> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }
}
