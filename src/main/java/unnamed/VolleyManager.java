/*
 * Builds Volley request queues that send requests through OkHttp and cache responses on disk. The
 * two synchronized getters each create their queue once, on first use, and store it statically.
 * Later calls return the stored queue and ignore the given context. createQueue itself keeps no
 * state and starts a new queue on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyManager
{

    // 共享的请求队列
    private static RequestQueue appQueue;
    /**
     * Not read or written by any method here.
     */
    private static RequestQueue spareQueue;
    // 绑定上下文的请求队列
    private static RequestQueue contextQueue;

    private VolleyManager()
    {
    }

    /**
     * 获取绑定上下文的请求队列
     */
    public static synchronized RequestQueue getContextQueue(Context context)
    {
        int processors = Runtime.getRuntime().availableProcessors();

        if (contextQueue == null) {
            // The worker count is at least 6. With 4 cores, max(6, 3) = 6. With 16 cores it is 15.
            int workers = Math.max(6, processors - 1);
            // The first caller's context only picks the cache directory. Contexts passed on later
            // calls are ignored.
            contextQueue = createQueue(context, workers);
        }

        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int workers)
    {
        // A subdirectory of the app cache directory, named by StringDecoder.
        File mCacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 使用OkHttp初始化
        OkHttpClient mHttpClient = new OkHttpClient.Builder().build();
        // OkHttpStack wraps the client, and BasicNetwork runs requests through it.
        OkHttpStack httpStack = new OkHttpStack(mHttpClient); // 自定义HttpClient
        BasicNetwork basicNetwork = new BasicNetwork(httpStack); // 设置网络请求

        // 创建请求队列
        RequestQueue mRequestQueue =
                new RequestQueue(new DiskBasedCache(mCacheDir), basicNetwork, workers,
                        new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Start the queue
        mRequestQueue.start();

        // Callers of createQueue own the queue returned here.
        return mRequestQueue;

    }

    /**
     * 获取共享的请求队列
     */
    public static synchronized RequestQueue getAppQueue()
    {
        // Synchronization on the class means concurrent first calls cannot build two queues.
        int processors = Runtime.getRuntime().availableProcessors();

        if (appQueue == null) {
            // 采用应用上下文
            Application application = AppHelper.getApplication();
            // The worker count is at most 4. With 8 cores, min(4, 7) = 4. With 2 cores it is 1.
            int workers = Math.min(4, processors - 1);
            appQueue = createQueue(application, workers);
        }

        return appQueue;
    }

}
