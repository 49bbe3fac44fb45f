/*
 * A named node that takes bounds through a matrix and draws through a matrix with an alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawable extends NamedNode {
  void applyMatrix(RectF bounds, Matrix matrix, boolean isOpaque);
  void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha);
}
