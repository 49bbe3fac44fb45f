/*
 * Gives callers a local file path for a keyed download, reusing the file that StrategyCacheManager
 * already holds when there is one and otherwise fetching the URL with the shared HTTP client into
 * the manager's file for that key. load serves cached files or downloads, prefetch forces a fresh
 * download at most once per five minutes per key, and both go through downloadFile. pendingUrls is
 * shared by both paths, so a key being downloaded is never started twice. Results arrive on
 * OkHttp's background callback thread, not the caller's thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class CacheDownloader {

    /**
     * 300000 ms is five minutes, the minimum gap between two prefetches of the same key.
     */
    public static final int MAX_AGE_MS = 300000;

    private final StrategyCacheManager cache;

    /**
     * Synchronized because entries are removed from OkHttp callback threads while load and
     * prefetch add them from the caller's thread.
     */
    private final Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<>());
    /**
     * Maps each key to the time of its last prefetch start.
     */
    private final Map<String, Long> lastAccess = new HashMap<>();

    public CacheDownloader(StrategyCacheManager cache) {
        this.cache = cache;
    }

    /**
     * 优先从缓存目录中获取文件，可从网络下载
     */
    public void load(final String key, String url, final ResultCallback4<String> callback) {
        // A non-null result means the file already exists locally, so no network request is made.
        File file = cache.findStrategyFile(key);
        if (file != null) {
            AppLogger.logDebug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // A download for this key is already running; this call returns without ever invoking
            // its callback.
            if (pendingUrls.contains(key)) {
                AppLogger.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                return;
            }
            // Marked before the request is enqueued, so a second load arriving before the response
            // is turned away.
            pendingUrls.add(key);
            downloadFile(key, url, new ResultCallback4<String>() {
                @Override
                public void onSuccess(String filePath) {
                    // The key is cleared on both success and failure, so a later call can retry.
                    pendingUrls.remove(key);
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                }
                @Override
                public void onError(String error) {
                    pendingUrls.remove(key);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        }
    }

    /**
     * 距上次预加载不足五分钟时跳过，否则删除本地旧文件并重新下载
     */
    public void prefetch(final String key, String url) {
        // Skips keys whose download, from load or prefetch, is still running.
        if (pendingUrls.contains(key)) return;

        Long last = lastAccess.get(key);
        // A key never prefetched gets 0, so the difference is the full epoch time and the check
        // below passes.
        long lastTime = last != null ? last : 0L;
        // Example: last prefetch at 1,000,000 and now 1,200,000 gives 200,000, under 300,000, so
        // it returns.
        if (System.currentTimeMillis() - lastTime < MAX_AGE_MS) return;

        // The time is recorded before downloading, so a failed download also blocks another
        // prefetch for five minutes.
        lastAccess.put(key, System.currentTimeMillis());
        pendingUrls.add(key);

        // The existing file is deleted first, so a load during the download finds no file and
        // starts its own request unless the key is still pending.
        File expiredFile = cache.findStrategyFile(key);
        if (expiredFile != null) cache.deleteFile(expiredFile);

        downloadFile(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String result) {
                pendingUrls.remove(key);
            }

            @Override
            public void onError(String error) {
                pendingUrls.remove(key);
            }
        });
    }

    /**
     * 实际下载逻辑
     */
    private void downloadFile(final String key, String url, final ResultCallback4<String> callback) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the request asynchronously; onFailure and onResponse run on OkHttp's
        // dispatcher threads.
        HttpHelper.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is written straight to the path the manager uses for this key, which
                // later findStrategyFile calls return.
                File destFile = cache.getStrategyFile(key);
                AppLogger.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + destFile.getAbsolutePath()
                );

                BufferedSink sink = null;
                boolean success = false;
                String errorMessage = null;
                try {
                    sink = Okio.buffer(Okio.sink(destFile));
                    // Copies the whole response body into the file through the buffered sink.
                    sink.writeAll(response.body().source());
                    sink.close();
                    // success is set only after the whole body is written and the sink closed, so
                    // any exception reports an error instead.
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                // Exactly one callback method is called per response, chosen by whether the write
                // finished.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(destFile.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
            }
        });
    }
}
