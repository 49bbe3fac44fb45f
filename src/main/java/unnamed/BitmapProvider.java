/*
 * Supplies a bitmap for an image asset; an implementation may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {

  @Nullable
  Bitmap loadBitmap(ImageAsset asset);
}
