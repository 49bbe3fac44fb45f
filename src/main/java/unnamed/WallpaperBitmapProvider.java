/*
 * Holds one screen-sized bitmap for a live wallpaper. init draws the system wallpaper into that
 * bitmap. getBackgroundBitmap falls back to a black bitmap, made once on first need. Until init
 * succeeds, getWallpaperBitmap returns null and getBackgroundBitmap returns the black one.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 动态壁纸的图片：init 时把系统壁纸存成屏幕大小的位图；没有时背景是一张纯色位图
 */
public class WallpaperBitmapProvider {
    private static final WallpaperBitmapProvider INSTANCE = new WallpaperBitmapProvider();

    private Bitmap wallpaperBitmap;
    private Bitmap backgroundBitmap;

    public static WallpaperBitmapProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try {
            // init can be called again: a successful read replaces the bitmap, and a failed read
            // keeps the earlier result.
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable != null) {
                wallpaperBitmap = toScreenBitmap(drawable);
            }
        } catch (Exception ignored) {
            // without the system wallpaper the plain background stands
        }
    }

    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    public Bitmap getBackgroundBitmap() {
        if (wallpaperBitmap != null) {
            return wallpaperBitmap;
        }
        if (backgroundBitmap == null) {
            // Math.max(1, ...) keeps both sizes positive, because createBitmap throws on a zero or
            // negative width or height.
            backgroundBitmap = Bitmap.createBitmap(Math.max(1, ScreenUtils.getScreenWidth()),
                    Math.max(1, ScreenUtils.getScreenHeight()), Bitmap.Config.ARGB_8888);
            // Made once and reused. Later calls return this same black bitmap until a wallpaper
            // has been read.
            backgroundBitmap.eraseColor(Color.BLACK);
        }
        return backgroundBitmap;
    }

    private static Bitmap toScreenBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, ScreenUtils.getScreenWidth()),
                Math.max(1, ScreenUtils.getScreenHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds that cover the whole bitmap stretch the wallpaper to the screen. For example, a
        // 1080x1080 drawable on a 1080x2340 screen is drawn at 1080x2340.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
