/*
 * Shows a loaded bitmap as a rounded rectangle by wrapping it in a drawable that is set on the
 * target view. The drawable paints through a clamped BitmapShader. Each bounds change maps the
 * bitmap's margin-inset area onto the bounds' margin-inset area, stretching it to fill. draw then
 * fills a rounded rectangle with that shader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays bitmap with rounded corners. This implementation works only with
 * {@link ImageViewAware} - otherwise it will throw {@link IllegalArgumentException}.
 */
public class RoundedBitmapDisplayer implements ImageDisplayer {

	/** 背景图的圆角*/
	public final int cornerRadius;
	/** 背景图的间隔*/
	public final int margin;

	public RoundedBitmapDisplayer(int cornerRadius) {
		// Same as the two-argument form with a margin of 0.
		this(cornerRadius, 0);
	}

	public RoundedBitmapDisplayer(int cornerRadius, int margin) {
		this.cornerRadius = cornerRadius;
		this.margin = margin;
	}

	/**
	 * 在指定的 ImageAware 上显示一个带有圆角和边距的位图。
	 */
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Any other ImageAware is rejected with IllegalArgumentException before a drawable is
		// built.
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}

		imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
	}

	public static class RoundedDrawable extends Drawable {

		/** 图片的圆角度*/
		public final float radius;
		/** 图片的边距*/
		public final int margin;
		public final RectF sourceRect;
		public final BitmapShader shader;
		/**
		 * Stays empty until the first onBoundsChange, so drawing before then paints nothing.
		 */
		public final RectF drawRect = new RectF();
		public final Paint paint;
		public RoundedDrawable(Bitmap shaderBitmap, int radius, int margin) {
			this.radius = radius;
			this.margin = margin;
			// 创建 BitmapShader 对象，并将 shader 设置为该对象
			shader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			// 创建一个 RectF 对象，用于描述位图的范围
			sourceRect = new RectF(margin, margin, shaderBitmap.getWidth() - margin, shaderBitmap.getHeight() - margin);
			// 创建一个 Paint 对象，设置其各项属性
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setShader(shader);
			paint.setFilterBitmap(true);
			paint.setDither(true);

		}

		/**
		 * 当绘制区域的边界发生变化时被调用，用于确定绘制区域的大小和位置。
		 * @param bounds 绘制区域的边界
		 */
		@Override
		public void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);
			// Only the width and height of bounds are used, so the rectangle starts at (margin,
			// margin) whatever bounds.left and top are. Example: a 100×100 bitmap with margin 10
			// gives source (10,10,90,90); 200×100 bounds give drawRect (10,10,190,90), so FILL
			// scales x by 2.25 and y by 1 without keeping the aspect ratio.
			drawRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

			Matrix shaderMatrix = new Matrix();
			shaderMatrix.setRectToRect(sourceRect, drawRect, Matrix.ScaleToFit.FILL);
			shader.setLocalMatrix(shaderMatrix);
		}

		@Override
		public void draw(Canvas canvas) {
			// The shader's local matrix already places the bitmap, so the same radius for both
			// corner axes is all draw needs.
			canvas.drawRoundRect(drawRect, radius, radius, paint);
		}
		/**
		 * 设置绘制图像的透明度
		 * @param alpha 透明度，取值范围为 0~255，表示从完全透明到完全不透明
		 */
		@Override
		public void setAlpha(int alpha) {
			paint.setAlpha(alpha);
		}
		/**
		 * 设置绘制图像的颜色过滤器
		 * @param cf 颜色过滤器，用于改变图像的颜色效果
		 */
		@Override
		public void setColorFilter(ColorFilter cf) {
			paint.setColorFilter(cf);
		}

		@Override
		public int getOpacity() {
			// Reported as translucent because the rounded corners and margin leave transparent
			// pixels whatever the bitmap holds.
			return PixelFormat.TRANSLUCENT;
		}
	}
}
