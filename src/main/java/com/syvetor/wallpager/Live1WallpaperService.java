/*
 * Runs an Android live wallpaper whose engines draw onto the wallpaper surface through a
 * SurfaceView subclass. The service caches the screen size and a background bitmap when it is
 * created, and each engine builds a SurfaceViewTemplate that renders a frame when the engine
 * becomes visible. In preview, the background and two Lottie animations are drawn, and then a
 * RenderThread redraws them in a loop with a 10 ms sleep per pass. Outside preview, the animations
 * and the loop are stopped and one static wallpaper frame is drawn. The outer fields (bitmap,
 * screen sizes, drawn flag) are shared by the engine, its view and the render loop.
 */
package com.syvetor.wallpager;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.IOException;

import unnamed.PermissionFlags;
import unnamed.StringDecoder;
import unnamed.WallpaperBitmapProvider;

public class Live1WallpaperService extends WallpaperService {
    /**
     * Becomes true after the first drawWallpaper call, even one whose fallback failed; only while
     * it is false does a failure stop the service and clear the wallpaper.
     */
    private boolean drawn = false;
    /**
     * Shared by every draw path and reassigned from the provider on each draw, so it holds
     * whichever bitmap was drawn last.
     */
    private Bitmap wallpaperBitmap;
    private int screenWidth;
    private int screenHeight;
    /**
     * Horizontal centre used to place both animations; integer division rounds down, e.g. 1081
     * gives 540.
     */
    private int halfScreenWidth;

