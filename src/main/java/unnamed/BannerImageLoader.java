/*
 * Places banner ad content in a caller-supplied container and sizes the container to match it.
 * setCallback either re-parents the loader's ready-made ad view, or creates an ImageView and
 * downloads the loader's first image URL. A downloaded bitmap goes from fetchImage to the
 * ImageLoadCallback, then through container.post into fitBitmap, which sets the container height
 * from its width and the bitmap's aspect ratio. A failed download goes through retryLoad and
 * requestLoad, where retryCount allows one more attempt. For an ad view, videoMode picks
 * adjustHeightToRatio or fitMediaView; both wait for a global layout pass before reading sizes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps per-instance state: one container, one imageUrl, and counters and flags that are never
 * reset after construction, so retry and refit limits apply to the life of the instance.
 */
public class BannerImageLoader extends BaseBannerRender {

    /**
     * Same value imageStyle starts with; style 1 is the one that gives portrait content a 16:9
     * height in fitBitmap and adjustHeightToRatio.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;

    /**
     * Tag passed first to the AppLogger calls in this class; it is produced by StringDecoder at
     * class load.
     */
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Receives the image view or ad view, and its width is the input to every height calculation
     * below; the fit methods overwrite its layout params height.
     */
    public ViewGroup container;

    /**
     * 图片风格：为1且为竖图时按16:9的高度展示，否则按图片宽高比展示
     */
    @ImageStyle
    private int imageStyle = 1;

    /**
     * 0 routes ad views to adjustHeightToRatio and 1 to fitMediaView; any other value adds the ad
     * view without resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Set on the first fitBitmap call that finds the container width at 0, so at most one
     * layout-change listener is ever attached.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Incremented by every requestLoad call: the first call fetches again and later calls only log
     * an error, giving at most one retry per instance.
     */
    private int retryCount;
    /**
     * Read by createImageView together with the corner fields below to choose the image view type.
     */
    private boolean autoCircle;
    /**
     * A value of 0 or below means no uniform radius, because createImageView only uses it when
     * greater than 0; -1 is what the constructors pass for that.
     */
    private int cornerRadius;
    /**
     * True only with the four-corner constructor; createImageView checks it after autoCircle and
     * cornerRadius.
     */
    private boolean customCorners;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Holds the first URL from the ad loader; it is assigned in setCallback before the first
     * fetchImage, and a retry reuses it.
     */
    private String imageUrl;

