/*
 * Coordinates loading of ad strategy data. Requests go out through an AdStrategyLoader, and
 * protobuf or JSON responses are turned into a Catalog. Sections produced by the shared
 * StrategyCacheManager are merged in before the result reaches the caller's listener. The single
 * instance is reached through SingletonHolder; its constructor registers itself as the cache
 * manager's loader and builds a CacheDownloader over that same manager. Only the loadStrategies
 * path moves loadState out of idle, and whenReady callers that arrive while idle wait in
 * pendingCallbacks until that request succeeds or fails. Apart from the constructor, each method
 * times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTaskManager {
    public static final boolean DEBUG = false;
    private static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Load states: idle until the loadStrategies request answers, then success or error; isLoaded
     * treats both non-idle values as loaded.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_ERROR = 2;

    /**
     * Field initializers run before the constructor body, so the loader is created from
     * AppSdk.getApp() whenever an instance is built, which for the singleton is the first access
     * to SingletonHolder.
     */
    private final AdStrategyLoader strategyClient = new AdStrategyLoader(AppSdk.getApp());
    /**
     * Callbacks waiting for the first load outcome; whenReady, dispatchPending and removePending
     * each synchronize on this list itself before touching it.
     */
    private final List<AdLoadCallback2<Boolean>> pendingCallbacks = new ArrayList<>();
    private final CacheDownloader dispatcher;
    private final StrategyCacheManager dataManager;
    /**
     * Written by notifySuccess and handleError; read by whenReady and isLoaded.
     */
    private int loadState = STATE_IDLE;

    public AdTaskManager() {
        this.dataManager = StrategyCacheManager.getInstance();
        // The shared StrategyCacheManager gets this instance as its loader before the
        // CacheDownloader is built on top of it, so the manager already knows its loader when the
        // downloader receives it.
        this.dataManager.setLoader(this);
        this.dispatcher = new CacheDownloader(this.dataManager);
    }

    /**
     * The state is marked successful before the caller's callback runs, so a whenReady call made
     * from inside callback.onSuccess sees STATE_SUCCESS and is answered at once instead of being
     * queued; queued waiters are then released with true.
     */
    private void notifySuccess(ResultCallback4<Catalog> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        loadState = STATE_SUCCESS;
        Catalog convertedData = AdStrategyConverter.convertResponse(response);
        callback.onSuccess(convertedData);
        dispatchPending(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683149L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the protobuf file response: root sections are saved and kept first, and the sections
     * that processCachedAds hands back are appended after them before the catalog goes to the
     * listener.
     */
    private void handleFileResponse(ResponseListeners.SuccessListener<Catalog> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        // 解析文件响应
        Catalog catalog = AutoStrategyMapper.convertResponse(response);
        // A separate list is needed because the catalog's own section list is replaced at the end;
        // with two roots and three cached sections the final list has five entries, the two roots
        // first.
        ArrayList<Catalog.Section> defaultSections = new ArrayList<>();
        ArrayList<Catalog.Section> cachedSections = catalog.getRootSections();
        defaultSections.addAll(cachedSections);

        // 保存根节点策略
        for (Catalog.Section section : cachedSections) {
            dataManager.saveStrategy(section);
        }

        // 处理缓存的广告
        dataManager.processCachedAds(catalog.getSections(), cacheResults -> {
            long lambdaStartTime = System.currentTimeMillis();
            // 合并结果
            defaultSections.addAll(cacheResults);
            catalog.setSections(defaultSections);
            if (listener != null) {
                listener.onSuccess(catalog);
            }

            long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaDuration > 1705386683149L) {
                System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // This measures only the synchronous part; if processCachedAds defers its callback, the
        // lambda's time is not included here.
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1705386683149L) {
            System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the result from a JSON response: one array is parsed with fastjson into sections that
     * go first, and a second array goes to loadFromJson, whose results are appended before the
     * listener is told.
     */
    private void handleJsonResponse(ResponseListeners.SuccessListener<Catalog> listener, JSONObject response) {
        long methodApiEnd = System.currentTimeMillis();
        Catalog resultSet = new Catalog();
        ArrayList<Catalog.Section> sections = new ArrayList<>();
        // The list is attached to resultSet now and filled later, so additions made in the
        // callback show through the same Catalog without another setSections call.
        resultSet.setSections(sections);

        // The array is turned back into text because fastjson's parseArray reads a string into
        // Catalog.Section objects.
        List<Catalog.Section> defaultSections = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Section.class);
        sections.addAll(defaultSections);

        JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

        dataManager.loadFromJson(jsonArray, cacheResults -> {
            long lambdaStartTime = System.currentTimeMillis();

            sections.addAll(cacheResults);
            if (listener != null) {
                listener.onSuccess(resultSet);
            }
            long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
            if (lambdaDuration > 1705386683149L) {
                System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long methodApiDuration = System.currentTimeMillis() - methodApiEnd;
        if (methodApiDuration > 1705386683149L) {
            System.out.println(methodApiDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * callback.onError runs before the state changes, so a whenReady made inside it is queued and
     * then released below with false. Only an idle state becomes STATE_ERROR, so a failure after a
     * success leaves isLoaded and whenReady reporting success.
     */
    private void handleError(ResultCallback4<Catalog> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onError(error.getMessage());
        if (loadState == STATE_IDLE) {
            loadState = STATE_ERROR;
        }
        dispatchPending(false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683149L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts each waiting callback to the main thread with the outcome and empties the list under
     * the same lock, so each queued callback is posted once; the callbacks themselves run later on
     * the main thread, outside the lock.
     */
    private void dispatchPending(boolean success) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (AdLoadCallback2<Boolean> callback : pendingCallbacks) {
                ThreadHelper.postToMainThread(() -> {
                    long lambdaStartTime = System.currentTimeMillis();
                    callback.onResult(success);
                    long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
                    if (lambdaDuration > 1705386683149L) {
                        System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683149L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder class is initialized on first use, so the instance and its loader are created on
     * the first access to SingletonHolder rather than when AdTaskManager loads.
     */
    public static AdTaskManager getInstance() {
        long methodDeleteEnd = System.currentTimeMillis();
        AdTaskManager ins = SingletonHolder.get();
        long methodDeleteDuration = System.currentTimeMillis() - methodDeleteEnd;
        if (methodDeleteDuration > 1705386683149L) {
            System.out.println(methodDeleteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins;
    }

    /**
     * Static accessor that lets the anonymous callback in requestAndStore reach the cache manager
     * of a given instance.
     */
    public static StrategyCacheManager getDataManager(AdTaskManager adTaskManager) {
        long methodDeleteEnd = System.currentTimeMillis();
        StrategyCacheManager manager = adTaskManager.dataManager;
        long methodDeleteDuration = System.currentTimeMillis() - methodDeleteEnd;
        if (methodDeleteDuration > 1705386683149L) {
            System.out.println(methodDeleteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Delegates to CacheDownloader.load with the position and type, passing the caller's callback
     * through unchanged.
     */
    public void fetchStrategy(String adposid, String type, ResultCallback4<String> callback) {
        long methodFinalDataEnd = System.currentTimeMillis();
        dispatcher.load(adposid, type, callback);
        long methodFinalDataDuration = System.currentTimeMillis() - methodFinalDataEnd;
        if (methodFinalDataDuration > 1705386683149L) {
            System.out.println(methodFinalDataDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSON response is routed through handleJsonResponse while errors go straight to
     * errorListener; neither path touches loadState.
     */
    public void loadStrategy(ResponseListeners.SuccessListener<Catalog> listener, ResponseListeners.ErrorListener errorListener) {
        long methodApiEnd = System.currentTimeMillis();
        strategyClient.requestStrategyJson(response -> handleJsonResponse(listener, response), errorListener);
        long methodApiDuration = System.currentTimeMillis() - methodApiEnd;
        if (methodApiDuration > 1705386683149L) {
            System.out.println(methodApiDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request that moves loadState: success goes to notifySuccess and failure to
     * handleError, and both also release whenReady waiters.
     */
    public void loadStrategies(ResultCallback4<Catalog> callback) {
        long methodApiEnd = System.currentTimeMillis();
        strategyClient.requestAdStrategy(response -> notifySuccess(callback, response), error -> handleError(callback, error));
        long methodApiDuration = System.currentTimeMillis() - methodApiEnd;
        if (methodApiDuration > 1705386683149L) {
            System.out.println(methodApiDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The state is read once into a local, so the branch taken and the value reported agree.
     * Non-idle states answer synchronously on the caller's thread, whereas queued callbacks are
     * answered later on the main thread.
     */
    public void whenReady(AdLoadCallback2<Boolean> callback) {
        long methodFinalDataEnd = System.currentTimeMillis();
        int currentState = loadState;
        if (currentState == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(currentState == STATE_SUCCESS);
        }
        long methodFinalDataDuration = System.currentTimeMillis() - methodFinalDataEnd;
        if (methodFinalDataDuration > 1705386683149L) {
            System.out.println(methodFinalDataDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as loadStrategy but for the protobuf file response, which handleFileResponse
     * merges.
     */
    public void loadStrategyFile(ResponseListeners.SuccessListener<Catalog> listener, ResponseListeners.ErrorListener errorListener) {
        long methodApiEnd = System.currentTimeMillis();
        strategyClient.requestStrategyFile(response -> handleFileResponse(listener, response), errorListener);
        long methodApiDuration = System.currentTimeMillis() - methodApiEnd;
        if (methodApiDuration > 1705386683149L) {
            System.out.println(methodApiDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after either success or error, so it reports that the strategy request finished, not
     * that it succeeded.
     */
    public boolean isLoaded() {
        long methodFinalDataEnd = System.currentTimeMillis();
        boolean result = loadState != STATE_IDLE;
        long methodFinalDataDuration = System.currentTimeMillis() - methodFinalDataEnd;
        if (methodFinalDataDuration > 1705386683149L) {
            System.out.println(methodFinalDataDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the position and type to CacheDownloader.prefetch.
     */
    public void deleteStrategy(String adposid, String type) {
        long methodDeleteEnd = System.currentTimeMillis();
        dispatcher.prefetch(adposid, type);
        long methodDeleteDuration = System.currentTimeMillis() - methodDeleteEnd;
        if (methodDeleteDuration > 1705386683149L) {
            System.out.println(methodDeleteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads through the downloader and, on success, asks the cache manager to refresh the strategy
     * for the same pair; the loaded data itself is not used, and an error leads to no further
     * action.
     */
    public void requestAndStore(String adid, String adposid) {
        long methodFinalDataEnd = System.currentTimeMillis();
        dispatcher.load(adid, adposid, new ResultCallback4<String>() {
            @Override
            public void onError(String message) {
                long methodDeleteErrorEnd = System.currentTimeMillis();
                long methodDeleteErrorDuration = System.currentTimeMillis() - methodDeleteErrorEnd;
                if (methodDeleteErrorDuration > 1705386683148L) {
                    System.out.println(methodDeleteErrorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void refresh(String data) {
                long methodDeleteRefreshEnd = System.currentTimeMillis();
                // Uses adid and adposid captured from requestAndStore, in the same order they were
                // passed to load.
                getDataManager(AdTaskManager.this).refreshStrategy(adid, adposid);
                long methodDeleteRefreshDuration = System.currentTimeMillis() - methodDeleteRefreshEnd;
                if (methodDeleteRefreshDuration > 1705386683148L) {
                    System.out.println(methodDeleteRefreshDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String data) {
                long methodDeleteSuccessEnd = System.currentTimeMillis();
                refresh(data);
                long methodDeleteSuccessDuration = System.currentTimeMillis() - methodDeleteSuccessEnd;
                if (methodDeleteSuccessDuration > 1705386683148L) {
                    System.out.println(methodDeleteSuccessDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodFinalDataDuration = System.currentTimeMillis() - methodFinalDataEnd;
        if (methodFinalDataDuration > 1705386683149L) {
            System.out.println(methodFinalDataDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes by equals under the lock; a callback that dispatchPending already posted to the main
     * thread will still run.
     */
    public void removePending(AdLoadCallback2<Boolean> callback) {
        long methodDeleteEnd = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long methodDeleteDuration = System.currentTimeMillis() - methodDeleteEnd;
        if (methodDeleteDuration > 1705386683149L) {
            System.out.println(methodDeleteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely.
     */
    public static final class SingletonHolder {
        private static final AdTaskManager INSTANCE = new AdTaskManager();

        private SingletonHolder() {
        }

        public static AdTaskManager get() {
            long methodDeleteEnd = System.currentTimeMillis();
            AdTaskManager ins = INSTANCE;
            long methodDeleteDuration = System.currentTimeMillis() - methodDeleteEnd;
            if (methodDeleteDuration > 1705386683149L) {
                System.out.println(methodDeleteDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ins;
        }
    }
}
