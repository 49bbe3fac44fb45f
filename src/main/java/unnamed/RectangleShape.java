/*
 * Holds the settings for one rectangle shape: a name, animated position and size sources, a corner
 * radius and a hidden flag. Every field is final and is set once in the constructor. create turns
 * the settings into a RectangleContent bound to a LottieDrawable and a layer, passing this object
 * so the content can read the settings back.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements BannerItem {
  private final String name;
  private final PageSource<PointF, PointF> position;
  private final PageSource<PointF, PointF> size;
  private final AdSlot2 cornerRadius;
  private final boolean hidden;

  public RectangleShape(
      String name, PageSource<PointF, PointF> position, PageSource<PointF, PointF> size, AdSlot2 cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  public PageSource<PointF, PointF> getPosition() {
      return position;
  }

  public String getName() {
    return name;
  }

  @Override public NamedNode create(LottieDrawable drawable, BaseLayer layer) {
    return new RectangleContent(drawable, layer, this);
  }

  public PageSource<PointF, PointF> getSize() {
    return size;
  }

  public AdSlot2 getCornerRadius() {
    return cornerRadius;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Leaves out name, cornerRadius and hidden, so two shapes that differ only in those print the
    // same text.
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }
}