    /**
     * The dp values are converted to pixels once, at class initialisation; at density 3 they are
     * 60, 120 and 360 px.
     */
    private static final int MARGIN_SMALL = SizeUtils.dp2px(20);
    private static final int MARGIN_MEDIUM = SizeUtils.dp2px(40);
    private static final int MARGIN_LARGE = SizeUtils.dp2px(120);

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before any engine exists so the shared field is set even before the first draw.
        wallpaperBitmap = WallpaperBitmapProvider.getInstance().getBackgroundBitmap();
        screenWidth = ScreenUtils.getScreenWidth();
        halfScreenWidth = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight();
        PermissionFlags.refresh();
    }

    @Override
    public Engine onCreateEngine() {
        // Each engine gets the service itself as its Context.
        return new LiveEngine(this);
    }

    public class LiveEngine extends WallpaperService.Engine {
        private SurfaceViewTemplate surfaceView;
        private final Context context;
        private boolean ready, visible;

        public LiveEngine(Context context) {
            super();
            this.context = context;
            ready = false;
        }

        /**
         * Detaches any previous view before replacing it, so an engine keeps one template.
         */
        private void recreateTemplate() {
            if (surfaceView != null) {
                surfaceView.detachView();
                surfaceView = null;
            }
            surfaceView = new SurfaceViewTemplate(this, context);
        }

        private void startTemplate() {
            // Renders only when a view exists and the engine is visible with ready false; becoming
            // invisible draws nothing and leaves any render loop running.
            if (surfaceView != null && visible && !ready) {
                surfaceView.renderFrame();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            recreateTemplate();
            // The provider is initialised only by a non-preview engine, so a preview draws from
            // whatever the provider already holds.
            if (!isPreview()) {
                WallpaperBitmapProvider.getInstance().init(context);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Must be stored before startTemplate, which reads it.
            this.visible = visible;
            startTemplate();
        }

        // Draws the stored wallpaper, falling back to the system one; if that can't be read
        // before the first draw, the service stops and the wallpaper is cleared.
        private void drawWallpaper(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.reset();
            wallpaperBitmap = WallpaperBitmapProvider.getInstance().getWallpaperBitmap();
            if (wallpaperBitmap == null) {
                WallpaperManager manager = WallpaperManager.getInstance(context);
                try {
                    Drawable wallpaperDrawable = manager.getDrawable();
                    // A drawable that is null or not a BitmapDrawable throws here, and the catch
                    // below handles it.
                    wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    // A null source rect draws the whole bitmap stretched to the full screen,
                    // whatever its aspect ratio.
                    RectF destinationRect = new RectF(0, 0, screenWidth, screenHeight);
                    canvas.drawBitmap(wallpaperBitmap, null, destinationRect, null);
                } catch (Exception e) {
                    if (!drawn) {
                        try {
                            stopSelf();
                            WallpaperManager.getInstance(context).clear();
                        } catch (IOException ignored) {

                        }
                    }
                }
            } else {
                RectF destinationRect = new RectF(0, 0, screenWidth, screenHeight);
                canvas.drawBitmap(wallpaperBitmap, null, destinationRect, null);
            }
            drawn = true;
        }

        // Runs the task repeatedly on its own looper until quit.
        public class RenderThread extends HandlerThread {
            private boolean running;
            private Bitmap bitmap;
            private Paint paint;
            private SurfaceHolder holder;
            private Handler handler;
            private final Runnable task;

            public RenderThread(Runnable runnable) {
                super(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.task = runnable;
            }

            /**
             * Posts to this thread's own looper, so task runs sequentially there and each run
             * reposts itself, forming a loop that lets other messages interleave between passes.
             */
            private void scheduleNext() {
                handler.post(() -> {
                    runTask();
                });
            }

            private void runTask() {
                // Checked before each pass, so a pass already queued does nothing once quit has
                // cleared the flag.
                if (running) {
                    task.run();
                    scheduleNext();
                }
            }

            @Override
            public void onLooperPrepared() {
                super.onLooperPrepared();
                // The handler can only be built once the looper exists, so the first post is made
                // here rather than in start().
                handler = new Handler(getLooper());
                running = true;
                scheduleNext();
            }

            @Override
            public boolean quit() {
                // Clears the flag first, then drops queued passes, then stops the looper; handler
                // is still null if quit runs before the looper is prepared.
                running = false;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                return super.quit();
            }
        }

        /**
         * Never added to a window: getHolder is overridden to return the engine's surface holder,
         * so every lock and post goes to the wallpaper surface.
         */
        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {
            private RenderThread renderThread;
            private LottieDrawable topAnimation;
            private LottieDrawable bottomAnimation;
            private ValueAnimator animator;
            private final LiveEngine engine;

            public SurfaceViewTemplate(LiveEngine engine, Context context) {
                super(context);
                this.engine = engine;
            }

            /**
             * Draws the background unscaled at the origin, unlike drawWallpaper, which stretches
             * to the screen size.
             */
            private void drawBackground(Canvas canvas) {
                wallpaperBitmap = WallpaperBitmapProvider.getInstance().getBackgroundBitmap();
                canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
            }

            /**
             * Builds a fresh drawable on every call, loading the composition synchronously from an
             * asset, and registers this view as its callback.
             */
            private void drawTopAnimation(Canvas canvas) {
                canvas.save();
                if (topAnimation != null) {
                    topAnimation.cancelAnimation();
                    topAnimation.clearComposition();
                    topAnimation = null;
                }
                topAnimation = new LottieDrawable();
                topAnimation.enableMergePathsForKitKatAndAbove(true);
                topAnimation.setCallback(this);
                topAnimation.setSpeed(0.5f);
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                topAnimation.setComposition(result.getValue());
                topAnimation.setRepeatCount(LottieDrawable.INFINITE);
                // Centres horizontally and sits MARGIN_MEDIUM from the top: a 300 px wide
                // animation on a 1080 px screen gets x = 540 - 150 = 390. drawFrame uses the same
                // formula, so the two must change together.
                canvas.translate(halfScreenWidth - topAnimation.getIntrinsicWidth() / 2, MARGIN_MEDIUM);
                topAnimation.draw(canvas);
                // save/restore keep the translation from shifting later drawing on the same
                // canvas.
                canvas.restore();
                // Started after the first draw; later passes of drawFrame draw its advancing
                // frames.
                topAnimation.start();
            }

            private void drawBottomAnimation(Canvas canvas) {
                canvas.save();
                if (bottomAnimation != null) {
                    bottomAnimation.cancelAnimation();
                    bottomAnimation.clearComposition();
                }
                bottomAnimation = new LottieDrawable();
                bottomAnimation.enableMergePathsForKitKatAndAbove(true);
                bottomAnimation.setCallback(this);
                bottomAnimation.setSpeed(0.5f);
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bottomAnimation.setComposition(result.getValue());
                bottomAnimation.setRepeatCount(LottieDrawable.INFINITE);
                // Left edge MARGIN_SMALL right of centre, bottom edge MARGIN_LARGE above the
                // screen bottom: on a 1080x1920 screen at density 3 with a 300 px tall animation,
                // x = 540 + 60 = 600 and y = 1920 - 300 - 360 = 1260.
                canvas.translate(halfScreenWidth + MARGIN_SMALL, screenHeight - bottomAnimation.getIntrinsicHeight() - MARGIN_LARGE);
                bottomAnimation.draw(canvas);
                canvas.restore();
                bottomAnimation.start();
            }

            /**
             * Body of each render-loop pass: repaints the background and the current frame of each
             * animation that still exists, at the same offsets as the initial draws, and swallows
             * any exception, such as a null canvas once the surface is gone.
             */
            private void drawFrame() {
                SurfaceHolder holder = null;
                try {
                    holder = getHolder();
                    Canvas canvas = holder.lockCanvas();
                    wallpaperBitmap = WallpaperBitmapProvider.getInstance().getBackgroundBitmap();
                    canvas.drawBitmap(wallpaperBitmap, 0, 0, null);
                    if (topAnimation != null) {
                        canvas.save();
                        canvas.translate(halfScreenWidth - (topAnimation.getIntrinsicWidth() / 2), MARGIN_MEDIUM);
                        topAnimation.draw(canvas);
                        canvas.restore();
                    }
                    if (bottomAnimation != null) {
                        canvas.save();
                        canvas.translate(halfScreenWidth + MARGIN_SMALL, screenHeight - bottomAnimation.getIntrinsicHeight() - MARGIN_LARGE);
                        bottomAnimation.draw(canvas);
                        canvas.restore();
                    }
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                }
            }

            // In preview the animations are drawn and redrawn in a loop; otherwise they are
            // stopped and only the static wallpaper is drawn.
            private void renderFrame() {
                SurfaceHolder holder = null;
                try {
                    holder = getHolder();
                } catch (Exception ignored) {

                }
                if (holder == null) {
                    return;
                }
                // Registers this view for surface callbacks, so surfaceDestroyed can tear down the
                // loop and animations.
                holder.addCallback(this);
                Canvas canvas = holder.lockCanvas();
                // lockCanvas returns null while no surface is available, so nothing is drawn then.
                if (canvas == null) {
                    return;
                }
                if (engine.isPreview()) {
                    drawBackground(canvas);
                    // The bottom animation is drawn before the top one, so the top one is painted
                    // over it where they overlap.
                    drawBottomAnimation(canvas);
                    drawTopAnimation(canvas);
                    holder.unlockCanvasAndPost(canvas);
                    // The previous loop is stopped before a new one starts, so one thread at a
                    // time redraws the surface.
                    if (renderThread != null) {
                        renderThread.quit();
                    }
                    renderThread = new RenderThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each pass waits 10 ms before drawing, so the loop runs at most about
                            // 100 passes a second, fewer when drawing is slow.
                            SystemClock.sleep(10);
                            drawFrame();
                        }
                    });
                    renderThread.start();
                } else {
                    // Outside preview, the animations are ended and their compositions released
                    // before the static frame is drawn.
                    if (bottomAnimation != null) {
                        bottomAnimation.endAnimation();
                        bottomAnimation.clearComposition();
                    }
                    if (topAnimation != null) {
                        topAnimation.endAnimation();
                        topAnimation.clearComposition();
                    }
                    if (animator != null) {
                        animator.removeAllUpdateListeners();
                        animator.cancel();
                    }
                    if (renderThread != null) {
                        renderThread.quit();
                        renderThread = null;
                    }
                    // drawWallpaper draws on the already locked canvas, and the canvas is posted
                    // only after it returns.
                    engine.drawWallpaper(canvas);
                    holder.unlockCanvasAndPost(canvas);
                }
            }


            /**
             * Drawing is driven by visibility changes, not by surface creation or resizing.
             */
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public SurfaceHolder getHolder() {
                return engine.getSurfaceHolder();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The loop is stopped before the drawables are released and nulled, and drawFrame
                // skips any animation that is null.
                if (animator != null) {
                    animator.removeAllUpdateListeners();
                    animator.cancel();
                }
                if (renderThread != null) {
                    renderThread.quit();
                    renderThread = null;
                }
                if (bottomAnimation != null) {
                    bottomAnimation.cancelAnimation();
                    bottomAnimation.clearComposition();
                    bottomAnimation = null;
                }
                if (topAnimation != null) {
                    topAnimation.cancelAnimation();
                    topAnimation.clearComposition();
                    topAnimation = null;
                }
            }

            /**
             * Calls the detach hook directly, because the view is never attached to a window.
             */
            public void detachView() {
                super.onDetachedFromWindow();
            }
        }
    }
}
