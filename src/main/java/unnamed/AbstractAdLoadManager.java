/*
 * Coordinates one ad slot's chain of AdLoader instances: it decides which loaded ad goes to the
 * head of the chain and when listeners hear of a load or a failure. Loader results come in through
 * doLoad, onLoadBegin and prepareLoader. These route to handleLoader when cacheEnabled is set and
 * to dispatchLoadedAd otherwise, and those handlers queue scheduleLoad (dispatchAdLoad) or
 * scheduleShow (loadAndShow) on the main thread. Both decision passes reorder the chain with
 * detachLoader and prependLoader, weighing the waterfall's current loader, a floor price, the
 * slot's bid limit and the other slot's cached result, and then fill the slot, post the loaded
 * callback and set autoLoadEnabled. Observer updates carrying AdEvent2 supply waterfall requests
 * and floor prices. Per-loader timeouts run through timeoutHandler and loadedFlags, while
 * mainHandler carries delayed retries that a decisive result cancels.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Subclasses supply switchLoader, which the commit steps call when a loaded, pending, bidding or
 * cached loader becomes the head, passing currentLoader as the second argument.
 */
public abstract class AbstractAdLoadManager extends AdChain implements Observer {
    /**
     * When true, dispatchAdLoad and loadAndShow stop early (loadAndShow only re-pools
     * currentLoader) and applyFloorPrice only logs. The commit steps and loadAd set it after a
     * result is delivered, loadAndShow sets it while waiting on a realtime loader, and
     * startLoading clears it before a new pass.
     */
    public boolean autoLoadEnabled;

    public boolean preloadMode;

    /**
     * Second chain whose cached result loadAndShow weighs against this chain's best loader;
     * release releases it as well, and updateLoadState treats a null value as one reason to ask
     * the slot for another load.
     */
    public AdChain otherSlot;

    /**
     * When set, an invalid chain does not stop dispatchAdLoad, loadAndShow, setRequest or onEmpty,
     * and handleLoader and dispatchLoadedAd take their bidding branches instead of reordering the
     * chain.
     */
    public boolean biddingEnabled;

    /**
     * Loader taken from the waterfall request in setRequest. The decision passes compare its
     * score, price or ecpm with the chain's best, and may detach it from the chain that owns it
     * and put it at this chain's head.
     */
    public AdLoader currentLoader;

    /**
     * Bound on the loaders isChainReady visits, so the walk ends even if next pointers form a
     * cycle; findBestLoader and isChainReady2 use the same bound as a literal.
     */
    private static final int MAX_CHAIN_LENGTH = 25;

    /**
     * The what code of timeout messages; scheduleAdMessage sends it with the loader as obj, and
     * handleLoader removes it with the literal 1 and that loader.
     */
    public static final int MSG_LOADER_TIMEOUT = 1;

    public static final int NOT_SET = -1;

    /**
     * Lifecycle callback given by setAdConfig; onInit, onRelease and handleLoader call it without
     * a null check, so setAdConfig has to run before any of them.
     */
    private LifecycleCallback currentConfig;

    /**
     * Waterfall request stored by setRequest; onEmpty and updateLoadState read its reportEnabled
     * flag and isChainValid.
     */
    public AdWaterfallLoader config2;

    /**
     * Realtime bidding loader awaited after a cancelled decision; dispatchLoadedAd handles its
     * callback separately and retryLoad restarts loading without it.
     */
    private AdLoader pendingLoader;

    public boolean fillSucceeded = false;

    public boolean adShown;

    private boolean timedOut;

    private boolean callbackDelivered;

    public boolean loading;

    /**
     * Carries the delayed retryLoad, beginLoad and configuration tasks; several paths call
     * removeCallbacksAndMessages(null) on it once a decisive result arrives, which drops all of
     * them together.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Main-thread handler for per-loader timeouts; when a message fires, its loader is marked true
     * in loadedFlags, which isChainReady2 then counts as ready for a cache loader and handleLoader
     * treats as finished for a pending bidding loader.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOADER_TIMEOUT) {
                AdLoader adLoader = (AdLoader) msg.obj;
                // The loader in msg.obj is the one scheduleAdMessage armed; handleLoader removes
                // the message first if that loader reports before the delay ends.
                AbstractAdLoadManager.getLoaderStatus(AbstractAdLoadManager.this).put(adLoader, true);
                AppLogger.logInfo(logTag,
                        slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683279L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Configuration goes straight to AdChain; the lifecycle callback is attached later through
     * setAdConfig.
     */
    public AbstractAdLoadManager(CacheConfig2 config) {
        super(config);
    }

