package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;

import java.io.File;

/**
 * 请求队列工厂类
 */
public class VolleyFactory {

    private static final String CACHE_DIR_NAME = "volley";

    /**
     * Creates a default request queue and starts it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    @Deprecated
    @NonNull
    public static RequestQueue newQueueLegacy(Context context, HttpStack stack) {
        if (stack == null) {
            return newQueueWithStack(context, null);
        }

        return buildQueue(context, new BasicNetwork(stack));
    }

    /**
     * Creates a default request queue and starts it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    @NonNull
    public static RequestQueue newQueueWithStack(Context context, HttpStackAdapter stack) {
        BasicNetwork network;
        if (stack == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                network = new BasicNetwork(new DefaultHttpStack());
            } else {
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                    userAgent = packageName + "/" + info.versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                    // ignored
                }

                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            network = new BasicNetwork(stack);
        }

        return buildQueue(context, network);
    }

    /**
     * Creates a default request queue and starts it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    @NonNull
    public static RequestQueue newQueue(Context context) {
        return newQueueWithStack(context, null);
    }

    @NonNull
    private static RequestQueue buildQueue(Context context, NetworkStack network) {
        context = context.getApplicationContext();
        Context appContext = context;
        DiskBasedCache.CacheDirProvider cacheDirProvider = new DiskBasedCache.CacheDirProvider() {
            private File cacheDir = null;

            @Override
            public File get() {
                if (cacheDir == null) {
                    cacheDir = new File(appContext.getCacheDir(), CACHE_DIR_NAME);
                }
                return cacheDir;
            }
        };

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirProvider), network);
        queue.iilIl1iI();

        return queue;
    }
}
