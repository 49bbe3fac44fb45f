/*
 * Merges concurrent ad loads per source name. The first request for a source becomes the one that
 * loads, and later distinct requests for that source wait behind it in pendingRequests. A listener
 * attached to the loading request handles the result: on success it marks the loader shared,
 * counts each waiter and gives the loader to every waiter, and on failure it sends the message to
 * each waiter's result sink. Either way it then drops the source's entry. cancelRequests fails all
 * waiters for a source, and shouldReload tells callers whether a slot's loader still needs a new
 * load.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求缓存管理器，按广告源合并相同的加载请求
 */
public class AdCacheManager {
    /**
     * Keyed by source name. Each list holds the loading request's entry first, then entries
     * waiting for it, all compared by their wrapped request's equals.
     */
    private final Map<String, CopyOnWriteArrayList<LoadRequest>> pendingRequests;

    public AdCacheManager() {
        this.pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * Returns the holder's shared instance; the public constructor still allows separate managers
     * with their own maps.
     */
    public static AdCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 检查是否需要重新加载广告
     *
     * @param request 广告请求
     * @return true表示需要重新加载，false表示不需要加载链
     */
    public boolean shouldReload(AdSlotManager request) {
        if (request == null || request.getSourceName() == null) {
            return true;
        }
        AdLoader loader = request.getLoader();
        boolean loaded = loader != null && !loader.isInvalid();
        if (!loaded) {
            return true;
        }

        // A valid loader that is in flight or already holds an ad needs no new load; only a valid,
        // idle, unloaded loader falls through to true.
        if (loader.isLoading()) {
            return false;
        }

        if (loader.isLoaded()) {
            return false;
        }

        return true;
    }

    /**
     * 添加广告请求
     *
     * @param sourceName 广告源名称
     * @param request 广告请求
     * @return true表示已加入等待队列，等待同一广告源正在进行的加载
     */
    public boolean addRequest(String sourceName, AdSlotManager request) {
        if (TextUtils.isEmpty(sourceName)) {
            return false;
        }

        CopyOnWriteArrayList<LoadRequest> list = null;
        if (pendingRequests.containsKey(sourceName)) {
            list = pendingRequests.get(sourceName);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            pendingRequests.put(sourceName, list);
        }

        LoadRequest newRequest = new LoadRequest();
        LoadRequest.setAdRequest(newRequest, request);
        if (!list.isEmpty()) {
            // Matching uses the wrapped request's equals. The same instance is never queued twice,
            // and an equal request is refused while its match is the loading entry.
            if (list.contains(newRequest)) {
                LoadRequest pendingRequest = list.get(list.indexOf(newRequest));
                if (pendingRequest.adRequest == request) {
                    return false;
                }
                if (pendingRequest.loading) {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            // True tells the caller this request will receive the shared loader or the failure
            // through the loading request's listener.
            list.add(newRequest);
            return true;
        } else {
            // An empty list makes this request the loader; marking it loading makes equal requests
            // that arrive later be refused rather than queued.
            newRequest.loading = true;
            request.addItem(new RequestListener2(request) {
                /**
                 * 广告加载失败处理
                 */
                @Override
                public void onAdFailed(String errorMsg) {
                    // This removes the loading request's own entry and returns the same live list,
                    // so only waiters are failed. With no waiters the loop does nothing and the
                    // key is still removed.
                    List<LoadRequest> requests = pollPendingRequests(AdCacheManager.this, adRequest);
                    if (requests == null) {
                        return;
                    }
                    for (LoadRequest pendingRequest : requests) {
                        pendingRequest.adRequest.getResultSink().onAdFailed(errorMsg);
                    }
                    pendingRequests.remove(adRequest.getSourceName());
                }

                /**
                 * 广告加载成功处理
                 */
                @Override
                public void onAdLoaded() {
                    List<LoadRequest> requests = pollPendingRequests(AdCacheManager.this, adRequest);
                    if (requests == null) {
                        return;
                    }
                    AdLoader loader = adRequest.getLoader();
                    if (loader != null) {
                        // Example: with entries A (loading), B and C, A's entry is removed, the
                        // share count rises twice, and B and C both get A's loader.
                        loader.markShared();
                        // 将加载成功的loader设置给所有等待的请求
                        for (LoadRequest pendingRequest : requests) {
                            loader.addShareCount();
                            pendingRequest.adRequest.setAdLoader(loader);
                        }
                        pendingRequests.remove(adRequest.getSourceName());
                    } else {
                        // A success without a loader is handled as a failure, so waiters still get
                        // a result.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            request.markStopped();
            list.add(newRequest);
        }
        // Only the loading request reaches here, and it is not waiting on another load.
        return false;
    }

    /**
     * 取消请求，并通知所有等待中的请求失败
     *
     * @param request 广告请求
     */
    public void cancelRequests(AdSlotManager request) {
        String key = request != null ? request.getSourceName() : null;
        if (key != null) {
            // The cancelled request's own entry is removed first, so it is not notified; every
            // other entry for its source is.
            List<LoadRequest> requests = removeRequest(request);
            if (requests != null) {
                for (LoadRequest pendingRequest : requests) {
                    pendingRequest.adRequest.getResultSink().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingRequests.remove(key);
        }
    }

    /**
     * Returns the live list after removal, or null when the source has no list or an empty one.
     */
    private List<LoadRequest> removeRequest(AdSlotManager request) {
        String key = request.getSourceName();
        if (key == null) {
            return null;
        }
        if (pendingRequests.containsKey(key)) {
            CopyOnWriteArrayList<LoadRequest> list = pendingRequests.get(key);
            if (list != null && !list.isEmpty()) {
                LoadRequest reqItem = new LoadRequest();
                LoadRequest.setAdRequest(reqItem, request);
                list.remove(reqItem);
                return list;
            }
        }
        return null;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once
     * under its class-initialization lock.
     */
    public static class InstanceHolder {
        private static final AdCacheManager INSTANCE = new AdCacheManager();

        private InstanceHolder() {
        }

        public static AdCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static List pollPendingRequests(AdCacheManager instance, AdSlotManager key) {
        List<LoadRequest> requests = instance.removeRequest(key);

        return requests;
    }

    /**
     * 广告请求项，包装广告请求及其加载状态
     */
    public static class LoadRequest {
        private AdSlotManager adRequest;
        private boolean loading;

        /**
         * Must be called before the wrapper is used in equals, hashCode or list lookups, since all
         * of them read adRequest.
         */
        public static AdSlotManager setAdRequest(LoadRequest request, AdSlotManager adRequest) {
            request.adRequest = adRequest;
            return adRequest;
        }


        public static boolean setLoading(LoadRequest request, boolean loading) {
            request.loading = loading;
            return loading;
        }

        public static boolean isLoading(LoadRequest request) {
            return request.loading;
        }

        public static AdSlotManager getAdRequest(LoadRequest request) {
            return request.adRequest;
        }

        /**
         * 按内部的adRequest判断相等
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadRequest)) return false;
            LoadRequest that = (LoadRequest) o;
            return adRequest.equals(that.adRequest);
        }

        @Override
        public int hashCode() {
            return adRequest.hashCode();
        }

        private LoadRequest() {
        }
    }

    /**
     * 持有广告请求的监听器
     */
    public static class RequestListener2 extends TimingAdListener {
        public final AdSlotManager adRequest;


        public RequestListener2(AdSlotManager adRequest) {
            this.adRequest = adRequest;
        }
    }

    /**
     * Returns the live map, not a copy, so changes through it affect this manager.
     */
    public static Map getRequestMap(AdCacheManager instance) {

        return instance.pendingRequests;
    }
}
