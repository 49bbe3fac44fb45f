/*
 * Lazily creates one process-wide manager that wraps a GlobalConfigFetcher and forwards its
 * results to a ResultCallback4. fetchConfig receives raw JSON and maps it onto AdConfig4 with
 * fastjson. fetchConfigWithCallback passes the fetcher's already typed result straight through.
 * Both paths report a failure to the caller as the exception message only.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * @Description: 广告配置管理器
 * 获取广告配置并回调给调用方；各处耗时阈值极大，打印实际不会执行
 */
public class AdManager3 {

    private static final String EMPTY = "";

    private final GlobalConfigFetcher store;
    private static volatile AdManager3  instance;

    private AdManager3(Context context) {
        // The static instance outlives any Activity, so only the application context is kept and
        // handed to the fetcher.
        Context appContext = context.getApplicationContext();
        this.store = new GlobalConfigFetcher(appContext);
    }

    /**
     * Double-checked locking on the volatile field means at most one instance is built. Only the
     * first caller's context is used, and later contexts are ignored.
     */
    public static AdManager3 getInstance(Context context) {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdManager3.class) {
                try {
                    if (instance == null) {
                        instance = new AdManager3(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - l;
                    if (duration > 1705386683152L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdManager3 adManager = instance;
        long duration = System.currentTimeMillis() - l;
        if (duration > 1705386683152L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManager;
    }

    public void fetchConfig(ResultCallback4<AdConfig4> callback) {
        long l = System.currentTimeMillis();
        store.fetchJsonConfig(jsonObject -> {
            long l2 = System.currentTimeMillis();
            // The JSON is converted through its string form and parsed into AdConfig4. A parse
            // failure is thrown out of this lambda rather than sent to onError.
            callback.onSuccess(JSON.parseObject(jsonObject.toString(), AdConfig4.class));
            long duration = System.currentTimeMillis() - l2;
            if (duration > 1705386683152L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long l2 = System.currentTimeMillis();
            // getMessage may be null, so the callback can receive a null message.
            callback.onError(e.getMessage());
            long duration2 = System.currentTimeMillis() - l2;
            if (duration2 > 1705386683152L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration3 = System.currentTimeMillis() - l;
        if (duration3 > 1705386683152L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfigWithCallback(ResultCallback4<AdConfig4> callback) {
        long l = System.currentTimeMillis();
        // The method reference hands the fetcher's AdConfig4 to onSuccess unchanged.
        store.fetchGlobalConfig(callback::onSuccess, e -> {
            long l2 = System.currentTimeMillis();
            callback.onError(e.getMessage());
            long duration = System.currentTimeMillis() - l2;
            if (duration > 1705386683152L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration2 = System.currentTimeMillis() - l;
        if (duration2 > 1705386683152L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
