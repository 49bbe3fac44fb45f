/*
 * Keeps one process-wide cache of ad loaders keyed by code seat id, each stamped with the time its
 * load finished and treated as stale once older than CACHE_DURATION. loadAd starts loads: it skips
 * ids that are fresh in the cache or already in flight, parks the request in pendingQueue once
 * five loads are active, and otherwise starts an AdSlotManager load and records the request in
 * activeRequests. The load callbacks store the result, free the slot, drain queued requests
 * through pollAndLoad and may run refreshCache. Callers read results with getLoader or consume
 * them with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadCache {

    /**
     * Default is 45 minutes, i.e. 2,700,000 ms. It is static and not final, so setCacheDuration
     * changes it for every check made afterwards. It serves both as the age at which a cached
     * loader counts as stale and as the minimum gap between two refreshCache runs.
     */
    private static long CACHE_DURATION = TimeUnit.MINUTES.toMillis(45);
    /**
     * Upper bound on activeRequests before loadAd queues instead of loading; pollAndLoad also
     * stops draining once this many loads are in flight.
     */
    private static final int MAX_PENDING = 5;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private static volatile AdPreloadCache instance;

    /**
     * Holds the loader saved by a successful load, which is adLoader.getCacheLoader() rather than
     * the slot manager's loader itself; stale entries stay here until replaced or removed, and
     * getLoader hides them.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Completion time per id, written only in onAdLoaded; needsReload reads it, and removing a
     * loader leaves its timestamp in place.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests whose load has started and has not yet called back. Membership is tested by
     * comparing getText values, not through set equality. Add, scan and removal take the lock,
     * while size() is read without it.
     */
    private volatile Set<TextWrapper> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests deferred because the cap was reached, drained first-in first-out by pollAndLoad.
     * The queue is created without a capacity, so add is bounded only by Integer.MAX_VALUE.
     */
    private Queue<TextWrapper> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Starts at 0, so the first refreshCache call always passes the interval check.
     */
    private volatile long lastRefreshTime;

    private AdPreloadCache() {
    }

    /**
     * Does nothing when there is no top activity, leaving the queue intact for a later call. Each
     * polled task goes back through loadAd, which repeats the cache and in-flight checks.
     */
    private void pollAndLoad() {
        long startTime1 = System.currentTimeMillis();
        Activity current = AppSdk.getTopActivity();
        if (current != null) {
            TextWrapper pendingTask;
            // Tasks already cached or in flight start nothing: go on until the free slots are taken or the queue is empty
            while (activeRequests.size() < MAX_PENDING && (pendingTask = pendingQueue.poll()) != null) {
                // A task with empty text has already been taken off the queue, so it is dropped
                // here.
                if (!TextUtils.isEmpty(pendingTask.getText())) {
                    loadAdDefault(current, pendingTask);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The write lock keeps this add from running while isRequestActive or removeRequests iterates
     * the set.
     */
    private void addRequest(TextWrapper request) {
        long startTime1 = System.currentTimeMillis(); lock.writeLock().lock(); try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock(); long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueue(TextWrapper pendingTask) {
        long startTime1 = System.currentTimeMillis();
        pendingQueue.add(pendingTask);
        long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Matches by id text, so a different TextWrapper instance carrying the same id still counts as
     * in flight. The read lock lets several checks run together while excluding adds and removals.
     */
    private boolean isRequestActive(TextWrapper request) {
        long startTime2 = System.currentTimeMillis(); lock.readLock().lock(); try {
            for (TextWrapper taskInfo : activeRequests) {
                if (taskInfo.getText().equals(request.getText())) {
                    return true;
                }
            }
        } finally {
            lock.readLock().unlock(); long elapsed = System.currentTimeMillis() - startTime2; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void removeRequests(String pendingId) {
        long startTime2 = System.currentTimeMillis(); lock.writeLock().lock(); try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating it would throw ConcurrentModificationException. Every wrapper with
            // this id is removed, not just one.
            List<TextWrapper> pendingToRemove = new ArrayList<>();
            for (TextWrapper taskInfo : activeRequests) {
                if (taskInfo.getText().equals(pendingId)) {
                    pendingToRemove.add(taskInfo);
                }
            }
            activeRequests.removeAll(pendingToRemove);
        } finally {
            lock.writeLock().unlock(); long elapsed = System.currentTimeMillis() - startTime2; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides from loadTimes alone. Example with the 45-minute default: an entry loaded at time t
     * is fresh at t+44 min and stale from t+45 min on. An id that never loaded has no timestamp
     * and always needs reload.
     */
    private boolean needsReload(String codeSeatId) {
        long startTime3 = System.currentTimeMillis(); Long loadTime = loadTimes.get(codeSeatId); boolean needsReload = loadTime == null || System.currentTimeMillis() - loadTime >= CACHE_DURATION;
        long elapsed = System.currentTimeMillis() - startTime3; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return needsReload;
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the class lock once the
     * instance exists.
     */
    public static AdPreloadCache getInstance() {
        long startTime2 = System.currentTimeMillis(); AdPreloadCache result; if (instance == null) {
            synchronized (AdPreloadCache.class) {
                if (instance == null) {
                    result = instance = new AdPreloadCache();
                    long elapsed = System.currentTimeMillis() - startTime2; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
                }
            }
        }
        result = instance;
        long elapsed = System.currentTimeMillis() - startTime2; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Example: 10 gives 600,000 ms. At 0, every entry is stale immediately, because an age is
     * never below zero.
     */
    public void setCacheDuration(int minutes) {
        long startTime1 = System.currentTimeMillis();
        CACHE_DURATION = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map itself, so a caller's changes act directly on the cache.
     */
    public static ConcurrentMap getLoaders(AdPreloadCache cache){
        long startTime8 = System.currentTimeMillis(); ConcurrentMap<String, AdLoader> result = cache.loaders; long elapsed = System.currentTimeMillis() - startTime8; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    public static ConcurrentMap getLoadTimes(AdPreloadCache cache){
        long startTime7 = System.currentTimeMillis(); ConcurrentMap<String, Long> result = cache.loadTimes; long elapsed = System.currentTimeMillis() - startTime7; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Returns the cached loader only while it is fresh. A stale one stays in the map but yields
     * null here. ConcurrentHashMap rejects null keys, so a null id throws; takeLoader checks for
     * null first.
     */
    public AdLoader getLoader(String codeSeatId) {
        long startTime1 = System.currentTimeMillis();
        AdLoader result = null;
        AdLoader cached = loaders.get(codeSeatId);
        if (cached != null) {
            if (needsReload(codeSeatId)) {
                result = null;
            } else {
                result = cached;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Removes the loader it returns, so a cached loader is handed out at most once. Stale or
     * missing entries give null and stay untouched.
     */
    public AdLoader takeLoader(String codeSeatId) {
        long startTime4 = System.currentTimeMillis();
        AdLoader result = null;
        if (codeSeatId != null) {
            if (getLoader(codeSeatId) != null) {
                result = loaders.remove(codeSeatId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    public void removeLoader(String codeSeatId, AdLoader loader) {
        long startTime3 = System.currentTimeMillis();
        // The identity check keeps a newer loader that replaced the given one under the same id
        // from being dropped.
        if (loaders.get(codeSeatId) == loader) {
            loaders.remove(codeSeatId);
        }
        long elapsed = System.currentTimeMillis() - startTime3; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadAdDefault(Activity activity, TextWrapper taskInfo) {
        long startTime2 = System.currentTimeMillis();
        loadAd(activity, taskInfo, false);
        long elapsed = System.currentTimeMillis() - startTime2; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks run in a set order: missing activity or application context, fresh cache entry, same
     * id already in flight, cap reached. Only after all of them pass is a new load started.
     */
    public void loadAd(Activity activity, TextWrapper taskInfo, boolean expandOverlay) {
        long startTime4 = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final String codeSeatId = taskInfo.getText();
        // A stale entry falls through, so a reload overwrites it when it succeeds.
        if (loaders.get(codeSeatId) != null && !needsReload(codeSeatId)) {
            AppLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);
            long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isRequestActive(taskInfo)) {
            AppLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);
            long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return;
        }
        // Too many loads in flight: park the request until one finishes
        if (activeRequests.size() >= MAX_PENDING) {
            enqueue(taskInfo);
            AppLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);
            long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return;
        }
        AppLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);

        // Preloads are always muted; only the expanded flag comes from the caller.
        NativeAdState adConfig = new NativeAdState();
        adConfig.setMuted(true);
        adConfig.setExpanded(expandOverlay);
        final AdSlotManager slotManager = new AdSlotManager(activity, taskInfo, adConfig);
        slotManager.loadAd(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime1 = System.currentTimeMillis();
                AdLoader adLoader = slotManager.getLoader();
                if (adLoader != null) {
                    // The timestamp is taken at callback time, so freshness counts from when the
                    // load completed rather than when it was requested.
                    loaders.put(codeSeatId, adLoader.getCacheLoader());
                    loadTimes.put(codeSeatId, System.currentTimeMillis());
                    AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);
                    // The slot is freed before loadNext, since pollAndLoad only polls while
                    // activeRequests is below the cap. refreshCache comes last because it runs
                    // only when nothing is active or queued.
                    removeRequests(codeSeatId);
                    loadNext(AdPreloadCache.this);
                    refreshCache();
                }
                long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String param) {
                long startTime1 = System.currentTimeMillis();
                // No timestamp is written on failure, so the id stays stale and a later loadAd
                // tries it again.
                removeRequests(codeSeatId);
                loadNext(AdPreloadCache.this);
                AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSeatId);
                refreshCache();
                long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // From here on, this id blocks duplicate loads until one of the callbacks removes it.
        addRequest(taskInfo);
        slotManager.reportError();
        long elapsed = System.currentTimeMillis() - startTime4; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each id goes through the usual checks. Example with an empty cache and seven distinct ids:
     * the first five start loading and the last two are queued in order. A repeated id in the list
     * is skipped, because its first occurrence is already in flight.
     */
    public void preloadAds(Activity activity, List<String> adIds) {
        long startTime3 = System.currentTimeMillis();
        if (adIds == null || adIds.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime3; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (String codeSeatId : adIds) {
            loadAdDefault(activity, new TextWrapper(codeSeatId));
        }
        long elapsed = System.currentTimeMillis() - startTime3; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reloads expired cache entries, at most once per cache duration and only while nothing is loading
    private void refreshCache() {
        long startTime1 = System.currentTimeMillis(); long now = System.currentTimeMillis();
        // Example with the 45-minute default: if the last refresh was 30 minutes ago, or a single
        // load is active or queued, it returns at once.
        if (!((now - lastRefreshTime) >= CACHE_DURATION && activeRequests.size() == 0 && pendingQueue.size() == 0)) {
            long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.logInfoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stamp is set before the reloads start, so the callbacks of those loads cannot pass
        // the interval check and start another round.
        lastRefreshTime = now;
        // Only ids that have loaded successfully at least once are seen here. Stale ones are
        // reloaded using the task info kept in their cached loader, and any beyond the cap land in
        // pendingQueue.
        for (String codeSeatId : loaders.keySet()) {
            if (loaders.get(codeSeatId) == null || needsReload(codeSeatId)) {
                // The top activity is fetched again for each entry; when there is none, that entry
                // is skipped.
                Activity currentAct = AppSdk.getTopActivity();
                if (currentAct != null) {
                    AdLoader adLoader = loaders.get(codeSeatId);
                    if (adLoader != null) {
                        loadAdDefault(currentAct, adLoader.getTaskInfo());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime1; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point that forwards to the private pollAndLoad.
     */
    public static void loadNext(AdPreloadCache cache) {
        long logName = System.currentTimeMillis();
        cache.pollAndLoad();
        long elapsed = System.currentTimeMillis() - logName; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point that forwards to removeRequests and frees every in-flight entry for the
     * id.
     */
    public static void removeRequestsById(AdPreloadCache cache, String codeSeatId) {
        long logName = System.currentTimeMillis();
        cache.removeRequests(codeSeatId);
        long elapsed = System.currentTimeMillis() - logName; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point that forwards to refreshCache; it has no effect unless the interval has
     * passed and nothing is active or queued.
     */
    public static void triggerRefresh(AdPreloadCache cache) {
        long logName = System.currentTimeMillis();
        cache.refreshCache();
        long elapsed = System.currentTimeMillis() - logName; if (elapsed > 1705386683135L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
