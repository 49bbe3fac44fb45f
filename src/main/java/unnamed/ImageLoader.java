/*
 * Wraps the Universal Image Loader singleton for ad images. display sets the library up on first
 * use from the view's context, which also records the application context; loadImage needs that
 * context, so it only loads after the library has been set up here, and it passes each loading
 * event of the library on to the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 广告图片加载：基于 Universal Image Loader，首次使用时以默认配置初始化。
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Set only when this class initialises the library; if the library was initialised elsewhere,
     * it stays null.
     */
    private Context appContext;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private com.nostra13.universalimageloader.core.ImageLoader loader(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The library is set up once, with its default configuration; later calls reuse it
        // whatever context they pass.
        if (!loader.isInited()) {
            appContext = context.getApplicationContext();
            loader.init(ImageLoaderConfiguration.createDefault(appContext));
        }
        return loader;
    }

    /** 把图片显示到 ImageView */
    public void display(String url, ImageView imageView, DisplayImageOptions options) {
        // A null URL or view is ignored and nothing is shown.
        if (url == null || imageView == null) {
            return;
        }
        loader(imageView.getContext()).displayImage(url, imageView, options);
    }

    /** 只加载图片，结果交给回调（加载器在第一次显示图片时初始化，此前加载算失败） */
    public void loadImage(String url, DisplayImageOptions options, ImageLoadCallback callback) {
        if (appContext == null) {
            // Reports failure through the callback at once, with an unknown fail type and no
            // cause, so the caller always hears back.
            callback.onLoadingFailed(url, null, new FailReason(FailReason.FailType.UNKNOWN, null));
            return;
        }
        // Each library event goes unchanged to the callback method of the same name.
        loader(appContext).loadImage(url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                callback.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                callback.onLoadingCancelled(imageUri, view);
            }
        });
    }
}
