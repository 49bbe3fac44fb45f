/*
 * Runs a grouped ad waterfall in which each loadQueue entry carries a group position. Load passes
 * pick an inclusive window of groups, start the loadable entries in it and arm a per-loader
 * timeout on a main-looper Handler. startLoad and the follow-up messages all go through
 * requestLoad, which lets only one doLoad run at a time on ThreadHelper and folds overlapping
 * requests into one rerun through pendingLoad. A finished load (onLoadFinished) or an expired
 * timeout (processLoader) feeds tryLoad. When tryLoad finds a successful loader with no pending
 * group ahead of it, it sets the shared cancelled flag and detaches idle loaders from the
 * waterfall. setLoadQueue must precede startLoad, because getLoadRange and loadRange iterate
 * loadQueue without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the load state of one waterfall. Every method times itself and prints the elapsed time
 * only when it exceeds a fixed bound.
 */
public class AdLoadManager implements AdManager2 {

    /**
     * arg1 values of a MSG_LOAD message. With MODE_FORCE the handler passes the loader's priority
     * on as the request index; with MODE_NORMAL it passes NO_INDEX.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_FORCE = 2;
    /**
     * Marks both "no request index" and "no ready ad found". Every index test below uses > 0, so
     * -1 always takes the not-indexed branch.
     */
    private static final int NO_INDEX = -1;
    /**
     * MSG_LOAD is posted by enqueueLoader after a loader is handed to its channel. MSG_ERROR makes
     * the handler call requestLoad again. MSG_TIMEOUT is delayed by the waterfall timeout and
     * carries the AdLoader itself.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_ERROR = 3;
    private static final int MSG_TIMEOUT = 4;

    /**
     * Maps each loader to the AdChannel that loads it; getAdChannel resolves through it on every
     * call.
     */
    private final AdSourceResolver adapterFactory;
    /**
     * True while a doLoad pass is scheduled or running. requestLoad claims it with
     * compareAndSet(false, true) and every exit of doLoad releases it, so at most one pass runs at
     * a time.
     */
    private final AtomicBoolean loading;
    /**
     * Once set, no further load passes run. cancel() sets it, and so does tryLoad when it finds a
     * winner; within this class it is never set back to false.
     */
    private final AtomicBoolean cancelled;
    /**
     * Supplies the loader linked list (head, getNextLoader), the timeout delay, the ad slot and
     * key used for request counting, and the completion callbacks.
     */
    private final AdWaterfallLoader waterfall;
    /**
     * Unique keys of loaders already passed to enqueueLoader. A second enqueue with the same key
     * is ignored until reset or destroy clears the set.
     */
    public final Set<String> loadedIds;
    /**
     * Set when requestLoad arrives while a pass is running. The finishing doLoad consumes it and
     * posts one MSG_ERROR, so any number of overlapping requests collapse into a single rerun.
     */
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so load messages, timeouts and the requestLoad calls they trigger
     * run on the main thread, while doLoad runs on ThreadHelper.
     */
    public final Handler handler;
    /**
     * Candidates in load order, each tagged with a group position. getLoadRange takes the last
     * entry's position as the largest, so positions are expected to rise along the list.
     */
    public List<AdCandidate> loadQueue;
    private String adPlaceId;
    private String logFileName;
    private String logTag;
    private String logCategory;

