/*
 * Holds an image's size, id, file and directory name from the animation data, together with a
 * bitmap that is supplied later through setBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageAsset {
  private final int width;
  private final int height;
  private final String id;
  private final String fileName;
  private final String dirName;
  /**
   * Null until setBitmap is called, and it can be cleared again by passing null.
   */
  @Nullable private Bitmap bitmap;

  public int getHeight() {
    return this.height;
  }

  public String getFileName() {
    return this.fileName;
  }

  public void setBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Nullable
  public Bitmap getBitmap() {
    return this.bitmap;
  }


    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ImageAsset(int width, int height, String id, String fileName, String dirName) {
    this.width = width;
    this.height = height;
    this.id = id;
    this.fileName = fileName;
    this.dirName = dirName;
  }

  public String getId() {
    return this.id;
  }

  public boolean hasBitmap() {
    // Also true without a bitmap when the file name is an inline data URI, e.g.
    // "data:image/png;base64,..." has "base64," after index 0. When bitmap is null, fileName must
    // be non-null.
    return this.bitmap != null || this.fileName.startsWith("data:") && this.fileName.indexOf("base64,") > 0;
  }

  public String getDirName() {
    return this.dirName;
  }

  public int getWidth() {
    return this.width;
  }
}