    /**
     * Commits the chain's current head as the slot's result: a head that has loaded or is pending
     * is switched in over currentLoader, its loading is stopped, onEmpty and tryFillWith run, and
     * the loaded callback is posted.
     */
    private void processCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loaderNow = getLoaderNow();
        if (loaderNow != null) {
            // switchLoader runs only for a head that has loaded or is pending, while stopLoad runs
            // for any head.
            if (loaderNow.hasLoaded() || loaderNow.isLoadPending()) {
                switchLoader(loaderNow, this.currentLoader);
            }
            loaderNow.stopLoad();
        }
        String loaderInfo = "";
        if (loaderNow != null) {
            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, hasPriority);
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);

        // onEmpty may ask the slot for another load before tryFillWith fills from the head read
        // above.
        onEmpty();
        tryFillWith(loaderNow);
        // The head is read again because tryFillWith may have changed it, so this log names the
        // loader actually used.
        AdLoader loaderNow2 = getLoaderNow();
        String loaderInfo2 = "";
        if (loaderNow2 != null) {
            loaderInfo2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNow2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo2, hasPriority);
        // Posted after the fill, so reportAdLoaded reads the head chosen above.
        ThreadHelper.postToMainThread(()->{
            reportAdLoaded();
        });
        // From here on dispatchAdLoad and loadAndShow take their early path until startLoading
        // clears the flag.
        autoLoadEnabled = true;
        if (adSlot != null) adSlot.dispatchToPool(channelName);
        String currentPositionId = "";
        AdLoader currentLoader = getLoaderNow();
        if (currentLoader != null) {
            currentPositionId = currentLoader.getAdPositionId();
        }
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ready-to-show loader with the highest ecpm, walking the whole chain with no
     * length cap; ties keep the earlier loader because the comparison is strict. Example: ready
     * loaders with ecpm 2.0, 5.0 and 5.0 give the second one.
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader curr = head;
        AdLoader best = null;
        if (curr == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683280L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (curr != null) {
            if (isReadyToShow(curr)) {
                // While nothing is chosen, any ready loader with a non-null ecpm is taken; after
                // that a loader must beat best.ecpm, and a null ecpm never qualifies.
                if (best == null && curr.ecpm instanceof Double || (curr.ecpm != null && curr.ecpm > best.ecpm)) {
                    best = curr;
                }
            }
            curr = curr.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Posted by loadAd once the chain has a head; unlike reportAdLoaded it writes nothing to the
     * slot log.
     */
    private void notifyAdLoaded(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        if (eventListener != null) eventListener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms a timeout of timeoutMillis for one loader; handleLoader removes it when the loader
     * reports, otherwise the handler marks the loader true in loadedFlags.
     */
    private void scheduleAdMessage(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        Message timeoutMsg = Message.obtain(this.timeoutHandler, MSG_LOADER_TIMEOUT, currLoader);
        this.timeoutHandler.sendMessageDelayed(timeoutMsg, this.timeoutMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by prepareLoader before routing and by onLoadBegin after routing.
     */
    private void markLoaderActive(AdLoader currLoader) {
        long startTime = System.currentTimeMillis();
        currLoader.setActive(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when every loader in the chain (up to MAX_CHAIN_LENGTH) has finished and none succeeded
    private boolean isChainReady() {
        // An empty chain gives true at once. The count also reaches zero when the chain has
        // exactly 25 loaders, so the debug trace is logged in that case as well as when more
        // loaders follow.
        long startTime = System.currentTimeMillis();
        AdLoader loader = head;
        int remaining = MAX_CHAIN_LENGTH;
        while (loader != null && remaining > 0) {
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683280L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remaining--;
            loader = loader.getNextLoader();
        }
        if (remaining == 0) {
            if (AppLogger.isEnabled()) {
                AppLogger.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Set by setRequest: true when there is no waterfall request or it has no current loader, so
     * false means currentLoader came from the request.
     */
    public boolean enabled;
    /**
     * Set by setRequest; selects the waterfall branch of dispatchAdLoad, turns off the other-slot
     * comparison in loadAndShow and changes onEmpty's gating.
     */
    public boolean delegateFallback;
    /**
     * Set when a ready or realtime bidding loader is put at the head; it makes dispatchAdLoad
     * recompute filled and look for a pending loader, makes loadAndShow wait on a realtime loader,
     * and lets onEmpty react to a delivered result. Only loadAndShow's bid-limit path clears it.
     */
    private boolean cancelled;
    /**
     * Floor from handleBidEvent; the default -1.0 is below zero, which dispatchAdLoad and
     * applyFloorPrice treat as no floor, so the non-waterfall branch of dispatchAdLoad returns
     * without a decision.
     */
    private double floorPrice = -1.0;

    /**
     * Cache-mode decision pass, queued by scheduleLoad: picks the loader for the head from the
     * waterfall's current loader, the chain's best ready loader and the floor price, then commits
     * it through processCurrentLoader.
     */
    private void dispatchAdLoad() {
        long startTime = System.currentTimeMillis();

        // Once a result has been delivered, only the slot's auto-load for channelName is triggered
        // and the chain is left alone.
        if (this.autoLoadEnabled) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (getAdSlot() != null) {
                getAdSlot().triggerAutoLoad(this.channelName);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683281L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Without bidding, an invalid chain ends the pass before any loader is looked at.
        if (!this.biddingEnabled && !isChainValid()) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683281L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader nextLoader = this.peekNextLoader(); // 获取下一个可用加载器
        AdLoader bestLoader = this.findBestLoader(); // 获取最优加载器


        if (bestLoader == null) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }


        // shouldPrepend puts currentLoader back at the head, shouldReplace puts bestLoader there,
        // and with neither set the last branch below decides.
        boolean shouldPrepend = false; // 默认不继续使用当前加载器
        boolean shouldReplace = false; // 默认不切换到最优加载器

        // Waterfall branch: currentLoader wins outright when a next loader exists, the request
        // supplied a current loader (enabled is false) and its score exceeds the next loader's
        // price. Example: score 4.2 against price 3.0 sets shouldPrepend.
        if (this.delegateFallback) {

            boolean hasNext = nextLoader != null;
            if (hasNext && !this.enabled && this.currentLoader.getScore() > nextLoader.getPrice()) {
                shouldPrepend = true; // 添加前置
            }

            if (shouldPrepend) {

                AppLogger.logInfo(this.logTag,
                        this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getScore()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

            } else if (!hasNext) {
                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            // Non-waterfall branch: the best loader replaces the head only when a floor is set and
            // met. Example: floor 2.0 with best price 2.5 sets shouldReplace, while floor -1.0 or
            // best price 1.5 returns with the chain unchanged.
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestPrice = 0.0;
            // bestPrice is assigned inside the condition, so it keeps 0.0 unless the floor is
            // non-negative and a best loader exists.
            boolean useScoreBased = this.floorPrice >= 0.0
                    && bestLoader != null
                    && ( (bestPrice = bestLoader.getPrice()) >= this.floorPrice );

            if (useScoreBased) {

                AppLogger.logInfoSimple(this.logTag,
                        this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                shouldReplace = true;

            } else {

                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683281L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (shouldPrepend) {
            AppLogger.logInfo(this.logTag,
                    this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getScore()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);


            // filled is set so peekNextLoader and createNextLoader can return a loader later;
            // currentLoader leaves the chain that owns it before this chain prepends it.
            this.filled = true;
            AdChain currentChain = this.currentLoader.getChain();
            if (currentChain != null) {
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                currentChain.detachLoader(this.currentLoader, false);
            }
            this.prependLoader(this.currentLoader);

        } else if (shouldReplace) {
            // A bidding loader that is already ready marks the pass cancelled, which starts the
            // pending-loader search after the branches.
            if (bestLoader.isBidding() && bestLoader.isReady()) {
                this.cancelled = true;
            }

            this.prependLoader(bestLoader);

        } else {

            // Reached only with delegateFallback set and shouldPrepend false, since shouldReplace
            // is set only in the other branch; a chain whose loaders have not all reported ends
            // the pass unless bidding is on.
            boolean ready = this.isChainReady2();
            if (!ready && !this.biddingEnabled) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683281L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            } else if (bestLoader != null) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                // When the request had no current loader, the best loader goes to the head without
                // any price comparison.
                if (this.delegateFallback && this.enabled) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    if (bestLoader.isBidding() && bestLoader.isReady()) {
                        this.cancelled = true;
                    }

                    this.prependLoader(bestLoader);

                } else {
                    AppLogger.logInfo(this.logTag, this.slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), this.hasPriority);

                    // Ties go to bestLoader: price 3.0 against a currentLoader price of 3.0
                    // prepends bestLoader; 2.9 would put currentLoader at the head instead.
                    if (bestLoader.getPrice() >= this.currentLoader.getPrice()) {

                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        if (bestLoader.isBidding() && bestLoader.isReady()) {
                            this.cancelled = true;
                        }
                        this.prependLoader(bestLoader);

                    } else {

                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);

                        this.filled = true;
                        if (this.currentLoader != null) {
                            AdChain chain = this.currentLoader.getChain();
                            if (chain != null) {
                                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader, false);
                            }
                        }

                        this.prependLoader(this.currentLoader);
                    }
                }
            } else {
                // No ready loader: with no current loader in the request, loadAd reports whatever
                // the chain holds; otherwise currentLoader is used.
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                if (this.enabled) {

                    this.loadAd();

                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1705386683281L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                } else {

                    AppLogger.logInfo(this.logTag,
                            this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupName,
                            this.hasPriority);

                    this.filled = true;
                    if (this.currentLoader != null) {
                        AdChain chain = this.currentLoader.getChain();
                        if (chain != null) {
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(this.currentLoader, false);
                        }
                    }
                    this.prependLoader(this.currentLoader);
                }
            }
        }

        // After a cancelled decision, filled reflects whether any bidding-valid ready loader
        // remains, and a ready BiddingAdLoader at the next position becomes pendingLoader for
        // dispatchLoadedAd.
        if (this.cancelled) {

            this.filled = (this.findBestLoader() != null);


            AdLoader candidate = this.peekNextLoader();
            if (candidate instanceof BiddingAdLoader && candidate.isBidding() && candidate.isReady()) {
                this.pendingLoader = candidate;
            }
        }


        // Every branch that did not return commits the head here.
        this.processCurrentLoader();


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683281L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set by retryLoad and beginLoad before a new loading pass; while true, dispatchLoadedAd only
     * pools successful results of pendingLoader, and loadAndShow skips its chain-validity check.
     */
    public boolean fetching;
    /**
     * One-shot guard for processWaterfall; nothing in this class resets it, so any later call
     * returns at once.
     */
    private boolean waterfallProcessed = false;
    /**
     * Per-loader timeout state: false while a bidding loader's timeout is armed, true once
     * timeoutHandler fires; handleLoader removes the entry when the loader reports.
     */
    private final Map<AdLoader, Boolean> loadedFlags = new HashMap();
    /**
     * Set by startLoading; onEmpty stops early when cancelled is set and this is false.
     */
    private boolean fallbackAllowed;


    /**
     * Restarts loading without the given loader: it is removed from the chain, the delivered,
     * filled and fallback states are reset, and a fresh decision is queued in the configured mode.
     * A null loader skips only the removal.
     */
    private void startLoading(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);
        }
        this.autoLoadEnabled = false;
        this.filled = false;
        this.fallbackAllowed = true;
        if (this.cacheEnabled) {
            scheduleLoad();
        } else {
            scheduleShow();
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the next available loader the only one left: each other active loader that is bidding,
     * or finished with success, is told the winner, then the chain is cleared and the winner
     * prepended.
     */
    private void processWaterfall() {
        long startTime = System.currentTimeMillis();
        if (this.waterfallProcessed) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // peekNextLoader returns null unless filled is set, so an unfilled chain is left as it is
        // and the guard stays unset.
        AdLoader nextLoader = peekNextLoader();
        if (nextLoader == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
            if (loader != nextLoader && loader.isActive()) {
                if (loader.isBidding()) {
                    loader.notifyWinner(nextLoader);
                } else if (loader.finished && loader.succeeded) {
                    loader.notifyWinner(nextLoader);
                }
            }
        }
        // Clearing comes after the notifications, since they walk the chain from head.
        clear(false);
        prependLoader(nextLoader);
        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.waterfallProcessed = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a waterfall request: delegateFallback is switched on, currentLoader and enabled come
     * from the request, and a decision is queued if the chain is valid or bidding is on. Example:
     * a request whose getLoaderNow returns null gives enabled true and a null currentLoader.
     */
    private void setRequest(AdWaterfallLoader adWaterfallLoader) {
        long startTime = System.currentTimeMillis();
        this.config2 = adWaterfallLoader;
        this.delegateFallback = true;
        if (adWaterfallLoader == null) {
            this.enabled = true;
        } else {
            this.currentLoader = adWaterfallLoader.getLoaderNow();
            this.enabled = this.currentLoader == null;
        }
        if (isChainValid() || this.biddingEnabled) {
            if (this.cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
        } else {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event's price becomes the floor; update posts this to the main thread.
     */
    private void handleBidEvent(AdEvent2 adEvent2) {
        long startTime = System.currentTimeMillis();
        applyFloorPrice(adEvent2.price);


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when each loader has finished without success, and also for an empty chain; an
     * active bidding loader still loading, any success or any unfinished loader gives false.
     * Unlike isChainReady, it walks the whole chain with no cap.
     */
    private boolean isChainIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.head;
        while (loader != null) {
            if (loader.isActive() && loader.isBidding() && loader.isLoading()) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.finished) {
                if (loader.succeeded) {

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683280L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNextLoader();
                continue;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683280L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Stores the floor and, only when no result has been delivered, bidding is off and
     * isChainReady2 holds, commits the best loader if its ecpm meets a non-negative floor.
     * Example: floor 1.5 with best ecpm 2.0 commits; floor -1.0 only logs.
     */
    private void applyFloorPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.floorPrice = price;
        if (this.autoLoadEnabled) {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.biddingEnabled) {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isChainReady2()) {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                if (bestLoader.getEcpm() >= this.floorPrice && this.floorPrice >= 0.0d) {
                    AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prependLoader(bestLoader);
                    processCurrentLoader();
                } else {
                    AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor for the given manager's loadedFlags map, which the timeout handler writes
     * to.
     */
    public static Map getLoaderStatus(AbstractAdLoadManager abstractAdLoadManager) {
        long startTime = System.currentTimeMillis();
        Map map = abstractAdLoadManager.loadedFlags;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Posted by loadAndShow after timeoutMillis while a realtime bidding loader has not loaded;
     * dispatchLoadedAd cancels it through removeCallbacksAndMessages if that loader succeeds
     * first.
     */
    private void retryLoad() {

        long startTime = System.currentTimeMillis();
        this.fetching = true;
        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        startLoading(this.pendingLoader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成
     */
    private void reportAdLoaded() {

        // Writes the head's source type, position, session, slot initialization and network to the
        // slot log only when both slot and head exist; the listener is called either way, with an
        // empty network name when there is no head.
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = getLoaderNow();
        AdSlotManager slot = adSlot;
        if (slot != null && adLoader != null){
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getAdSource().getSourceType());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getSessionId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isInitialized());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdNetwork());
        }
        String network = adLoader != null ? adLoader.getAdNetwork() : "";
        AppLogger.logInfo(logTag,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + network
                + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        AdListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // 加载回调耗时超过阈值时输出
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683281L) {
            System.out.println(endTime - startTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败
     */
    private void reportAdFailed() {
        // Logs the failure to the slot and tells the listener through onAdFailed; loadAd posts it
        // when the chain has no head after filling.
        long startTime = System.currentTimeMillis();

        AdSlotManager slot = adSlot;
        if (slot != null){
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfo(logTag,
                slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}), hasPriority);
        AdListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 加载回调耗时超过阈值时输出
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683281L) {
            System.out.println(endTime - startTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When true, loadAndShow skips its own best-loader selection and falls back to loadAd or
     * currentLoader.
     */
    public boolean blocked;
    /** The position config was asked for this load (AdRequestHandler). */
    public boolean configRequested;
    /** A cached loader better than the chain's was found (AdRequestHandler). */
    public boolean hasBestLoader;
    /**
     * Realtime loader taken out of the chain by loadAndShow's bid-limit path; dispatchLoadedAd
     * pools it once it proves usable, and beginLoad restarts loading without it if the delay runs
     * out first.
     */
    private AdLoader backupLoader;

    /**
     * Non-cache decision pass, queued by scheduleShow: takes this chain's best ready loader,
     * weighs it against the other slot's cached result, the slot's bid limit and currentLoader,
     * arranges next pointers for fallback, then processes the waterfall and fills the slot.
     */
    private void loadAndShow() {
        long startTime = System.currentTimeMillis();
        // After a delivered result, a currentLoader that is not the head is put back into its own
        // chain's pool for channelName, and its owner dispatches from that pool.
        if (this.autoLoadEnabled) {
            if (this.currentLoader != null) {
                AdLoader loaderNow = this.getLoaderNow();
                if (loaderNow != null && loaderNow == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683281L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getChain() != null) {
                    this.currentLoader.getChain().putLoader(this.channelName, this.currentLoader);
                    if (this.currentLoader.getOwner() != null) {
                        this.currentLoader.getOwner().dispatchToPool(this.channelName);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // fetching lets a retry pass continue even when the chain is not valid.
        if (!this.biddingEnabled && !this.fetching && !this.isChainValid()) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = this.blocked ? null : this.selectBestLoader();
        if (loader == null) {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }

        // 1 when this slot's loader outbids a loader of the other slot
        AdLoader rivalLoader;
        int outbid;
        // Without waterfall fallback this chain has to outbid the other slot or the pass ends;
        // with fallback, outbid stays 0 and rivalLoader null.
        if (!this.delegateFallback) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            if (loader != null) {
                AdChain otherSlot = this.otherSlot;
                if (otherSlot != null) {
                    AdLoaderPair pair = otherSlot.getCachedResult();
                    AdLoader topLoader = pair.bestLoader;
                    rivalLoader = pair.selectedLoader;
                    double price = loader.getBidPrice();
                    // Trace: price 3.0 against a top of 5.0 that is not loaded and a second of 2.0
                    // gives outbid 1 with the second as rival; a loaded top at 5.0 gives 0; price
                    // 6.0 gives 1 with the top as rival.
                    if (topLoader != null) {
                        double topPrice = topLoader.getBidPrice();
                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPrice);
                        if (!(price >= topPrice)) {
                            if (!topLoader.loaded) {
                                if (rivalLoader == null) {
                                    AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    topLoader = null;
                                    outbid = 1;
                                }
                                else {
                                    double secondPrice = rivalLoader.getBidPrice();
                                    AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
                                    if (price >= secondPrice) {
                                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        topLoader = rivalLoader;
                                        outbid = 1;
                                    }
                                    else {
                                        topLoader = null;
                                        outbid = 0;
                                    }
                                }
                            }
                            else {
                                topLoader = null;
                                outbid = 0;
                            }
                        }
                        else {
                            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            outbid = 1;
                        }

                        // rivalLoader now holds whichever other-slot loader was beaten, or null.
                        rivalLoader = topLoader;
                    }
                    else if (rivalLoader != null) {
                        double secondPrice = rivalLoader.getBidPrice();
                        AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rivalLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
                        if (price >= secondPrice) {
                            AppLogger.logInfoSimple(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            outbid = 1;
                        }
                        else {
                            rivalLoader = null;
                            outbid = 0;
                        }
                    }
                    else {
                        rivalLoader = null;
                        outbid = 0;
                    }
                }
                else {
                    rivalLoader = null;
                    outbid = 0;
                }
            }
            else {
                rivalLoader = null;
                outbid = 0;
            }
            if (outbid == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        else {
            outbid = 0;
            rivalLoader = null;
        }

        if (loader != null) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            // isBit64Set switches the bid limit on; when it is off, proceed starts true and the
            // limit is never read.
            boolean proceed = !this.adSlot.isBit64Set();
            boolean limitEnabled = this.adSlot.isBit64Set();
            Double bidLimit = this.adSlot.getBidLimitEcpm();
            if (limitEnabled) {
                // Below the limit, each bidding loader from loader onward learns the result, the
                // chain is cleared and currentLoader becomes the head; proceed stays false, so the
                // comparisons below are skipped. Example: limit 2.0 with ecpm 1.2.
                if (bidLimit != null && loader.getEcpm() < bidLimit) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    for (AdLoader chained = loader; chained != null; chained = chained.getNext()) {
                        if (chained.isBidding()) {
                            if (chained.isRealtimeBidding()) {
                                chained.notifyBidResult(loader);
                            }
                            else if (chained.isValid() && chained.loaded) {
                                chained.notifyBidResult(loader);
                            }
                        }
                    }

                    this.clear(false);
                    this.filled = true;
                    this.cancelled = false;
                    AdLoader current = this.currentLoader;
                    if (current != null) {
                        AdChain chain = current.getChain();
                        if (chain != null) {
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(this.currentLoader, false);
                        }
                        this.prependLoader(this.currentLoader);
                    }
                }
                else {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm(), this.hasPriority);
                    proceed = true;
                }
            }

            if (proceed) {
                // outbid is 0 here only on the waterfall path, since the other path returned at 0,
                // so the test reduces to enabled being false, which means setRequest supplied a
                // currentLoader.
                if (outbid == 0 && (!this.delegateFallback || !this.enabled)) {
                    AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.hasPriority);
                    // Ties keep loader. Its next pointer is the best other loader if that pays
                    // more than currentLoader, otherwise currentLoader. Example: loader 4.0,
                    // currentLoader 3.0, best other 3.5 links to the 3.5 loader; best other 2.0
                    // links to currentLoader.
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        AdLoader bestCached = this.findBestLoader(loader);
                        AdLoader current = this.currentLoader;
                        loader.setNext(bestCached == null || !(bestCached.getEcpm() > this.currentLoader.getEcpm()) ? current
                                : bestCached);
                        if (loader.isBidding() && loader.isRealtimeBidding()) {
                            this.cancelled = true;
                        }
                        this.prependLoader(loader);
                    }
                    else {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                        this.filled = true;
                        // A loader that lost to currentLoader but still meets the bid limit leaves
                        // the chain with no next pointer, then either waits as backupLoader with
                        // beginLoad armed (realtime, not loaded) or goes to the pool and leaves
                        // the cache (loaded).
                        if (this.adSlot.isBit64Set() && this.adSlot.getBidLimitEcpm() != null && loader.getBidPrice() >= this.adSlot.getBidLimitEcpm()) {
                            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlot.getBidLimitEcpm(), this.hasPriority);
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.detachLoader(loader, false);
                            loader.setNext(null);
                            if (loader.isRealtimeBidding()) {
                                if (!loader.loaded) {
                                    this.autoLoadEnabled = true;
                                    this.backupLoader = loader;
                                    AdLoader pending = loader;
                                    this.mainHandler.postDelayed(() -> this.beginLoad(pending), this.timeoutMillis);
                                    ((BiddingAdLoader) loader).finishLoad();
                                }
                            }
                            else if (loader.loaded) {
                                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                                this.putLoader(this.channelName, loader);
                                this.evictFromCache(loader);
                            }
                        }

                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdChain chain = current.getChain();
                            if (chain != null) {
                                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader, false);
                            }
                        }

                        this.prependLoader(this.currentLoader);
                    }
                }
                else {
                    if (outbid != 0) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    }

                    if (this.delegateFallback && this.enabled) {
                        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                    }

                    AdLoader bestCached = this.findBestLoader(loader);
                    // The rival becomes the next pointer only when it is valid, loaded and either
                    // no other cached loader exists or the rival's ecpm is strictly higher;
                    // otherwise the best cached loader is used. Example: rival 3.0 against cached
                    // 2.5 links the rival; an unloaded rival links the cached one.
                    loader.setNext(rivalLoader == null || !rivalLoader.isValid() || !rivalLoader.loaded
                            || bestCached != null && !(rivalLoader.getEcpm() > bestCached.getEcpm()) ? bestCached : rivalLoader);
                    if (loader.isBidding() && loader.isRealtimeBidding()) {
                        this.cancelled = true;
                    }
                    this.prependLoader(loader);
                }
            }
        }
        else {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            if (this.enabled) {
                this.loadAd();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupName, this.hasPriority);
            this.filled = true;
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdChain chain = current.getChain();
                if (chain != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachLoader(this.currentLoader, false);
                }
            }

            this.prependLoader(this.currentLoader);
        }

        // If it has not run before and the chain is filled, processWaterfall leaves only the
        // winner in the chain.
        this.processWaterfall();
        if (this.cancelled) {
            AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader == null) {
                if (!this.filled) {
                    AppLogger.logWarn(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                nextLoader.prepare();
            }

            // A realtime BiddingAdLoader that has not loaded becomes pendingLoader: the pass ends
            // without reporting, retryLoad is armed for timeoutMillis, and dispatchLoadedAd
            // completes the fill if the loader succeeds first.
            if (nextLoader instanceof BiddingAdLoader && nextLoader.isBidding() && nextLoader.isRealtimeBidding() && !nextLoader.loaded) {
                AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
                this.pendingLoader = nextLoader;
                this.autoLoadEnabled = true;
                this.mainHandler.postDelayed(this::retryLoad, this.timeoutMillis);
                ((BiddingAdLoader) this.pendingLoader).finishLoad();
                this.pendingLoader.getSessionRecord().setBidStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        // Same commit as processCurrentLoader, except the head is prepared instead of stopped and
        // switchLoader runs for bidding or cached heads.
        AdLoader headLoader = this.getLoaderNow();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isCached()) {
                this.switchLoader(headLoader, this.currentLoader);
            }

            headLoader.prepare();
        }

        this.onEmpty();
        StringBuilder summary = new StringBuilder();
        if (headLoader != null) {
            summary.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + summary.toString(), this.hasPriority);
        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasPriority);
        this.tryFillWith(headLoader);
        StringBuilder filledSummary = new StringBuilder();
        headLoader = this.getLoaderNow();
        if (headLoader != null) {
            filledSummary.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(headLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AppLogger.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledSummary.toString(), this.hasPriority);
        ThreadHelper.postToMainThread(() -> {
            this.reportAdLoaded();
        });
        this.autoLoadEnabled = true;
        if (this.adSlot != null) {
            this.adSlot.dispatchToPool(this.channelName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    

    // ==================== 状态标志 ====================





    // ==================== 私有字段 ====================



    private void appendLogBuffer(AdWaterfallLoader waterfallLoader) {
        // Copies the waterfall's log into logBuilder between two markers; a null request or a null
        // log adds nothing.
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = null;
        if (waterfallLoader != null) {
            stringBuffer = waterfallLoader.getLog();
        }
        if (stringBuffer != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(stringBuffer);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by loadAndShow for the backup loader after timeoutMillis; sets fetching and restarts
     * loading without that loader.
     */
    private void beginLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        fetching = true;
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
        startLoading(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Picks the best loader other than the given one, for use as its next pointer; it walks the
     * whole chain through getNext with no cap and returns null for an empty chain.
     */
    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683281L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        while (current != null) {
            // 跳过传入的加载器
            if (current == adLoader) {
                current = current.getNext();
                continue;
            }
            // 满足条件且出价更高时直接选中当前加载器
            if (current.isLoaded() && current.isPrimary()) {
                // A loaded primary loader that qualifies is taken at once and ends the walk, even
                // if a later loader pays more. Example: if nothing qualified before, a primary at
                // 2.0 stops the walk ahead of a 4.0 loader further on.
                if (best == null && current.ecpm != null || (current.ecpm != null && current.ecpm > best.ecpm)) {
                    best = current;
                    break;
                }
            }
            // 记录出价最高的候选加载器
            if (current.loadSucceeded && current.usable) {
                // Otherwise the highest ecpm among succeeded, usable loaders is kept, with ties to
                // the earlier one.
                if (best == null && current.ecpm != null || (current.ecpm != null && current.ecpm > best.ecpm)) {
                    best = current;
                }
            }
            // 下一个节点
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Called by onEmpty in cache mode: asks the slot to load adKey again when bidding is on or the
     * chain's loaders all finished without success, and one of three conditions holds: no other
     * slot, fallback without a request, or a request that is valid or reports.
     */
    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean loaderReady = biddingEnabled || isChainReady();
        boolean primaryMissing = otherSlot == null;
        boolean modeMissing = delegateFallback && (config2 == null);
        boolean listMissing = config2 != null && (config2.isChainValid() || config2.reportEnabled);
        boolean needBackup = primaryMissing || modeMissing || listMissing;
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + needBackup);
        if (loaderReady && needBackup) {
            getAdSlot().loadAd(adKey);
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by dispatchLoadedAd when pendingLoader fills the slot; writes the same slot log as
     * reportAdLoaded, but logs and calls back only when a listener exists.
     */
    private void logAndNotifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader currentLoader = getLoaderNow();
            if (currentLoader != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource().getSourceType());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSessionId());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isInitialized());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdNetwork());
            }
        }
        AdListener listener = eventListener;
        if (listener != null) {
            AdLoader currentLoader = getLoaderNow();
            String extra = (currentLoader != null) ? currentLoader.getAdNetwork() : "";
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null while filled is false. With a head, the first available loader from it is
     * returned; with no head and allowCreate set, the loader from getFirstLoader(false) is
     * prepended and the new head returned.
     */
    @Override
    public AdLoader createNextLoader(boolean allowCreate) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = null;
        if (filled) {
            if (head != null) {
                nextLoader = head.findAvailable();
            } else if (allowCreate && (nextLoader = getFirstLoader(false)) != null) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdNetwork(), hasPriority);
                prependLoader(nextLoader);
                nextLoader = getLoaderNow();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * Fills from whatever the chain holds without choosing first: onEmpty and tryFillWith(null)
     * run, then the loaded callback is posted if a head exists and the failed callback otherwise;
     * autoLoadEnabled is set in both cases.
     */
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        onEmpty();
        tryFillWith(null);
        AdLoader currentLoader = getLoaderNow();
        if (currentLoader != null) {
            inProgress = true;
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            ThreadHelper.postToMainThread(() -> notifyAdLoaded(currentLoader));
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName, hasPriority);
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            // 报告错误
            ThreadHelper.postToMainThread(() -> reportAdFailed());
        }
        autoLoadEnabled = true;
        AdSlotManager manager = adSlot;
        if (manager != null) {
            manager.updateChannel(channelName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like createNextLoader but never creates: null unless filled is set and a head exists.
     */
    public AdLoader peekNextLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = null;
        if (filled && head != null) {
            nextLoader = head.findAvailable();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * Called by dispatchLoadedAd when the chain is idle; it forwards to currentConfig.onStop.
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();

        currentConfig.onStop();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟操作处理器
     */

    /**
     * 是否参与竞价
     */

    /**
     * 是否启用瀑布流兜底（开关）
     */

    /**
     * 是否自动加载广告
     */

    /**
     * 是否已放弃加载
     */

    /**
     * 是否允许降级
     */



    /**
     * 瀑布流广告位信息
     */

    /**
     * 关联广告位，上下文广告位
     */

    public boolean hasLoader() {
        long startTime = System.currentTimeMillis();
        // True when some loader is ready to show with a non-null ecpm, found by walking the whole
        // chain through selectBestLoader.
        boolean result = selectBestLoader() != null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Queues dispatchAdLoad on the main thread; the cache-mode counterpart of scheduleShow.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::dispatchAdLoad, false);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Releases the base chain and then the other slot's chain, and drops every pending task and
     * timeout from both handlers so no retry, backup load or timeout runs afterwards.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();

        AdChain delegate = this.otherSlot;
        if (delegate != null) {
            delegate.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Starts a load round: clears pendingLoaders, stops there unless currentConfig is ready,
     * starts each loader in chain order while recording one request per loader, then posts the
     * configuration's task after timeoutMillis and stops the slot's actions.
     */
    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();

        this.pendingLoaders.clear();

        if (!this.currentConfig.isReady()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683280L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AdLoader loader = this.head;
        AppLogger.logInfoSimple(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + (this.cacheEnabled ? CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) : CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ))
        );

        // mode is only a log label, chosen in the order bidding, cache, preferred, other; every
        // loader is started the same way.
        while (loader != null) {
            String mode;
            if (loader.isBiddingLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (loader.isCacheLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else if (loader.isPreferredLoader()) {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            } else {
                mode = CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                );
            }

            AppLogger.logInfo(
                    this.logTag,
                    this.slotId + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getPositionId() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getSourceName() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getSourceInfo().getSourceType() + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ) + mode + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ),
                    this.hasPriority
            );

            loader.startLoad();
            this.getAdSlot().recordRequest(this.adKey);
            loader = loader.getNextLoader();
        }

        // This delayed task is among those dropped when handleLoader, dispatchLoadedAd or release
        // clears mainHandler.
        mainHandler.postDelayed(this.currentConfig.createTask(), this.timeoutMillis);
        new AdSlotManager.SlotActions(this.adSlot).stopAll();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public AdSlotManager getSlotManager() {
        return adSlot;
    }

    public void setRunning(boolean running) {
        loading = running;
    }

    /** No loader is left in the chain. */
    public boolean isExhausted() {
        return isEmpty();
    }

    /** Every loader of the chain has its result. */
    public boolean isLoadFinished() {
        return isChainReady2();
    }

    public boolean canContinue() {
        return isLoadFinished();
    }

    /**
     * Sets the other slot used by loadAndShow, updateLoadState and release.
     */
    public void setDelegate(AdChain delegate) {
        long startTime = System.currentTimeMillis();
        this.otherSlot = delegate;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 选取最佳加载器
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        // Highest ecpm among loaders that are ready to show, loaded successfully and
        // bidding-valid; ties keep the earlier one and at most 25 loaders are visited.
        AdLoader best = null;
        AdLoader loader = this.head;
        if (loader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        int maxIterations = 25;  // 设置最大循环次数
        while (loader != null && maxIterations > 0) {
            // 只考虑可展示的且自身竞价有效的 loader
            if (!this.isReadyToShow(loader) || !loader.loadSuccess || !loader.biddingValid) {
                loader = loader.getNextLoader();
            } else {
                if ((best == null && loader.ecpm != null)
                        || (loader.ecpm != null && loader.ecpm > best.ecpm)) {
                    best = loader;
                }
                loader = loader.getNextLoader();
            }
            --maxIterations;  // 减少循环次数
        }

        // The count also reaches zero when the chain has exactly 25 loaders, so the trace is
        // logged then too.
        if (maxIterations == 0 && AppLogger.isEnabled()) {
            String infoMsg = this.slotId + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            );
            AppLogger.logDebugWithThrowable(
                    this.logTag,
                    infoMsg,
                    new Throwable()
            );
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return best;
    }

    /**
     * 获取关联广告位
     */
    public AdChain getOtherChain() {
        long startTime = System.currentTimeMillis();
        AdChain result = this.otherSlot;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 检查链上每个加载器是否都满足就绪条件
     */
    public boolean isChainReady2() {
        long startTime = System.currentTimeMillis();

        // A loader counts when it loaded successfully or is a cache loader whose timeout fired;
        // the first other loader gives false, and an empty chain gives true. Example: a success
        // followed by a timed-out cache loader gives true; a success followed by a failure gives
        // false.
        AdLoader loader = this.head;
        int maxIterations = 25;
        while (loader != null && maxIterations > 0) {
            Boolean isReady = this.loadedFlags.get(loader);
            boolean adJustReady = loader.isCacheLoader() && Boolean.TRUE.equals(isReady);

            if (!loader.loadSuccess && !adJustReady) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683280L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return false;
            }

            loader = loader.getNextLoader();
            --maxIterations;
        }

        if (maxIterations == 0 && AppLogger.isEnabled()) {
            String infoMsg = this.slotId
                    + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            );
            AppLogger.logDebugWithThrowable(
                    this.logTag,
                    infoMsg,
                    new Throwable()
            );
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    /**
     * 准备加载器
     */
    public void prepareLoader(AdLoader result) {
        // Selects a loader and feeds it to the current mode's result handler; with bidding on, its
        // bid price is zeroed before and its bid status set after.
        long startTime = System.currentTimeMillis();
        if (this.biddingEnabled) {
            result.setBidPrice(0.0);
        }

        result.markSelected();

        this.markLoaderActive(result);
        if (this.cacheEnabled) {
            this.handleLoader(result);
        } else {
            this.dispatchLoadedAd(result);
        }

        if (this.biddingEnabled) {
            result.setBidStatus(2);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683280L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 广告加载
     */
    @Override
    public void doLoad(AdLoader loader) {
        // Records the loader's result in logBuilder, routes it to handleLoader or
        // dispatchLoadedAd, then calls onEmpty unless bidding runs without waterfall fallback.
        long startTime = System.currentTimeMillis();

        AppLogger.logInfo(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + loader.getPositionId() + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ) + loader.getSourceName() + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ),
                this.hasPriority
        );

        this.logBuilder
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}))
                .append(loader.getLoadResult())
                .append(CoreStringUtils.getOriginStr(new byte[]{}, new byte[]{}));

        if (this.cacheEnabled) {
            this.handleLoader(loader);
        } else {
            this.dispatchLoadedAd(loader);
        }

        if (!this.biddingEnabled || this.delegateFallback) {
            this.onEmpty();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Decides whether the slot should load adKey again. Cache mode defers to updateLoadState.
     * Otherwise a request needs delegateFallback and must report or have a valid chain, while with
     * no request delegateFallback or bidding must be on. A cancelled pass asks at once after a
     * delivered result with a head, and stops when fallback is not allowed.
     */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (this.cacheEnabled) {
            this.updateLoadState();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 瀑布流兜底参与竞价判断
        if (this.config2 != null) {
            if (!this.delegateFallback) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }

            if (!this.config2.reportEnabled && !this.config2.isChainValid()) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        } else {
            if (!this.delegateFallback
                    && !this.biddingEnabled
            ) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        // 放弃加载后触发补偿加载
        if (this.cancelled) {
            // After a delivered result with a head, the slot is asked to load right away, skipping
            // the chain-validity check below.
            if (this.autoLoadEnabled && this.getLoaderNow() != null) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                this.getAdSlot().loadAd(this.adKey);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }

            if (!this.fallbackAllowed) {
                AppLogger.logDebug(
                        this.logTag,
                        this.slotId + CoreStringUtils.getOriginStr(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683281L) {
                    System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        if (!this.biddingEnabled && !this.isChainValid()) {
            AppLogger.logDebug(
                    this.logTag,
                    this.slotId + CoreStringUtils.getOriginStr(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683281L) {
                System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        AppLogger.logDebug(
                this.logTag,
                this.slotId + CoreStringUtils.getOriginStr(
                        new byte[]{},
                        new byte[]{}
                )
        );
        this.getAdSlot().loadAd(this.adKey);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683281L) {
            System.out.println(elapsedTime + CoreStringUtils.getOriginStr(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * Queues loadAndShow on the main thread; used by dispatchLoadedAd and the non-cache paths.
     */
    public void scheduleShow() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::loadAndShow, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same routing as doLoad, except the load state is logged instead of the result and the loader
     * is marked active only after the handlers and onEmpty have run.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadBegin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId, adLoader.getPriority(), adLoader.adStyle, adLoader.getPositionId(), adLoader.getAdSource().getSourceType()), hasPriority);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoadState()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            handleLoader(adLoader);
        } else {
            dispatchLoadedAd(adLoader);
        }
        if (!biddingEnabled || delegateFallback) {
            onEmpty();
        }
        markLoaderActive(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告配置
     */
    public void setAdConfig(LifecycleCallback adConfig) {
        // quickLoad is true only for AdRequestManager and AdRequestHandler configurations.
        long startTime = System.currentTimeMillis();
        this.currentConfig = adConfig;
        this.quickLoad = adConfig instanceof AdRequestManager || adConfig instanceof AdRequestHandler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-cache result handler. An empty chain ignores the result. pendingLoader and backupLoader
     * get their own handling; with bidding on, the result is only timed and reported; otherwise a
     * ready loader is moved to the head before a show, a valid chain with a ready loader schedules
     * a show, and an idle chain is cleared and released.
     */
    public void dispatchLoadedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理 pendingLoader 的回调
        if (pendingLoader != null && adLoader == pendingLoader) {
            // During a retry pass the awaited loader's success only adds it to pendingLoaders.
            if (fetching) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                // 加载成功且可用时加入 pendingLoaders 池
                if (adLoader.isLoadEnded() && adLoader.isLoadSuccess() && adLoader.usable) {
                    pendingLoaders.add(adLoader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683280L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // pendingLoader 加载成功
            if (adLoader.isLoadEnded() && adLoader.isLoadSuccess()) {
                // Success cancels the delayed retryLoad; a usable loader is then switched in,
                // filled and reported just like a commit.
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.usable) {
                    evictFromCache(adLoader);
                    switchLoader(adLoader, currentLoader);
                    AdLoader temp = getLoaderNow();
                    String info = temp != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, hasPriority);
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                    tryFillWith(temp);
                    AdLoader next = getLoaderNow();
                    String nextInfo = next != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, hasPriority);
                    ThreadHelper.postToMainThread(this::logAndNotifyLoaded);
                    autoLoadEnabled = true;
                    AdSlotManager manager = adSlot;
                    if (manager != null) {
                        manager.notifyFilled(channelName);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1705386683280L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId());
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId(), hasPriority);

                // A successful but unusable pendingLoader restarts loading without it at once; a
                // failed one falls through to the checks below.
                startLoading(pendingLoader);
            }
        }
        // 处理 backupLoader 的回调
        if (backupLoader != null && adLoader == backupLoader) {
            // The pass ends here whether or not the backup is usable; only a usable one cancels
            // the delayed beginLoad and goes to the pool.
            if (adLoader.usable) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(channelName, adLoader);
                backupLoader = null;
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 开启竞价
        if (biddingEnabled) {
            // The success time equals the finish time, since the branch already requires
            // isLoadSuccess; with fallback, a decision is queued either way.
            if (adLoader.isLoadSuccess() && adLoader.isActive() && !adLoader.biddingDone) {
                // 记录请求结束时间
                long endTime = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(endTime);
                if (adLoader.isLoadSuccess()) {
                    adLoader.getStatistics().setSuccessTime(endTime);
                }
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                EventReporter.reportEvent(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            if (delegateFallback) {
                scheduleLoad();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The best ready loader moves to the head, and a show is scheduled only when the chain is
        // valid.
        if (isReadyToShow(adLoader)) {
            if (adLoader.usable) {
                evictFromCache(adLoader);
            }
            AdLoader selectedLoader = selectBestLoader();
            if (selectedLoader != null) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(selectedLoader, false);
                prependLoader(selectedLoader);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (selectedLoader != null) {
                    filled = true;
                    AppLogger.logInfo(logTag, slotId + selectedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdSource().getSourceType(), hasPriority);
                }
                scheduleShow();
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Even when this loader is not ready, a valid chain with any ready loader schedules a
        // show.
        if (isChainValid() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleShow();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 链已空闲时清理并释放
        if (isChainIdle()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            clear(true);
            onRelease();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /** 判断加载器是否可以展示 */
    public boolean isReadyToShow(AdLoader adLoader) {
        // Ready means ended, successful, active and not expired; a loader failing that still
        // counts when its bidding is done and it is usable.
        long startTime = System.currentTimeMillis();
        if (adLoader.isLoadEnded() && adLoader.isLoadSuccess() && adLoader.isActive() && !adLoader.expired) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683280L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = adLoader.biddingDone && adLoader.usable;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public abstract void switchLoader(AdLoader current, AdLoader next);

    /**
     * Cache-mode result handler. A bidding loader with an ad normally passes twice: the first call
     * records it in loadedFlags and arms its timeout, and a later call, seeing the entry, clears
     * the timeout and decides whether the chain can be committed. An empty chain ignores the call.
     */
    public void handleLoader(AdLoader loader) {
        long beginTime = System.currentTimeMillis();
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean loadedFlag = loadedFlags.get(loader);
        // A pending loader is taken out and pooled when it is bidding with its timeout fired, or
        // when bidding is on and it has an ad or timed out; otherwise it continues below.
        if (loader.pending) {
            boolean processed;
            if (loader.isBidding() && Boolean.TRUE.equals(loadedFlag)) {
                loadedFlags.remove(loader);
                processed = true;
            } else if (!loader.hasAd() && !loader.isTimeout() || !biddingEnabled) {
                processed = false;
            } else {
                processed = true;
            }
            if (processed) {
                AppLogger.logWarn(logTag, logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName());
                logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                putLoader(channelName, loader);
                boolean cond = autoLoadEnabled;
                if (cond) {
                    if (adSlot != null) {
                        adSlot.dispatchToPool(channelName);
                    }
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - beginTime;
                if (cost > 1705386683280L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // With bidding on, only the start of a bidding request is reported and fillIfEmpty runs;
        // the chain is not reordered.
        if (biddingEnabled) {
            if (loader.isBidding() && loader.isLoadable() && !loadedFlags.containsKey(loader)) {
                long time = SystemClock.uptimeMillis();
                loader.getAdEvent().setStartUptime(time);
                if (loader.isBidding()) {
                    loader.getAdEvent().setReportUptime(time);
                }
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
                EventReporter.reportEvent(loader.getAdEvent(), 500, StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            fillIfEmpty();
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Below the slot's bid limit a loader is marked expired, not pending and blocked, so it
        // fails the first test of isReadyToShow and takes the result path below.
        if (adSlot.isBit64Set() && loader.hasAd()) {
            Double limit = adSlot.getBidLimitEcpm();
            Double ecpm = loader.getEcpm();
            if (limit != null && ecpm < limit) {
                loader.expired = true;
                loader.pending = false;
                loader.blocked = true;
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            currentConfig.onError();
        }

        // Result path for loaders already tracked, non-bidding or ad-less loaders, and pending or
        // blocked ones; the timeout and the flag entry are cleared first.
        if (loadedFlags.containsKey(loader) || !(loader instanceof BiddingAdLoader) || !loader.hasAd() || !loader.isBidding() || loader.pending || loader.blocked) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}));
            timeoutHandler.removeMessages(1, loader);
            loadedFlags.remove(loader);

            // For a loader that is not ready, the chain is committed if every loader has its
            // result and a best exists; otherwise, if all loaders failed, currentConfig.onStart
            // runs.
            if (!isReadyToShow(loader)) {
                if (isChainReady2() && findBestLoader() != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    scheduleLoad();
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - beginTime;
                    if (cost > 1705386683280L) {
                        System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (isChainReady()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
                    currentConfig.onStart();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - beginTime;
                if (cost > 1705386683280L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 展示
            if (loader.pending) {
                // A pending ready loader leaves the cache and the chain, goes to the pool and is
                // re-appended at the chain's tail.
                evictFromCache(loader);
                logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader, false);
                putLoader(channelName, loader);
                logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            AdLoader bidLoader = findBestLoader();
            if (bidLoader != null) {
                bidLoader.setChain(this);
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getEcpm(), hasPriority);
                // The best loader moves to the head only while no result has been delivered.
                if (!autoLoadEnabled) {
                    logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    detachLoader(bidLoader, false);
                    prependLoader(bidLoader);
                }
            }
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bidLoader != null) {
                    filled = true;
                    AppLogger.logInfo(logTag, slotId + bidLoader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getBidState() + StringCipher.decode(new byte[]{}, new byte[]{}) + bidLoader.getRetryCount(), hasPriority);
                }
                scheduleLoad();
            } else {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683280L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // First pass for a bidding loader with an ad: it is marked false, its timeout is armed,
        // bidding is finished on it and its bid start time recorded; the cast holds because the
        // condition above sent every other type down the result path.
        loadedFlags.put(loader, false);

        scheduleAdMessage(loader);

        AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringCipher.decode(new byte[]{}, new byte[]{}));
        BiddingAdLoader biddingLoader = (BiddingAdLoader) loader;
        biddingLoader.finishLoad();
        loader.getSessionRecord().setBidStartTime(SystemClock.uptimeMillis());

        long endTime = System.currentTimeMillis();
        long cost = endTime - beginTime;
        if (cost > 1705386683280L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Observer entry: anything other than AdEvent2 is ignored. Four event types are told apart by
     * comparing type with constant strings: the first queues a decision and calls onEmpty, the
     * second applies event.request as the waterfall request, the third posts the event's floor
     * price to the main thread, and the fourth only queues a decision.
     */
    @Override
    public void update(Observable observable, Object object) {
        long beginTime = System.currentTimeMillis();
        if (!(object instanceof AdEvent2)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - beginTime;
            if (cost > 1705386683281L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdEvent2 event = (AdEvent2) object;
        String type = event.type;
        if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
            onEmpty();
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // The request's log is copied before setRequest, which may queue a decision right
            // away.
            appendLogBuffer(event.request);
            setRequest(event.request);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + event.reason);
            ThreadHelper.postToMainThread(() -> handleBidEvent(event));
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad();
            } else {
                scheduleShow();
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - beginTime;
        if (cost > 1705386683281L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