    public AdLoadManager(AdWaterfallLoader ration) {
        waterfall = ration;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        loadedIds = new HashSet<>();
        // The handler is built inside the constructor so it can capture the ration parameter; its
        // MSG_ERROR branch reads ration.cancelled directly.
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                long start = System.currentTimeMillis();
                final int what = msg.what;
                if (what == MSG_LOAD) {
                    // A forced load forwards the loader priority from arg2 as the request index; a
                    // normal load forwards NO_INDEX. For example, enqueue with priority 4 and
                    // forceLoad true ends in requestLoad(sourceId, 4).
                    final boolean t = msg.arg1 == MODE_FORCE;
                    final int loadIndex = t ? msg.arg2 : NO_INDEX;
                    final String source = (String) msg.obj;
                    // When cancelled, no new pass is requested. Instead, finishIfDone lets the
                    // waterfall run its onEmpty step once allLoaded reports true.
                    if (AdLoadManager.getCancelled(AdLoadManager.this).get()) {
                        final String status = t
                                ? StringCodec.decode(new byte[]{-44, -106, -101, -42, -78, -75, -44, -79, -90, -48, -69, -88}, new byte[]{})
                                : StringCodec.decode(new byte[]{-44, -106, -101, -42, -78, -75, -41, -99, -121, -35, -123, -110}, new byte[]{});
                        String logMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + source
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + status;
                        AppLogger.logInfoSimple(AdLoadManager.getLogCategory(AdLoadManager.this),
                                AdLoadManager.getLogTag(AdLoadManager.this) + logMsg + StringCodec.decode(new byte[]{}, new byte[]{}));
                        AdLoadManager.this.finishIfDone();
                        long end = System.currentTimeMillis();
                        long cost = end - start;
                        if (cost > 1705386683316L) {
                            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The request is reposted as a separate MSG_ERROR message, so it is handled
                    // after messages that are already queued rather than inline.
                    obtainMessage(MSG_ERROR, loadIndex, 0, source).sendToTarget();
                } else if (what == MSG_ERROR) {
                    String str = msg.obj == null ? null : (String) msg.obj;
                    int index = msg.arg1;
                    // This checks the waterfall's own cancelled field, not this manager's flag,
                    // before another pass is started.
                    if (!ration.cancelled) {
                        AdLoadManager.this.requestLoad(str, index);
                    }
                } else if (what == MSG_TIMEOUT) {
                    // This message is only delivered if onLoadFinished did not remove it first, so
                    // reaching this branch means the loader's timeout elapsed.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadManager.startLoader(AdLoadManager.this, loader);
                }
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683316L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        adapterFactory = new AdSourceResolver();
    }

    /**
     * These static accessors give the anonymous handler subclass access to private state.
     */
    public static String getLogTag(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        String tag = manager.logTag;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AtomicBoolean getCancelled(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        AtomicBoolean cancelled = manager.cancelled;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return cancelled;
    }

    public static String getLogCategory(AdLoadManager manager) {
        long start = System.currentTimeMillis();
        String category = manager.logCategory;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * Called by the handler's MSG_TIMEOUT branch; it just delegates to processLoader.
     */
    public static void startLoader(AdLoadManager manager, AdLoader loader) {
        long start = System.currentTimeMillis();
        manager.processLoader(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(String logCategory, String logTag, String logFileName) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        this.logFileName = logFileName;
        this.logCategory = logCategory;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdPlaceId(String adPlaceId) {
        long start = System.currentTimeMillis();
        this.adPlaceId = adPlaceId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        requestLoad(null, NO_INDEX);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        cancelled.set(true);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCancelled() {
        long start = System.currentTimeMillis();
        boolean cancel = cancelled.get();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return cancel;
    }

    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        loadedIds.clear();
        handler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        loadQueue = null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoadQueue(List<AdCandidate> loadQueue) {
        long start = System.currentTimeMillis();
        this.loadQueue = loadQueue;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoad(AdLoader loader) {
        long start = System.currentTimeMillis();

        // The loader argument only feeds log text; the decision depends on the queue alone.
        String loaderName = loader != null ? loader.getSourceId() : "";
        if (isLogEnabled()) {
            AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                    + loaderName + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // A null or empty queue, or a cancelled manager, counts as settled; the waterfall is left
        // untouched.
        if (loadQueue == null || loadQueue.size() == 0 || cancelled.get()) {
            if (isLogEnabled()) {
                AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                        + loaderName + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1705386683317L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Walk the queue until a finished, successful candidate is found; once an
        // unfinished candidate was seen, stop at the next group boundary.
        boolean allTaskCompleted = false;
        // lastPosition holds the group of the previous entry, so after a pending entry the loop
        // breaks at the first entry of the next group.
        int lastPosition = 0;
        AdCandidate failedLoadConfig = null;

        // Trace with entries (1, failed), (1, loading), (1, succeeded): the failure is skipped,
        // the loading entry sets the flag in group 1, and the success is still in group 1, so it
        // is chosen. With (1, loading), (2, succeeded), the loop breaks on reaching group 2 and
        // nothing is chosen.
        for (AdCandidate candidate : loadQueue) {
            int position = candidate.position;
            if (allTaskCompleted && isLogEnabled()) {
                AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                        + lastPosition + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            if (allTaskCompleted && lastPosition != position) {
                if (isLogEnabled()) {
                    AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                            + lastPosition + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            // An unstarted candidate counts as pending, just like a running one, so a later group
            // cannot win while an earlier group still has untried entries.
            if (!candidate.started.get()) {
                allTaskCompleted = true;
                if (isLogEnabled()) {
                    AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                            + candidate.loader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                            + position + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                lastPosition = position;
                continue;
            }
            // A finished but failed candidate is passed over without setting the flag, so a group
            // whose entries all failed does not block later groups.
            if (candidate.loader.loadFinished) {
                if (candidate.loader.loadSucceeded) {
                    failedLoadConfig = candidate;
                    if (isLogEnabled()) {
                        String status = getStatusText(candidate.loader);
                        AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                                + candidate.loader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                                + position + StringCodec.decode(new byte[]{}, new byte[]{}) + status
                                + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                } else if (isLogEnabled()) {
                    String status = getStatusText(candidate.loader);
                    AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                            + candidate.loader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                            + position + StringCodec.decode(new byte[]{}, new byte[]{}) + status);
                }
            } else {
                allTaskCompleted = true;
                if (isLogEnabled()) {
                    AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                            + candidate.loader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                            + position + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
            lastPosition = position;
        }

        // Setting cancelled makes later doLoad passes and MSG_LOAD messages stop instead of
        // loading more groups.
        if (failedLoadConfig != null) {
            AdLoader failedLoader = failedLoadConfig.loader;
            cancelled.set(true);
            AppLogger.logDebug(this.logCategory, this.logTag + adPlaceId + StringCodec.decode(new byte[]{}, new byte[]{})
                    + failedLoader.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                    + failedLoader.priority + StringCodec.decode(new byte[]{}, new byte[]{})
                    + failedLoader.getDescription() + StringCodec.decode(new byte[]{}, new byte[]{}));

            AdLoader nextLoader;
            // nextLoader is read before detachLoader runs, so detaching the current node does not
            // break the walk. Loaders that are still loading stay attached.
            for (AdLoader loader1 = waterfall.head; loader1 != null; loader1 = nextLoader) {
                nextLoader = loader1.getNextLoader();
                boolean inProgress = loader1.isLoading();
                if (!inProgress) {
                    waterfall.detachLoader(loader1, true);
                    if (isLogEnabled()) {
                        AppLogger.logDebug(this.logFileName, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{})
                                + loader1.getSourceId() + StringCodec.decode(new byte[]{}, new byte[]{})
                                + loader1.priority + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        boolean found = failedLoadConfig != null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }


    @Override
    public void enqueue(AdLoader loader, boolean forceLoad) {
        long start = System.currentTimeMillis();
        enqueueLoader(loader, forceLoad);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a loader to its channel once per unique key, then posts MSG_LOAD. Handling that
     * message requests a new load pass tagged with this loader's source id.
     */
    public void enqueueLoader(AdLoader loader,  boolean forceLoad) {
        long start = System.currentTimeMillis();
        if (isEnqueued(loader)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1705386683317L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is added before loadAd runs, so a reentrant enqueue of the same loader during
        // loadAd is ignored.
        loadedIds.add(loader.getUniqueKey());
        AdChannel channel = getAdChannel(loader);
        channel.loadAd(loader, forceLoad);
        // arg1 carries the mode and arg2 the priority; the handler reads arg2 only in force mode.
        handler.obtainMessage(MSG_LOAD, forceLoad ? MODE_FORCE : MODE_NORMAL, loader.priority, loader.getSourceId()).sendToTarget();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout path, in this order: the loader is marked timed out, then enqueued as a normal load
     * if its key is new. Next, tryLoad re-scans the queue for a winner, and only then is the
     * waterfall told through handleLoaded.
     */
    private void processLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        String adStageTag = loader.getSourceId();
        String logMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + adStageTag + StringCodec.decode(new byte[]{}, new byte[]{});
        AppLogger.logWarn(this.logCategory, this.logTag + logMsg);
        loader.markTimeout();
        enqueueLoader(loader, false);
        tryLoad(loader);
        String timeoutMsg = StringCodec.decode(new byte[]{}, new byte[]{});
        AppLogger.logDebug(this.logCategory, this.logTag + timeoutMsg);
        waterfall.handleLoaded(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The bounds are inclusive group positions. Already started candidates are only logged. Each
     * unstarted candidate whose channel accepts it is counted against the ad slot, marked started
     * and given a timeout.
     */
    public void loadRange(int start, int end) {
        long t1 = System.currentTimeMillis();
        for (AdCandidate candidate : loadQueue) {
            int index = candidate.position;
            if (index < start || index > end) continue;
            boolean loadedAd = candidate.started.get();
            if (loadedAd) {
                if (AppLogger.isEnabled()) {
                    String adStageTag = getStatusText(candidate.loader);
                    String loadStageTag = candidate.loader.getSourceId();
                    String logMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + loadStageTag
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + candidate.position
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adStageTag
                            + StringCodec.decode(new byte[]{}, new byte[]{});
                    AppLogger.logDebug(this.logFileName, this.logTag + logMsg);
                }
            } else {
                AdChannel adSource = getAdChannel(candidate.loader);
                boolean canLoad = adSource.canLoad(candidate.loader);
                // Candidates the channel refuses stay unstarted, so findNextLoader returns them
                // again and a later window starts from them.
                if (canLoad) {
                    waterfall.getAdSlot().recordRequest(this.waterfall.adKey);
                    // started is set before the timeout is armed; findNextLoader and tryLoad read
                    // this flag to tell that the candidate was tried.
                    candidate.started.set(true);
                    scheduleTimeout(candidate.loader);
                    String logMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + candidate.position
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adSource.getChannelName()
                            + StringCodec.decode(new byte[]{}, new byte[]{});
                    AppLogger.logInfoSimple(this.logCategory, this.logTag + logMsg);
                } else {
                    String msg = StringCodec.decode(new byte[]{}, new byte[]{}) + candidate.loader.getSourceId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + candidate.position
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + adSource.getChannelName()
                            + StringCodec.decode(new byte[]{}, new byte[]{});
                    AppLogger.logDebug(this.logCategory, this.logTag + msg);
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1705386683317L) {
            System.out.println(t + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the waterfall close out through onEmpty once allLoaded reports true; otherwise it does
     * nothing.
     */
    public void finishIfDone() {
        long start = System.currentTimeMillis();
        if (waterfall.allLoaded()) {
            String msg = StringCodec.decode(new byte[]{}, new byte[]{});
            AppLogger.logDebug(this.logCategory, this.logTag + msg);
            waterfall.onEmpty();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards the debug lines, so their message strings are only built when logging is on.
     */
    private boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AppLogger.isEnabled();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler handler = this.handler;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Override
    public void onLoaderEvent(AdLoader loader, int event) {
        long start = System.currentTimeMillis();
        boolean status = loader.loadFinished;
        AppLogger.logDebug(this.logCategory, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The loader object is the message token, which lets cancelTimeout remove exactly this
     * loader's timeout.
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(
                handler.obtainMessage(MSG_TIMEOUT, loader),
                waterfall.timeoutMillis
        );
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handler.removeMessages matches the object by identity, so the same AdLoader instance used in
     * scheduleTimeout must be passed.
     */
    private void cancelTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long start = System.currentTimeMillis();
        cancelTimeout(loader);
        tryLoad(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the channel afresh on each call through the adapterFactory field.
     */
    public AdChannel getAdChannel(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdChannel channel = adapterFactory.resolve(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Runs on ThreadHelper. Every return path and the rethrow of a Throwable clear the loading
     * flag, so a failing pass never leaves requestLoad locked out.
     */
    private void doLoad(String logMsg, int reqIndex) {
        long start = System.currentTimeMillis();
        try {
            // On cancel the pass ends without consuming pendingLoad, so that flag stays set until
            // a later pass completes.
            if (cancelled.get()) {
                if (AppLogger.isEnabled()) {
                    String t = reqIndex > 0
                            ? StringCodec.decode(new byte[]{}, new byte[]{})
                            : StringCodec.decode(new byte[]{}, new byte[]{});
                    String msg = StringCodec.decode(new byte[]{}, new byte[]{}) + logMsg
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + t;
                    AppLogger.logInfoSimple(this.logCategory, this.logTag + msg + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                loading.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A null range means there is no candidate left to start.
            int[] range = getLoadRange();
            if (range == null) {
                loading.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadRange(range[0], range[1]);
            String msg = StringCodec.decode(new byte[]{}, new byte[]{}) + logMsg + StringCodec.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(this.logCategory, this.logTag + msg);
        } catch (Throwable e) {
            loading.compareAndSet(true, false);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1705386683317L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // loading is released before pendingLoad is checked. If a requestLoad slips in between, it
        // can claim loading itself; the rerun posted below then finds loading taken and just sets
        // pendingLoad again.
        loading.compareAndSet(true, false);
        boolean compareAndSet = pendingLoad.compareAndSet(true, false);
        if (compareAndSet) {
            if (cancelled.get()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            String msg = this.logTag + StringCodec.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(this.logCategory, msg);
            // The rerun goes through the main-thread handler with NO_INDEX and no message, which
            // amounts to requestLoad(null, -1).
            getHandler().obtainMessage(MSG_ERROR, NO_INDEX, 0, null).sendToTarget();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for every load pass. It claims the loading flag and runs doLoad, or records the
     * request in pendingLoad when a pass is already in flight. logMsg and reqIndex only shape log
     * text, not which candidates load.
     */
    public void requestLoad(String logMsg, int reqIndex) {
        long start = System.currentTimeMillis();
        boolean acquireLoadingLock = loading.compareAndSet(false, true);
        if (acquireLoadingLock) {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(logMsg)) {
                String t = reqIndex > 0
                        ? StringCodec.decode(new byte[]{}, new byte[]{}) + reqIndex + StringCodec.decode(new byte[]{}, new byte[]{})
                        : StringCodec.decode(new byte[]{}, new byte[]{});
                String loadStageTag = this.logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + logMsg
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + t;
                AppLogger.logInfoSimple(this.logCategory, loadStageTag);
            }
            // doLoad runs off the main thread, matching the worker-thread mark on getLoadRange.
            ThreadHelper.execute(() -> doLoad(logMsg, reqIndex));
        } else if (AppLogger.isEnabled() && !TextUtils.isEmpty(logMsg)) {
            String t = reqIndex > 0
                    ? StringCodec.decode(new byte[]{}, new byte[]{}) + reqIndex + StringCodec.decode(new byte[]{}, new byte[]{})
                    : StringCodec.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(this.logCategory, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + logMsg
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + t);
            // A request made while a pass is running is remembered rather than dropped.
            pendingLoad.set(true);
        } else {
            pendingLoad.set(true);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public int[] getLoadRange() {
        long start = System.currentTimeMillis();
        int[] array = new int[2];
        // index is the position of the first ready ad, or NO_INDEX when there is none.
        int index = findReadyIndex();
        AdCandidate candidate = findNextLoader(index);
        if (candidate == null) {
            if (AppLogger.isEnabled()) {
                // lastGroup only feeds the warning text.
                int lastGroup = index == NO_INDEX && !loadQueue.isEmpty() ? loadQueue.get(loadQueue.size() - 1).position : index;
                String msg0 = index > 0
                        ? StringCodec.decode(new byte[]{}, new byte[]{}) + lastGroup + StringCodec.decode(new byte[]{}, new byte[]{})
                        : StringCodec.decode(new byte[]{}, new byte[]{});
                String msgL = this.logTag + msg0 + StringCodec.decode(new byte[]{}, new byte[]{});
                AppLogger.logWarn(this.logCategory, msgL);
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1705386683317L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // With a ready ad above position 0, the range runs from the first pending candidate up to
        // the ready group. Example: ready ad at 3, first unstarted candidate at 1 gives [1, 3].
        if (index > 0) {
            array[0] = candidate.position;
            array[1] = index;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1705386683317L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return array;
        }

        // Without a ready ad, the window starts at the first pending candidate and extends by
        // reservedFlag positions, capped at the last entry's position. Example: start 2,
        // reservedFlag 3, last position 4 gives [2, 4]; with last position 9 it gives [2, 5]. A
        // ready ad at position 0 also ends up here.
        int start1 = candidate.position;
        AdConfig4 cursor = AdConfigCache.loadAdStats();
        // Without a config, three groups are loaded at once.
        int reservedFlag = cursor != null ? cursor.reservedFlag : 3;
        int end1 = start1 + reservedFlag;
        int size = loadQueue.size();
        // The queue cannot be empty here, because findNextLoader returned a candidate from it.
        int maxPosition = loadQueue.get(size - 1).position;
        int min = Math.min(maxPosition, end1);
        if (AppLogger.isEnabled()) {
            String loaderTag = candidate.loader.getSourceId();
            String errorCode = candidate.loader.getDescription();
            String msg4 = this.logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + loaderTag
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + errorCode
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + start1
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + reservedFlag
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + start1
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + min
                    + StringCodec.decode(new byte[]{}, new byte[]{});
            AppLogger.logDebug(this.logCategory, msg4);
        }

        array[0] = start1;
        array[1] = min;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return array;
    }


    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        long start = System.currentTimeMillis();
        boolean ret = true;
        if (a.priority == b.priority) {
            int instanceA = 0;
            int instanceB = 0;
            int count = 0;
            for (AdCandidate candidate : loadQueue) {
                ++count;
                if (candidate.loader == a) {
                    instanceA = count;
                } else if (candidate.loader == b) {
                    instanceB = count;
                }
                if (instanceA > 0 && instanceB > 0) break;
            }
            ret = instanceA > instanceB;
        } else if (a.priority <= b.priority) {
            ret = false;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getStatusText(AdLoader loader) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        String builder2 = builder.append(loader.isExpired() ? StringCodec.decode(new byte[]{}, new byte[]{}) : "").append(loader.loadFinished ? (
                loader.loadSucceeded
                        ? StringCodec.decode(new byte[]{}, new byte[]{})
                        : loader.isTimeout()
                        ? StringCodec.decode(new byte[]{}, new byte[]{})
                        : StringCodec.decode(new byte[]{}, new byte[]{})
        ) : loader.isLoading()
                ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{})).toString();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return builder2;
    }

    /**
     * Checks the same unique key that enqueueLoader records, so a match means the loader was
     * already handed to a channel.
     */
    public boolean isEnqueued(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean contains = loadedIds.contains(loader.getUniqueKey());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Returns the first candidate that is unstarted or still loading. With a ready position above
     * 0, the scan stops at the first finished candidate past that position and returns null.
     * Example: ready position 2 and entries (1 finished), (2 finished), (3 finished), (3
     * unstarted) gives null.
     */
    public AdCandidate findNextLoader(int position) {
        long start = System.currentTimeMillis();
        for (AdCandidate candidate : loadQueue) {
            if (!candidate.started.get()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            }
            if (!candidate.loader.loadFinished) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            }
            if (position > 0 && candidate.position > position) {
                AppLogger.logInfoSimple(this.logCategory, this.logTag + StringCodec.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the position of the first entry whose loader finished successfully and is not
     * expired. An expired success is skipped, so the scan moves on to the next ready entry or ends
     * with NO_INDEX.
     */
    private int findReadyIndex() {
        long start = System.currentTimeMillis();
        for (AdCandidate ele : loadQueue) {
            AdLoader loader = ele.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isExpired()) {
                String msg = StringCodec.decode(new byte[]{}, new byte[]{}) + ele.loader.getDescription()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + ele.position
                        + StringCodec.decode(new byte[]{}, new byte[]{});
                AppLogger.logDebug(this.logCategory, this.logTag + msg);
                int position = ele.position;
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1705386683317L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return position;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1705386683317L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

}