    public BannerImageLoader(ViewGroup container) {
        // Plain corners and no circle, which leads to an ordinary ImageView unless a corner option
        // is set later.
        this(container, false);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        // Passes -1 so that no uniform corner radius is applied.
        this(container, autoCircle, -1);
    }

    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        // A radius of 0 or below gives an ordinary ImageView.
        this(container, false, cornerRadius);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        // customCorners keeps its default false here, so the four corner fields are ignored.
        retryCount = 0;
    }

    public BannerImageLoader(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        // cornerRadius is -1 so createImageView skips the uniform-radius branch and reaches the
        // custom-corner one.
        this.cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        retryCount = 0;
    }

    /**
     * Counts layout-change callbacks; only the one that sees 0 from getAndIncrement re-runs
     * fitBitmap, so the refit happens at most once.
     */
    private final AtomicInteger pendingLayoutCount = new AtomicInteger(0);

    public static int getImageStyle(BannerImageLoader loader) {
        // Like most methods here, the body is wrapped in a timing check that prints a decoded
        // message only when elapsed milliseconds exceed a fixed constant.
        long startTime = System.currentTimeMillis();
        int style = loader.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * 加载图片未果的时候， 重试1次
     *
     * @param listener ImageLoadCallback
     */
    public static void retryLoad(BannerImageLoader loader, ImageLoadCallback listener) {
        long startTime = System.currentTimeMillis();
        // requestLoad decides, from retryCount, whether another download is issued.
        // onLoadingFailed passes its own callback back in, so a second failure comes back here and
        // stops.
        loader.requestLoad(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AtomicInteger getPendingLayoutCount(BannerImageLoader loader) {
        long startTime = System.currentTimeMillis();
        // Returns the live counter rather than a snapshot, so a caller that changes it changes
        // whether the layout listener refits.
        AtomicInteger count = loader.pendingLayoutCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    private void requestLoad(ImageLoadCallback listener) {
        long startTime = System.currentTimeMillis();
        // Trace: first failure makes the count 1, which is not above 1, so the image is fetched
        // again; a second failure makes it 2 and only the error is logged.
        retryCount++;
        AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        if (retryCount > 1) {
            AppLogger.logErrorSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchImage(listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchImage(ImageLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null or empty URL skips the request, so the callback is not invoked and nothing is
        // shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The result goes to the given callback; the options come from
            // DisplayOptions2.defaultOptions.
            ImageLoader.getInstance().loadImage(imageUrl, DisplayOptions2.defaultOptions(), callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param bitmap 图片信息
     * @param imgV   图片的容器
     */
    public void fitBitmap(Bitmap bitmap, ImageView imgV) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bitmap must be non-null; it comes from onLoadingComplete or from the layout listener
        // below.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        // 容器尚未完成布局时宽度为0，等图片视图布局变化后再适配
        if (containerWidth == 0) {
            // Later width-0 calls attach nothing and fall through to setImageBitmap, showing the
            // bitmap without resizing the container.
            if (!layoutListenerAdded) {
                AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // The listener is attached to the image view, so it fires when that view is laid
                // out inside the container.
                imgV.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed on its first callback so that it fires once.
                        imgV.removeOnLayoutChangeListener(this);
                        // If the container width is still 0 on this re-entry, no new listener is
                        // attached, because layoutListenerAdded is already true.
                        if (pendingLayoutCount.getAndIncrement() == 0) {
                            fitBitmap(bitmap, imgV);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683464L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            }
        } else {
            int currentHeight;
            // 默认的16：9的高度
            int viewHeight = (int) (containerWidth / 1.7777778F);
            double bitmapRatio = (double) bitmapWidth / bitmapHeight;
            // A ratio of 0.8 or less counts as portrait; for example 600x900 gives 0.667. It keeps
            // the CENTER_CROP set by createImageView, so the image is cropped into the 16:9 box.
            if (imageStyle == 1 && bitmapRatio <= 0.8) {
                /**
                 * 默认图片风格，且为竖图时按16:9的高度展示，居中裁剪
                 */
                currentHeight = viewHeight;
                AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            } else {
                /**
                 * 默认图片风格但为横图时或全图展示风格时，等比展示
                 * 这种状态需要手动修改裁剪比例，否则会居中展示，与样式冲突
                 */
                currentHeight = (int) (containerWidth / bitmapRatio);
                // Example: a 1200x600 bitmap (ratio 2) in a 1080-wide container gives a height of
                // 540. Because the box now has the bitmap's own ratio, FIT_XY fills it without
                // distortion and CENTER_CROP no longer crops.
                imgV.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            }
            AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
            // 按计算出的高度设置容器高度
            container.getLayoutParams().height = currentHeight;
            // requestLayout is called only when the computed height differs from the 16:9 value.
            if (viewHeight != currentHeight) {
                AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHeight);
                container.requestLayout();
            }
        }
        // Runs in both branches, including the width-0 case.
        imgV.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(final AbstractAdLoader<?> loader) {
        long startTime = System.currentTimeMillis();
        // Without a container or loader nothing is added.
        if (container == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View adView = loader.getAdView();
        // A ready-made ad view takes priority; the image URLs are read only when there is none.
        if (adView == null) {
            List<String> imageUrls = loader.getImageUrls();
            // A null or empty list leaves the container untouched.
            if (imageUrls == null || imageUrls.size() == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // 使用网络加载单张图时，需要使用创建一个ImageView来控制展示
            ImageView imgV = createImageView();
            // Only the first URL is used, even when the list holds more.
            imageUrl = imageUrls.get(0);
            AppLogger.logInfoSimple(LOG_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // Only failure and completion react; the started and cancelled handlers are empty.
            ImageLoadCallback listener = new ImageLoadCallback() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    // Retries with this same callback, so a second failure reaches the retry limit
                    // in requestLoad.
                    retryLoad(BannerImageLoader.this, this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container defers fitBitmap to the container's message queue.
                    // It therefore runs after setCallback has returned and imgV has been added,
                    // even if the load completes at once.
                    container.post(() -> onBitmapReady(loadedImage, imgV));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                private void onBitmapReady(Bitmap bitmap, ImageView imgV) {
                    long startTime = System.currentTimeMillis();
                    fitBitmap(bitmap, imgV);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683463L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            // The fetch starts before imgV is attached; the post in onLoadingComplete keeps
            // fitBitmap from running before the addView below.
            fetchImage(listener);
            container.addView(imgV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Detached first because addView throws IllegalStateException for a view that already
            // has a parent.
            ViewUtils.removeFromParent(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // videoMode is read here only, so setVideoMode must be called before setCallback to
            // take effect.
            if (videoMode == 0) {
                adjustHeightToRatio(adView);
            } else if (videoMode == 1) {
                fitMediaView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fitMediaView(View videoView) {
        long startTime = System.currentTimeMillis();
        // The listener is removed only after it changes a size. While sizes already match, it
        // stays attached and recomputes on each layout pass.
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View actVideo = videoView;
                // For a MediaViewLayout the inner media view is measured and resized instead of
                // the wrapper.
                if (videoView instanceof MediaViewLayout) {
                    actVideo = ((MediaViewLayout) videoView).getMediaView();
                }
                int mediaViewWidth = actVideo.getWidth();
                int mediaViewHeight = actVideo.getHeight();
                // A zero size means layout has not finished; the listener stays and waits for a
                // later pass.
                if (mediaViewWidth == 0 || mediaViewHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683464L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                double videoRatio = (double) mediaViewWidth / (double) mediaViewHeight;
                boolean isVerImage = mediaViewHeight >= mediaViewWidth;
                // 竖向视频按16:9计算高度，横向视频按自身宽高比
                double optimalRatio = isVerImage ? (double) 1.7777778F : videoRatio;
                int contW = container.getWidth();
                int contH = container.getHeight();
                int optimalH = (int) ((float) contW / optimalRatio);
                int optimalW = (int) ((float) optimalH * videoRatio);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaViewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaViewHeight);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contW + StringDecoder.decode(new byte[]{}, new byte[]{}) + contH);
                // The computed size is compared with the container's size, but it is written to
                // the media view's layout params.
                if (optimalH != contH || optimalW != contW) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contH + StringDecoder.decode(new byte[]{}, new byte[]{}) + optimalH);
                    actVideo.getLayoutParams().height = optimalH;
                    // A width of 0 is not written, so the media view keeps its previous width.
                    if (optimalW != 0) {
                        actVideo.getLayoutParams().width = optimalW;
                    }
                    if (isVerImage) {
                        // Only in the portrait case, the wrapper gets a background colour that
                        // shows around the narrowed media view.
                        videoView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void adjustHeightToRatio(View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // 移除监听器，避免多次回调
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取视图的实际宽度和高度
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                // 计算视图的宽高比
                double viewRatio = (double) viewWidth / viewHeight;
                boolean isDefaultStyle = (imageStyle == 1);
                // 根据图片风格与横竖方向选择宽高比
                double optimalRatio = (viewHeight >= viewWidth) ? (isDefaultStyle ? 1.7777777910232544 : viewRatio) :
                        viewRatio;
                // 获取容器的宽度和高度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int optimalHeight = (int) ((float) containerWidth / optimalRatio);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // 检查是否需要更新高度
                if (optimalHeight != containerHeight) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + optimalHeight);
                    // 设置容器的高度
                    container.getLayoutParams().height = optimalHeight;
                    container.requestLayout(); // 重新布局
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置图片的使用风格
     *
     * @param imageStyle 图片风格
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        // fitBitmap and adjustHeightToRatio read this field when they run, so a change made before
        // the image or layout callback still applies.
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频的显示模式。
     * <ul>
     *     <li>
     *         0：根据视图的宽高比调整容器的高度。
     *     </li>
     *     <li>
     *         1：根据容器宽度调整媒体视图的宽高，进行等比缩放。
     *     </li>
     * </ul>
     * @param videoMode 视频显示模式
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        // Stored only; setCallback reads it when choosing between the two ad-view fit methods.
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imgV;
        // Order of precedence: auto-circle, then a positive uniform radius, then custom corners,
        // then a plain ImageView.
        if (autoCircle) {
            RoundImageView imageView = new RoundImageView(container.getContext());
            imageView.setAutoCircle(true);
            imgV = imageView;
        } else if (cornerRadius > 0) {
            RoundImageView imageView = new RoundImageView(container.getContext());
            imageView.setCusCorner(cornerRadius);
            imgV = imageView;
        } else if (customCorners) {
            RoundImageView imageView = new RoundImageView(container.getContext());
            // The corners are passed as top-left, bottom-left, top-right, bottom-right.
            imageView.setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
            imgV = imageView;
        } else {
            imgV = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; fitBitmap keeps it for portrait images in style
        // 1 and switches to FIT_XY otherwise.
        imgV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imgV;
    }

}
