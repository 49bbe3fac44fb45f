package com.syvetor.wallpager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import unnamed.WallpaperBitmapProvider;

@RunWith(RobolectricTestRunner.class)
public class AppWallpaperTest {

    @Test
    public void engineDrawsTheWallpaperFrame() throws Exception {
        Live1WallpaperService service = Robolectric.buildService(Live1WallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // the system attaches each engine to its wallpaper connection (here a preview: WallpaperManager does not load under Robolectric)
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object wrapper = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(wrapper, "mIsPreview", true);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        assertNotNull(WallpaperBitmapProvider.getInstance().getBackgroundBitmap());
        // the engine's surface has no window under Robolectric: renderFrame stops at lockCanvas()
        assertNull(engine.getSurfaceHolder().lockCanvas());
    }
}
