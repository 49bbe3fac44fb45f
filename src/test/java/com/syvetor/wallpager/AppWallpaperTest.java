package com.syvetor.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.HandlerThread;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppWallpaperTest {

    @Test
    public void previewEngineDrawsTheBackgroundWithoutItsAnimations() throws Exception {
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AtomicInteger frames = new AtomicInteger();
        WallpaperService.Engine engine = shownPreviewEngine(screen, frames);
        SurfaceHolder holder = engine.getSurfaceHolder();
        LottieDrawable top = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "surfaceView"), "topAnimation");
        // the preview's render thread redraws the frame in a loop
        for (int i = 0; i < 500 && frames.get() < 2; i++) {
            Thread.sleep(10);
        }
        assertTrue(frames.get() >= 2);
        assertNull(top.getComposition()); // the animations' asset names are hidden, so none loads
        // the surface goes: the engine's view stops its render thread
        for (SurfaceHolder.Callback callback : (SurfaceHolder.Callback[]) ReflectionHelpers.callInstanceMethod(holder, "getCallbacks")) {
            callback.surfaceDestroyed(holder);
        }
        // the frame is the background (black: no wallpaper is stored)
        assertEquals(Color.BLACK, screen.getPixel(50, 50));
    }

    @Test
    public void previewShownAgainQuitsItsEarlierRenderThread() throws Exception {
        WallpaperService.Engine engine = shownPreviewEngine(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), new AtomicInteger());
        SurfaceHolder holder = engine.getSurfaceHolder();
        HandlerThread first = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "surfaceView"), "renderThread");
        for (int i = 0; i < 500 && ReflectionHelpers.getField(first, "handler") == null; i++) {
            Thread.sleep(10);
        }
        // the preview is hidden and shown again: its new render thread replaces the first, which quits
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        first.join(2000);
        assertFalse(first.isAlive());
        for (SurfaceHolder.Callback callback : (SurfaceHolder.Callback[]) ReflectionHelpers.callInstanceMethod(holder, "getCallbacks")) {
            callback.surfaceDestroyed(holder);
        }
    }

    /** A wallpaper preview engine, created and shown, drawing on a surface over the given bitmap; frames counts the frames locked. */
    private static WallpaperService.Engine shownPreviewEngine(Bitmap screen, AtomicInteger frames) throws Exception {
        Live1WallpaperService service = Robolectric.buildService(Live1WallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // the system attaches each engine to its wallpaper connection (here a preview: WallpaperManager does not load under Robolectric)
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object wrapper = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(wrapper, "mIsPreview", true);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        // and gives it its window's surface, drawing allowed: here a surface over a bitmap
        SurfaceHolder holder = engine.getSurfaceHolder();
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        ReflectionHelpers.setField(holder, "mSurface", new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                frames.incrementAndGet();
                return new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        });
        engine.onCreate(holder);
        engine.onVisibilityChanged(true);
        return engine;
    }
}
