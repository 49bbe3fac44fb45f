/*
 * Runs one tier of an ad-loading waterfall. Each instance is an AdChain node: onInit starts every
 * loader in its list, handleLoaded weighs each result, and the node either commits an ad or passes
 * control to nextChain through onRelease. When observers are registered through addObserver,
 * outcomes go out as AdEvent2 notifications instead of through eventListener or the slot. The
 * methods share the fields filled, loadReported, currentLoader, selection and reportEnabled, plus
 * a main-looper handler whose delayed loadAds serves as a timeout; removeCallbacksAndMessages
 * cancels it once a loader is committed. createNextLoader and resolveSelection walk the chain
 * recursively, and the last node ends in startLoad.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

// 链
public abstract class AdWaterfallLoader extends AdChain {

    /**
     * Best and selected loaders from updateSelection. The field is final, so its contents are
     * changed in place; resolveSelection returns it when no later chain has a bestLoader.
     */
    public final AdLoaderPair selection = new AdLoaderPair();
    /**
     * Main-thread handler whose only posted work here is loadAds from scheduleLoad. Calling
     * removeCallbacksAndMessages(null) on it cancels that timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver. While it is null or has no observers, hasObservers is false
     * and results are reported directly.
     */
    public AdEventNotifier eventNotifier;
    /**
     * Set once an ad has been dispatched or startLoad has reported. While true, handleLoaded and
     * fallbackToCurrent will not commit another loader through the ready path.
     */
    public boolean loadReported;
    /**
     * -1 means unset. onInit stores the price of the last loader in the list, and onRelease only
     * publishes a price event when this is 0 or more.
     */
    public double lastPrice = -1;
    public volatile boolean cancelled = false;

    /**
     * Best successful candidate held so far, or the loader that was committed. updateSelection
     * prefers it as selectedLoader, and fallbackToCurrent can commit it after a later failure.
     */
    public AdLoader currentLoader;

    public AdWaterfallLoader(CacheConfig2 config) {
        super(config);
    }

    /**
     * Posted to the main thread by startLoad when no loader is available. It reads adSlot and
     * eventListener into locals so that each null check and call use the same reference.
     */
    private void reportFailure() {
        long startTime = System.currentTimeMillis();
        AdSlotManager slot = adSlot;
        if (slot != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
        AdListener listener = eventListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Timeout path posted by scheduleLoad. It sets reportEnabled first, so results that arrive
     * later are cached through cacheLoader instead of competing.
     */
    private void loadAds() {
        long startTime = System.currentTimeMillis();
        reportEnabled = true;
        filled = false;
        // A loader built from channelName is the default. The slot's current loader replaces it
        // when its ad key matches this chain's adKey.
        AdLoader loader = createLoader(channelName, 0);
        AdLoader slotLoader = adSlot.getCurrentLoader();
        if (slotLoader != null && slotLoader.getAdKey().equals(adKey)) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            loader = slotLoader;
        }
        // When a loader is found it is put at the front, the chain is marked filled, and it is
        // dispatched at once.
        if (loader != null) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
            prependLoader(loader);
            filled = true;
            dispatchLoaded(loader);
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}));
            onEmpty();
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            // With no loader and a next chain present, nothing is picked here; the chain is still
            // unfilled, so the check below moves on to the next chain.
            if (nextChain == null) {
                // Only the tail chain scans every chain from the slot's head for leftover
                // pendingLoaders, since cacheLoader stores late successes there.
                for (AdChain chain = getAdSlot().getHeadNode(); chain != null; chain = chain.getNextChain()) {
                    if (chain.pendingLoaders.size() > 0) {
                        AdLoader best = pickBest(chain.pendingLoaders);
                        if (best != null) {
                            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + best.getPositionId(), hasPriority);
                            prependLoader(best);
                            filled = true;
                            // This clears this chain's own pendingLoaders, not the list of the
                            // chain the pick came from.
                            pendingLoaders.clear();
                            dispatchLoaded(best);
                            // The first chain whose pickBest returns a loader wins, even if a
                            // later chain holds a better one.
                            break;
                        }
                    }
                }
                AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}));
                onEmpty();
            }
        }
        // Loading continues unless the chain is filled and the count has reached loadCount. For
        // example, with loadCount 3, a current count of 1 and filled true, onRelease still runs to
        // fetch more.
        if (!filled || config.getCurrentCount() < loadCount) {
            onRelease();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Posted to the main thread by startLoad when getLoaderNow returned a loader. It logs that
     * loader's position and tells the listener through onAdLoaded.
     */
    private void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {})
                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
        AdListener listener = eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * True only for a positive target no larger than priority. For example, target 2 with priority
     * 3 gives true, so onInit skips the timeout; a target of 0 gives false and the timeout is
     * scheduled.
     */
    private boolean isCountInRange() {
        long startTime = System.currentTimeMillis();
        boolean inRange = config.getTargetCount() > 0 && config.getTargetCount() <= priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return inRange;
    }

    /**
     * Posted to the main thread by dispatchLoaded. It writes details of the current loader to the
     * slot log, then calls onAdLoaded.
     */
    private void reportLoadedAd() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader loaderNow = getLoaderNow();
            if (loaderNow != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}) + loaderNow.getAdSource().getName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}) + priority);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}) + loaderNow.getWeight());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}) + adSlot.isInitialized());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[] {}) + loaderNow.getPositionId());
            }
        }
        // If no loader is current, the log line falls back to an empty position id.
        String positionId = "";
        AdLoader loader = getLoaderNow();
        if (loader != null) {
            positionId = loader.getPositionId();
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
        AdListener listener = eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Lazily creates the notifier. After the first observer is added, startLoad, dispatchLoaded,
     * onEmpty, onRelease, doLoad and onLoadBegin publish events instead of acting on the slot.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (eventNotifier == null) {
            eventNotifier = new AdEventNotifier();
        }
        eventNotifier.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Returns a loader only while the chain is filled. With a head it returns
     * head.findAvailable(); otherwise, when isCreate is true, it takes getFirstLoader(false) into
     * the list and polls again.
     */
    public AdLoader pollLoader(boolean isCreate) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader loader = head.findAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683283L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                }
                return loader;
            } else if (isCreate) {
                AdLoader loader = getFirstLoader(false);
                if (loader != null) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
                    filled = true;
                    prependLoader(loader);
                    // The recursive call re-enters with filled set, so the newly prepended loader
                    // is read through the same head lookup.
                    AdLoader polled = pollLoader(isCreate);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683283L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                    }
                    return polled;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return null;
    }

    @Override
    public AdLoader createNextLoader(boolean isCreate) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader(isCreate);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return loader;
        } else if (nextChain != null) {
            AdLoader chainLoader = nextChain.createNextLoader(isCreate);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return chainLoader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return null;
        }
    }

    /**
     * Final step at the tail, reached from onRelease. With observers it only publishes an event.
     * Otherwise it reports success or failure on the main thread, depending on getLoaderNow, and
     * then dispatches to the pool.
     */
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
            eventNotifier.notifyObservers(event);
        } else {
            // A successful tryFillWith marks the chain filled even before the loader check below.
            if (tryFillWith(null)) {
                filled = true;
            }
            AdLoader loader = getLoaderNow();
            if (loader != null) {
                loadReported = true;
                filled = true;
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
                ThreadHelper.postToMainThread(() -> { notifyLoaded(loader); });
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
                ThreadHelper.postToMainThread(() -> { reportFailure(); });
            }
            AdSlotManager slot = adSlot;
            if (slot != null) {
                slot.dispatchToPool(channelName);
            }
        }
        flushLog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * True when a positive target differs from this chain's priority. For example, target 2 with
     * priority 1 gives true.
     */
    public boolean isCountChanged() {
        long startTime = System.currentTimeMillis();
        boolean changed = config.getTargetCount() > 0 && config.getTargetCount() != priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return changed;
    }

    /**
     * Central handler for a finished loader, called from doLoad and onLoadBegin. An empty chain
     * only caches a late success. Otherwise the selection is refreshed first, and a success is
     * committed, kept as a candidate or cached; a failure may fall back to currentLoader.
     */
    public void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            // Only a successful loader that has not been consumed is moved into the cache under
            // channelName.
            if (loader.loadSucceeded && !loader.isConsumed()) {
                removeLoader(loader);
                putLoader(channelName, loader);
                if (hasCachedResult()) {
                    adSlot.dispatchToPool(channelName);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
        } else {
            // The selection is refreshed before this result is acted on, so bestLoader and
            // selectedLoader reflect every finished loader up to the first unfinished one.
            updateSelection();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            logBuilder.append(loader.getPositionId());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            logBuilder.append(loader.getWeight());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            if (loader.loadSucceeded) {
                // Stats and the shared count are updated for every success before it is decided
                // how the loader is used.
                AdStatsRecorder.getInstance().recordLoad(loader);
                config.incrementCount();
                // Once the timeout has fired, successes are only cached and added to
                // pendingLoaders, and the competition logic below is skipped.
                if (reportEnabled) {
                    cacheLoader(loader);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683283L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                    }
                    return;
                }
                // When the target count differs from priority, the loader is taken as current and
                // the timeout is cancelled, but it is not dispatched through dispatchLoaded.
                if (isCountChanged()) {
                    AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[] {}) + config.getCurrentCount());
                    handler.removeCallbacksAndMessages(null);
                    filled = true;
                    removeLoader(loader);
                    putLoader(channelName, loader);
                    prependLoader(loader);
                    currentLoader = loader;
                    if (hasCachedResult()) {
                        adSlot.dispatchToPool(channelName);
                    }
                } else if (!loadReported && isReadyUpTo(loader)) {
                    handler.removeCallbacksAndMessages(null);
                    filled = true;
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
                    removeLoader(loader);
                    putLoader(channelName, loader);
                    prependLoader(loader);
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
                    currentLoader = loader;
                    dispatchLoaded(loader);
                    loadReported = true;
                    config.setCurrentCount(priority);
                } else {
                    // Other successes are kept only if they are heavier than the current
                    // candidate. For example, a candidate of weight 3 is replaced by a loader of
                    // weight 5 but kept against another weight 3.
                    if (currentLoader == null || isHigherPriority(currentLoader, loader)) {
                        currentLoader = loader;
                    }
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
                    removeLoader(loader);
                    putLoader(channelName, loader);
                }
                // Each success path that does not return, whether committed or kept, then checks
                // whether more ads are needed.
                checkThreshold(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683283L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                }
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
                AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + config.getCurrentCount());
                // After the timeout, failures are only logged.
                if (reportEnabled) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683283L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                    }
                    return;
                }
                // Before the timeout, a failure lets an earlier successful candidate be committed,
                // or hands off once everything has failed.
                fallbackToCurrent(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683283L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                }
            }
        }
    }

    @Override
    public AdLoaderPair getCachedResult() {
        long startTime = System.currentTimeMillis();
        AdLoaderPair resolveSelection = resolveSelection();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return resolveSelection;
    }

    /**
     * Recurses down nextChain while each node is an AdWaterfallLoader, and returns the deepest
     * pair whose bestLoader is set. For example, in A→B→C where C has no best and B has one, A
     * returns B's pair; if none has one, A returns its own.
     */
    public AdLoaderPair resolveSelection() { // 递归找到最好的缓存
        long startTime = System.currentTimeMillis();
        AdChain chain = nextChain;
        if (chain != null && (chain instanceof AdWaterfallLoader)) {
            AdLoaderPair resolveSetection = ((AdWaterfallLoader) chain).resolveSelection();
            if (resolveSetection.bestLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                }
                return resolveSetection;
            }
        }
        AdLoaderPair ownSelection = this.selection;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return ownSelection;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        // The price event is published before handing off and does not stop the handoff.
        if (hasObservers() && lastPrice >= 0) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
            event.price = lastPrice;
            eventNotifier.notifyObservers(event);
        }
        if (nextChain != null) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            StringBuffer stringBuffer = logBuilder;
            stringBuffer.setLength(0);
            nextChain.onInit();
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            startLoad();
            loadReported = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Caches a success that arrives after the timeout. The loader is appended at the end, the
     * chain becomes ready, and the loader goes into pendingLoaders, where loadAds at the tail can
     * find it.
     */
    public void cacheLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId(), hasPriority);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            removeLoader(loader);
            putLoader(channelName, loader);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            appendLoader(loader);
            ready = true;
            pendingLoaders.add(loader);
            if (hasCachedResult()) {
                adSlot.dispatchToPool(channelName);
            }
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
        }
        // fillIfEmpty runs whether or not a loader was given.
        fillIfEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Walks from head while loaders are finished and stops at the first unfinished one. For
     * example, with L1 failed, L2 succeeded and L3 pending: best becomes L1, then L2, since L1 did
     * not succeed and L2 did not fail, and L3 stops the walk.
     */
    public void updateSelection() { // 更新最佳选择
        long startTime = System.currentTimeMillis();
        for (AdLoader loader = head; loader != null && loader.finished; loader = loader.getNext()) {
            AdLoader best = selection.bestLoader;
            if (best != null) {
                // An existing best is replaced only when it has not succeeded and the new loader
                // has not failed, so a success is never displaced.
                if (best.loadSucceeded || loader.isFailed()) {
                    continue;
                }
                selection.bestLoader = loader;
            } else {
                selection.bestLoader = loader; // 如果最好的是空则直接设为读到的
            }
        }
        AdLoader best = selection.bestLoader;
        if (best != null) {
            // selectedLoader prefers currentLoader, then the loader after the best, then the head
            // of the next chain; if none applies, it keeps its previous value.
            if (currentLoader != null) {
                selection.selectedLoader = currentLoader;
            } else if (best.getNext() != null) {
                selection.selectedLoader = selection.bestLoader.getNext();
            // 没下一个则跳转下一个链
            } else if (nextChain != null && nextChain.head != null) {
                selection.selectedLoader = nextChain.head;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        AdEventNotifier adEventNotifier = eventNotifier;
        if (adEventNotifier != null) {
            adEventNotifier.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        // pendingLoaders is cleared so that leftovers from a previous run are not picked by
        // loadAds.
        pendingLoaders.clear();
        if (isEmpty()) {
            onRelease();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return;
        }
        AdLoader loader = head;
        while (loader != null) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {}))
                    .append(getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[] {}));
            loader.load();
            getAdSlot().markLoading(adKey);
            // The price of the final loader in the list becomes lastPrice, which onRelease later
            // reports.
            AdLoader nextLoader = loader.getNext();
            if (nextLoader == null) {
                lastPrice = loader.getPrice();
            }
            loader = nextLoader;
        }
        // The timeout is armed only when the target count is not in range for this priority.
        if (!isCountInRange()) {
            scheduleLoad();
        } else {
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        // After every loader has been started, selection points at the head of this chain.
        selection.selectedLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Called after a success. If fewer than loadCount ads have been obtained and the chain is
     * valid, it moves on to the next chain for more; the other branches only log.
     */
    public void checkThreshold(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // For example, loadCount 3 with a current count of 1 calls onRelease, while a count of 3
        // only logs.
        if (config.getCurrentCount() < loadCount && isChainValid()) {
            // 当前获取广告数量
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[] {}));
            onRelease();
        } else if (isChainValid() && loadCount > 1 && config.getCurrentCount() >= loadCount) {
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[] {}));
        } else if (isChainValid() && loadCount <= 1) {
            AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Publishes the committed result. With observers, it sends an event that carries this chain.
     * Otherwise it marks the current loader selected, fills with it, reports on the main thread
     * and dispatches to the pool.
     */
    public void dispatchLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadCount > 1) {
                AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[] {}) + config.getCurrentCount());
            }
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
            event.request = this;
            eventNotifier.notifyObservers(event);
        } else {
            AdLoader loaderNow = getLoaderNow();
            if (loaderNow != null) {
                loaderNow.markSelected();
            }
            // tryFillWith is called even when there is no current loader.
            tryFillWith(loaderNow);
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
            ThreadHelper.postToMainThread(() -> { reportLoadedAd(); });
            AdSlotManager slot = adSlot;
            if (slot != null) {
                slot.dispatchToPool(channelName);
            }
        }
        flushLog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Returns the live buffer, the same one onRelease clears and handleLoaded appends to.
     */
    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = logBuilder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return stringBuffer;
    }

    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[] {}))
        .append(StringDecoder.decode(new byte[]{}, new byte[] {})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[] {}))
        .append(loader.getWeight()).append(StringDecoder.decode(new byte[]{}, new byte[] {}));
        handleLoaded(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
                    eventNotifier.notifyObservers(event);
                }
            } else {
                onEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
            eventNotifier.notifyObservers(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683284L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return;
        } else if (allLoaded()) {
            if (nextChain == null) {
                getAdSlot().markComplete(adKey);
            }
        } else {
            // For example, a valid, filled chain with reportEnabled false skips the inner block
            // and reaches the isChainValid check, so it marks complete.
            if (!isChainValid() || filled) {
                if (reportEnabled) {
                    if (getLoaderNow() != null) {
                        getAdSlot().markComplete(adKey);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683284L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                        }
                        return;
                    } else if (nextChain == null) {
                        getAdSlot().markComplete(adKey);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683284L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                        }
                        return;
                    }
                }
                if (isChainValid()) {
                    getAdSlot().markComplete(adKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683284L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                    }
                    return;
                }
            } else {
                // A valid chain that is not filled marks complete only when it is the tail, so the
                // waterfall can still continue at a middle node.
                if (nextChain == null) {
                    getAdSlot().markComplete(adKey);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
                    return;
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * Arms the timeout: loadAds runs on the main thread after timeoutMillis unless the handler's
     * callbacks are removed first.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        handler.postDelayed(() -> { loadAds(); }, timeoutMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * True only when other is strictly heavier than loader. Equal weights, such as 5 and 5, return
     * false, so the first candidate is kept.
     */
    public boolean isHigherPriority(AdLoader loader, AdLoader other) {
        long startTime = System.currentTimeMillis();
        boolean isHigherPriority = other.getWeight() > loader.getWeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return isHigherPriority;
    }

    public void clearPending() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    public void flushLog() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    @Override
    public void onLoadBegin(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + loader.getPrice(), hasPriority);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[] {})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[] {}))
                .append(StringDecoder.decode(new byte[]{}, new byte[] {})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[] {}))
                .append(loader.getWeight()).append(StringDecoder.decode(new byte[]{}, new byte[] {}));
        handleLoaded(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[] {}));
                    eventNotifier.notifyObservers(event);
                }
            } else {
                onEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    /**
     * False when the notifier was never created or has no observers left, for example after
     * release.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        AdEventNotifier adEventNotifier = eventNotifier;
        boolean hasObservers = adEventNotifier != null && adEventNotifier.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return hasObservers;
    }

    /**
     * Handles a failed load. An earlier successful candidate is committed if nothing has been
     * reported yet and it passes isReadyUpTo. Otherwise, once every loader has finished without
     * any candidate, the chain is cleared and hands off to the next tier.
     */
    public void fallbackToCurrent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader loader2 = currentLoader;
        if (loader2 != null && !loadReported && isReadyUpTo(loader2)) {
            handler.removeCallbacksAndMessages(null);
            filled = true;
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}) + currentLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[] {}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[] {}) + currentLoader.getPositionId(), hasPriority);
            prependLoader(currentLoader);
            dispatchLoaded(currentLoader);
            loadReported = true;
            config.setCurrentCount(priority);
            // The threshold check receives the failed loader passed in, not currentLoader.
            checkThreshold(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
        } else {
            // Before the timeout, a chain with nothing to show is reset to unfilled and cleared,
            // then hands off through onRelease.
            if (allLoaded() && currentLoader == null) { // 当前无广告
                handler.removeCallbacksAndMessages(null);
                filled = false;
                clearPending();
                clear(true);
                if (!reportEnabled) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[] {}), hasPriority);
                    onRelease();
                }
            }
            // fillIfEmpty runs on this path whether or not the chain was cleared.
            fillIfEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
        }
    }


}
