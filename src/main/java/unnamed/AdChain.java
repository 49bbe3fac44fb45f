/*
 * Keeps a doubly linked list of ad loaders (head, tail, and each loader's prev, next and owning
 * chain), configured from a CacheConfig2 at construction, and can link to further chains of the
 * same runtime class through nextChain. Loaders enter by appendLoader or prependLoader and leave
 * through detachLoader or removeLoader, which route to removeLoaderInternal on whichever chain
 * owns the loader. Loading is posted to the main thread by loadAsync or loadAsyncChain, and a
 * per-loader loadStarted flag limits each start to once. tryFillWith can collapse the list to one
 * loader taken from a cache or pool, and updatePriceMap turns per-key eCPM values into AdPlatform
 * entries that it saves on the slot and spreads along a chain. logBuilder collects a text trace of
 * list changes, which isChainValid sends out when it finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdChain {
    /**
     * First loader of the list; null means the chain is empty, which isEmpty, indexOf and
     * appendLoader test.
     */
    public AdLoader head;
    /**
     * Read from the config's getCount and passed to AdEventHub.selectAd in updatePriceMap.
     */
    private final int mode;
    /**
     * Read from the config's getVersion; only a chain whose value is 0 binds platforms to its
     * loaders in updatePriceMap.
     */
    public final int priority;
    public String adKey;
    public final String channelName;
    /**
     * Last loader; appendLoader links new loaders after it, so it must be non-null whenever head
     * is non-null.
     */
    public AdLoader tail;
    /**
     * Per-key platform map written by updatePriceMap, which gives this chain and every chain
     * reached from its argument the same map instance, or null when the price map was empty.
     */
    public Map<String, AdEventHub.AdPlatform> resultMap;
    public CacheConfig2.Revision config;
    public final Context context;
    @Nullable
    public AdEventListener2 eventListener;
    public long timeoutMillis;
    public final String groupName;
    public final String accountId;
    /**
     * Starts at the config's fill target number.
     */
    public int loadCount;
    public boolean inProgress;
    public final NativeAdState reporter;
    public String logTag;
    public String slotId;
    /**
     * Set to true by tryFillWith when the list is replaced with a loader from the cache lookup or
     * the pool.
     */
    public boolean filled;
    public boolean reportEnabled;
    /**
     * Following chain; setNextChain only accepts one of the exact same runtime class, and release
     * passes down to it.
     */
    public AdChain nextChain;
    /**
     * Set to true by release.
     */
    public boolean destroyed;
    public final AdSlotManager adSlot;
    /**
     * Starts empty in the constructor.
     */
    public List<AdLoader> pendingLoaders;
    public boolean cacheEnabled;
    /**
     * Collects a text trace of adds, removals and resets; isChainValid reports its whole content
     * when it finds a loop.
     */
    public StringBuffer logBuilder;
    public boolean autoStart;
    public boolean hasPriority;
    public boolean ready;
    public boolean preload;
    @Nullable
    public final String placementName;
    public final int adType;
    /**
     * Starts false for every new chain.
     */
    public boolean quickLoad;

    public AdChain(CacheConfig2 cacheConfig) {
        // The slot is read first because channelName and logTag are both derived from it a few
        // lines below.
        this.adSlot = cacheConfig.getPage();
        this.adKey = cacheConfig.getTitle();
        this.priority = cacheConfig.getVersion();
        this.groupName = cacheConfig.getCacheKey();
        this.accountId = cacheConfig.getUrl();
        this.channelName = this.adSlot.getAdKey();
        this.eventListener = cacheConfig.getPageKey();
        this.reporter = cacheConfig.getObserver();
        this.context = cacheConfig.getContext();
        this.mode = cacheConfig.getCount();
        this.config = cacheConfig.getStamp();
        this.loadCount = cacheConfig.getFillTargetNum();
        this.inProgress = false;
        this.logTag = this.adSlot.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.pendingLoaders = new ArrayList<>();
        // Read once from the global manager, so later changes to that setting do not reach a chain
        // that already exists.
        this.cacheEnabled = AdConfigManager2.getInstance().isOverrideEnabled();
        this.logBuilder = new StringBuffer();
        this.autoStart = cacheConfig.isLocked();
        this.preload = cacheConfig.isDirty();
        this.placementName = cacheConfig.getToken();
        this.adType = cacheConfig.getOffset();
        this.quickLoad = false;
    }

    // Unlinks the loader from the chain that owns it and optionally releases it.
    private void removeLoaderInternal(AdLoader targetLoader, boolean releaseLoader) {
        long l = System.currentTimeMillis();

        // A null target leaves the list unchanged.
        if (targetLoader == null) {
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683285L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the chain that owns the loader changes its links; a loader owned by another chain
        // is handed to that chain below.
        AdChain parentChain = targetLoader.getChain();
        if (parentChain == this) {
            // Starting at head covers the head case without searching; otherwise the walk ends on
            // the target or on null when the target is not linked in this list.
            AdLoader current = head;
            if (targetLoader != head) {
                while (current != null) {
                    if (current == targetLoader) {
                        break;
                    }
                    current = current.getNext();
                }
                if (current == head) {
                    current = null;
                }
            }

            // current is null when the owned loader is not in this list; then nothing is unlinked,
            // but releaseLoader still applies.
            if (current != null) {
                // Removing the head moves head to its successor.
                if (current == head) {
                    head = current.getNext();
                } else if (current == tail) {
                    tail = current.getPrev();
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(null);
                    }
                } else {
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrev(current.getPrev());
                    }
                }
                // The removed loader's own links are cleared so that it can be linked into a list
                // again.
                current.setPrev(null);
                current.setNext(null);
            }

            // Release happens only on this owning path; the delegating and ownerless branches
            // below never call release themselves.
            if (releaseLoader) {
                targetLoader.release();
            }
        } else {
            // Hands the work to the owning chain, which then runs the branch above for the same
            // loader.
            if (parentChain != null) {
                parentChain.removeLoaderInternal(targetLoader, releaseLoader);
            } else if (targetLoader.getPrev() != null || targetLoader.getNext() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadSingle(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // loadStarted makes prepareLoad and onLoadBegin run once per loader, even when loadAsync
        // is called again for the same loader.
        if (adLoader.loadStarted) {
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683286L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.prepareLoad();
        // The flag is set before the subclass hook, so a call that re-enters from onLoadBegin
        // returns early.
        adLoader.loadStarted = true;
        onLoadBegin(adLoader);
        // When reporting is on, the start is recorded with the loader's session, strategy and
        // group ids and the current time.
        if (this.reportEnabled) {
            LoadReporter.getInstance().reportLoad(
                    false,
                    adLoader.getSessionRecord().getPositionId(),
                    adLoader.getSourceId(),
                    adLoader.getSessionRecord().getSessionId(),
                    adLoader.getLoaderName(),
                    adLoader.getPlacementId(),
                    adLoader.getSessionRecord().getStrategyId(),
                    adLoader.getSessionRecord().getGroupId(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void performLoad(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Shares the loadStarted guard with loadSingle, so a loader started by either path is not
        // started again by the other; this path calls doLoad and reports nothing.
        if (adLoader.loadStarted) {
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683286L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.prepareLoad();
        adLoader.loadStarted = true;
        doLoad(adLoader);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long l = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean retVal = this.ready;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Writes the names of the loaders from startLoader through endLoader, both included, into the
     * trace, following next links; for A→B→C with endLoader B it writes A and B, and if endLoader
     * is never reached it stops at the end of the list.
     */
    public void appendLoaders(AdLoader startLoader, AdLoader endLoader) {
        long l = System.currentTimeMillis();
        while (startLoader != null) {
            AdLoader current = startLoader;
            logBuilder.append(current.getLoaderName());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoader = startLoader == endLoader ? null : current.getNext();
        }
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the loader's name and creation time in the trace before unlinking it; releaseLoader
     * is false from prependLoader, which keeps the loader alive, and true from removeLoader.
     */
    public void detachLoader(AdLoader targetLoader, boolean releaseLoader) {
        long l = System.currentTimeMillis();
        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoaderInternal(targetLoader, releaseLoader);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeoutMillis(long timeoutValue) {
        long l = System.currentTimeMillis();
        this.timeoutMillis = timeoutValue;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders two loaders by eCPM, then subPriority, then creation time, and returns 1 only when
     * left is strictly greater at the first differing key.
     */
    public int compareLoaders(AdLoader leftLoader, AdLoader rightLoader) {
        // Starts at -1, so two non-null loaders that tie on all three keys also give -1, not 0;
        // for example, equal eCPM 5 with subPriority 2 against 1 gives 1, while full equality
        // gives -1.
        int result = -1;
        long l = System.currentTimeMillis();

        if (leftLoader != null && rightLoader != null) {
            if (leftLoader.getEcpm() == rightLoader.getEcpm()) {
                if (leftLoader.getSubPriority() == rightLoader.getSubPriority()) {
                    result = leftLoader.getCreatedAt() > rightLoader.getCreatedAt() ? 1 : result;
                } else {
                    result = leftLoader.getSubPriority() > rightLoader.getSubPriority() ? 1 : result;
                }
            } else {
                result = leftLoader.getEcpm() > rightLoader.getEcpm() ? 1 : result;
            }
        } else if (leftLoader != null && rightLoader == null) {
            result = 1;
        } else {
            result = leftLoader == null && rightLoader != null ? -1 : 0;
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Counts loaders by following next from head, so the cost grows with the list length and the
     * count assumes the links hold no loop.
     */
    public int getSize() {
        long l = System.currentTimeMillis();
        AdLoader current = head;
        int count = 0;

        for (; current != null; count++) {
            current = current.getNext();
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * isChainValid uses this check to reject the whole chain at the first loader that reports
     * itself unusable.
     */
    public boolean canUse(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        boolean usableResult = adLoader.isUsable();
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usableResult;
    }

    public boolean isFilled() {
        long l = System.currentTimeMillis();
        boolean fillStatus = this.filled;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fillStatus;
    }

    /**
     * Leaves the choice to AdLoaderSelector, using this chain's groupName and slot.
     */
    public AdLoader findLoader(AdLoader adLoader, boolean flag) {
        long l = System.currentTimeMillis();
        AdLoader bestLoader = AdLoaderSelector.loadBestAd(this.groupName, this.adSlot, adLoader, flag);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public void fillIfEmpty() {
        long l = System.currentTimeMillis();

        // Only the last chain in a sequence calls onEmpty; isChainValid runs first and can cut a
        // loop in the links as a side effect.
        if (nextChain == null && isChainValid()) {
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextChain(AdChain nextChain) {
        long l = System.currentTimeMillis();

        // Requires the exact same runtime class, so a subclass of this chain's class is rejected,
        // the field stays unchanged and the exception is thrown; a null argument fails at
        // getClass.
        if (nextChain.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683285L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        this.nextChain = nextChain;

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPair getCachedResult() {
        long l = System.currentTimeMillis();
        AdLoaderPair result = null;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The slot builds the loader with this chain's adKey; it is not linked into the list until
     * appendLoader or prependLoader is called.
     */
    public AdLoader createLoader(String loaderId, int priority) {
        long l = System.currentTimeMillis();
        AdLoader newLoader = this.adSlot.createLoader(loaderId, this.adKey, priority);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newLoader;
    }

    public void prependLoader(AdLoader newLoader) {
        long l = System.currentTimeMillis();
        AdLoader oldHead = head;

        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(newLoader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(newLoader.getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Prepending the current head changes nothing beyond the trace entry.
        if (newLoader == oldHead) {
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683285L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlinks the loader from any chain that owns it, this one included, without releasing it,
        // so it can move to the front.
        detachLoader(newLoader, false);

        // With [A] and B prepended, A gets B as prev and, having no next, becomes tail, then head
        // becomes B.
        if (head != null) {
            head.setPrev(newLoader);
            newLoader.setNext(head);
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            // In an empty list the new loader is both ends, with its links cleared.
            newLoader.setPrev(null);
            newLoader.setNext(null);
            tail = newLoader;
        }

        head = newLoader;
        newLoader.setChain(this);
        // head is already updated, so indexOf returns 0 here.
        newLoader.setIndex(indexOf(newLoader));

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Replaces the chain with a cached loader when the cache holds a better candidate.
    public boolean tryFillWith(AdLoader bestLoader) {
        long l = System.currentTimeMillis();

        // With no slot, or with a slot that is not initialised, the chain is left as it is and
        // false is returned.
        if (adSlot == null) {
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683285L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!adSlot.isInitialized2()) {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683285L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Asks the cache for a ready loader for this slot's instance, unit and source.
        AdLoader cachedLoader = AdLoaderFactory4.cache()
                .getCachedAd(adSlot.getInstance(), adSlot.getUnitId(), adSlot.getSourceName(), false);

        if (cachedLoader != null) {
            // A cached loader already owned by this slot is only logged, and the method falls
            // through to false.
            if (cachedLoader.getOwner() == adSlot) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            } else {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);

                // With no current best, the chain is collapsed to the loader from findAd and
                // marked filled; if findAd gives null, the method returns false.
                if (bestLoader == null) {
                    AdLoader fallbackLoader = AdLoaderFactory4.cache()
                            .findAd(adSlot.getInstance(), adSlot.getUnitId(), adSlot.getSourceName());

                    if (fallbackLoader != null) {
                        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        resetTo(fallbackLoader);
                        filled = true;
                        long timeCost = System.currentTimeMillis() - l;
                        if (timeCost > 1705386683285L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (bestLoader.getEcpm() < cachedLoader.getEcpm()) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                    AdLoader fallbackLoader = AdLoaderFactory4.cache()
                            .findAd(adSlot.getInstance(), adSlot.getUnitId(), adSlot.getSourceName());

                    if (fallbackLoader != null) {
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(bestLoader);
                        putLoader(channelName, bestLoader);

                        if (bestLoader.getOwner() != null) {
                            bestLoader.getOwner().cacheLoader(bestLoader.getName(), bestLoader);
                        }

                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        resetTo(fallbackLoader);
                        long timeCost = System.currentTimeMillis() - l;
                        if (timeCost > 1705386683285L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        } else {
            // With nothing cached, the pool is tried only when the position is allowed and no best
            // loader was passed in.
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            boolean isAllowed = AdPoolManager.getInstance().isPositionAllowed(
                    adSlot.getUnitId(),
                    AdConfigCache.getPositionConfig(adSlot.getUnitId())
            );

            if (bestLoader == null && isAllowed) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                // The pool lookup is keyed by the slot's load count string.
                AdLoader poolLoader = AdLoaderFactory4.store2()
                        .getLoaderByKey(adSlot.getLoadCountString());

                if (poolLoader != null) {
                    AppLogger.logInfo(logTag,
                            slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getLoaderName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getDescription(), hasPriority);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetTo(poolLoader);
                    filled = true;
                    long timeCost = System.currentTimeMillis() - l;
                    if (timeCost > 1705386683285L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!isAllowed) {
                AppLogger.logDebug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adSlot.getUnitId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Posts performLoad to the main thread, so doLoad runs there rather than on the calling
     * thread.
     */
    public void loadAsyncChain(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> performLoad(adLoader), false);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasCachedResult() {
        long l = System.currentTimeMillis();
        // false when there is no slot; otherwise the slot answers for this chain's adKey.
        boolean isReady = getAdSlot() != null && getAdSlot().isSlotReady(adKey);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    public AdSlotManager getAdSlot() {
        long l = System.currentTimeMillis();
        AdSlotManager slot = adSlot;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Links at the end without detaching the loader from a previous chain and without clearing its
     * own next link, unlike prependLoader.
     */
    public void appendLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        logBuilder
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // In an empty list the loader becomes head, and tail is set to it below in both cases.
        if (head == null) {
            head = adLoader;
        } else {
            tail.setNext(adLoader);
            adLoader.setPrev(tail);
        }

        tail = adLoader;
        adLoader.setChain(this);
        // The index is computed after linking, so appending C to [A, B] gives 2.
        adLoader.setIndex(indexOf(adLoader));

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the choice to the slot, passing both flags through unchanged.
     */
    public AdLoader pollLoader(boolean flag, boolean flag2) {
        long l = System.currentTimeMillis();
        AdLoader loader = adSlot.selectLoader(flag, flag2);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Makes the chain a single-loader list; the loaders that were linked before are not unlinked
     * or released here.
     */
    public void resetTo(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = adLoader;
        tail = adLoader;

        // For a loader with no owner, removeLoader takes the ownerless branch of
        // removeLoaderInternal, which neither unlinks nor releases and only adds to the trace if
        // links exist; the loader is then claimed by this chain.
        if (adLoader.getChain() == null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);
            // head and tail are set again after removeLoader so that the list ends as exactly this
            // loader.
            head = adLoader;
            tail = adLoader;
            adLoader.setChain(this);
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the available loader with the highest eCPM, then the higher subPriority, then the
     * later creation time; on a full tie the one met first stays; for eCPM 3 with subPriority 1,
     * eCPM 3 with subPriority 2 and eCPM 2, the second one wins.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long l = System.currentTimeMillis();
        AdLoader bestLoader = null;

        // Returns null for a null or empty list, and also when no loader is available.
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader loader : loaders) {
                if (loader.available && (bestLoader == null
                        || bestLoader.getEcpm() < loader.getEcpm()
                        || bestLoader.getEcpm() == loader.getEcpm()
                        && (bestLoader.getSubPriority() < loader.getSubPriority() || bestLoader.getSubPriority() == loader.getSubPriority() && bestLoader.getCreatedAt() < loader.getCreatedAt()))) {
                    bestLoader = loader;
                }
            }
            long timeCost = System.currentTimeMillis() - l;
            if (timeCost > 1705386683286L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public long getTimeoutMillis() {
        long l = System.currentTimeMillis();
        long retVal = timeoutMillis;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Posts loadSingle to the main thread; unlike loadAsyncChain this path calls onLoadBegin and
     * may report the start.
     */
    public void loadAsync(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> this.loadSingle(adLoader), false);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this chain and every following chain as destroyed and drops their listeners, so later
     * dispatchEvent calls do nothing; loaders and onRelease are not touched here.
     */
    public void release() {
        long l = System.currentTimeMillis();
        destroyed = true;
        eventListener = null;
        if (nextChain != null) {
            nextChain.release();
        }
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEmpty() {
        long l = System.currentTimeMillis();
        boolean isEmpty = head == null;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * true only when every loader has finished loading and none is left available; an empty list
     * gives true.
     */
    public boolean allLoaded() {
        long l = System.currentTimeMillis();
        AdLoader current = head;

        while (current != null) {
            if (!current.loaded) {
                long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1705386683285L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (current.available) {
                long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1705386683285L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNext();
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Walks from head toward targetLoader and fails at the first earlier loader that is not loaded
     * or that is available and unused; with A loaded and unavailable before target B it returns
     * true.
     */
    public boolean isReadyUpTo(AdLoader targetLoader) {
        long l = System.currentTimeMillis();
        AdLoader current = head;

        // With an empty list and a non-null target, current is null on the first pass, so the
        // loaded check cannot be made; callers need a non-empty list or a target of null.
        while (current != targetLoader) {
            if (!current.loaded) {
                long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1705386683285L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (current.available && !current.used) {
                long timeCost = System.currentTimeMillis() - l;
                if (timeCost > 1705386683285L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNext();
            if (current == null) {
                break;
            }

            // Loaders created after the target end the walk, so only earlier-created loaders have
            // to be settled.
            if (current.getCreatedAt() > targetLoader.getCreatedAt()) {
                break;
            }
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getPriority() {
        long l = System.currentTimeMillis();
        int priority = this.priority;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isReportEnabled() {
        long l = System.currentTimeMillis();
        boolean retVal = reportEnabled;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Compares against what the subclass's createNextLoader(false) offers, not against the head
     * field.
     */
    public boolean isHead(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        AdLoader firstLoader = createNextLoader(false);
        boolean result = firstLoader != null && firstLoader == adLoader;
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlinks and releases the loader through detachLoader.
     */
    public void removeLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        detachLoader(adLoader, true);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Polls the slot with the given flag and false as the second argument.
     */
    public AdLoader getFirstLoader(boolean flag) {
        long l = System.currentTimeMillis();
        AdLoader loader = pollLoader(flag, false);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    // Builds a price entry per platform from the given eCPM map and shares the result along the chain.
    public void updatePriceMap(Map<String, Double> priceMap, AdChain nextChainParam) {
        long l = System.currentTimeMillis();
        // Default top key, replaced below by the key with the highest non-negative eCPM.
        String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSlotManager.SlotActions slotActions = new AdSlotManager.SlotActions(adSlot);
        Map<String, AdEventHub.AdPlatform> platformMap;
        double maxEcpm = 0;
        AdEventHub.AdPlatform resultPlatform = null;
        double avgEcpm = 0;

        if (priceMap.size() > 0) {
            double totalEcpm = 0;
            int validCount = 0;
            platformMap = new HashMap<>();
            maxEcpm = 0;

            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double ecpmValue = entry.getValue();
                String adKey = entry.getKey();
                // Negative prices are left out of the count, the sum and the maximum; for {a: 2.0,
                // b: 4.0, c: -1} this gives a count of 2, a total of 6, a maximum of 4 on key b
                // and an average of 3.
                if (ecpmValue >= 0) {
                    validCount++;
                    // The strict comparison keeps the first key met when two keys share the
                    // highest value.
                    if (maxEcpm < ecpmValue) {
                        fallbackKey = adKey;
                        maxEcpm = ecpmValue;
                    }
                    totalEcpm += ecpmValue;
                }
            }

            avgEcpm = 0;
            // The average stays 0 when the total is 0, which also avoids dividing by a count of 0.
            if (totalEcpm > 0) {
                avgEcpm = totalEcpm / validCount;
            }

            // Adds the average to the caller's own map under a fixed key, so the caller's map is
            // changed and the loop below also builds a platform for that entry.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgEcpm);
            Iterator<Map.Entry<String, Double>> iterator = priceMap.entrySet().iterator();

            while (iterator.hasNext()) {
                boolean useFallback = false;
                Map.Entry<String, Double> entry = iterator.next();
                AdEventHub.AdPlatform platform = null;
                String key = entry.getKey();
                String displayKey = key;

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Platforms are only looked up when a chain is passed in; otherwise every key is
                // stored with a null platform.
                if (nextChainParam != null) {
                    double ecpmValue = entry.getValue();
                    // A negative price is replaced by the highest one and the platform is labelled
                    // with the top key; in the example, c is looked up at 4.0 with label b.
                    if (ecpmValue < 0) {
                        ecpmValue = maxEcpm;
                        useFallback = true;
                    }

                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);

                    platform = AdEventHub.selectAd(adType, placementName, mode, ecpmValue, key);
                    // Holds the first platform looked up, or the top key's platform once that key
                    // is reached; a null result is replaced by the next lookup.
                    if (resultPlatform == null || key.equals(fallbackKey)) {
                        resultPlatform = platform;
                    }

                    if (platform == null) {
                        AppLogger.logWarn(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpmValue + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // A missing platform triggers a config request for the group of the passed
                        // chain.
                        AdConfigManager2.getInstance().requestProductConfig(nextChainParam.getGroupName());
                    } else {
                        // Every platform found receives the same maximum, average and top key.
                        platform.minRange = maxEcpm;
                        platform.maxRange = avgEcpm;
                        platform.tag = fallbackKey;
                        if (useFallback) {
                            platform.label = fallbackKey;
                        }

                        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpmValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.describe(), hasPriority);

                        // Each platform found is registered on the slot actions built from this
                        // chain's slot.
                        slotActions.addListener(platform);
                    }
                }

                // Keys with no platform are stored with null, so callers must expect null values
                // in the map.
                platformMap.put(key, platform);
            }

            // Only a chain with priority 0 binds platforms to its loaders; a loader whose source
            // key has no entry, or a null entry, gets one built from the totals.
            if (priority == 0) {
                AdLoader current = head;
                while (current != null) {
                    AdEventHub.AdPlatform boundPlatform = platformMap.get(current.getSourceInfo().getKey());
                    if (boundPlatform == null) {
                        boundPlatform = AdEventHub.AdPlatform.of(
                                placementName, maxEcpm, avgEcpm, fallbackKey
                        );
                    }
                    current.bindPlatform(boundPlatform, null);
                    current = current.getNext();
                }
            }
        } else {
            // An empty price map clears resultMap and leaves the totals at 0.
            platformMap = null;
            resultPlatform = null;
            avgEcpm = 0;
            maxEcpm = 0;
        }

        resultMap = platformMap;
        // The slot always gets a non-null platform for adKey; without a lookup result one is built
        // from the totals and the top key.
        if (resultPlatform == null) {
            resultPlatform = AdEventHub.AdPlatform.of(
                    placementName, maxEcpm, avgEcpm, fallbackKey
            );
        }

        if (getAdSlot() != null) {
            getAdSlot().saveResult(adKey, resultPlatform);
        }

        // Starts from the chain passed in, not from this chain's own nextChain; every chain
        // reached shares the same map, and PositionAdLoader instances also store the chosen
        // platform.
        AdChain currentChain = nextChainParam;
        while (currentChain != null) {
            currentChain.resultMap = platformMap;
            if (currentChain instanceof PositionAdLoader) {
                ((PositionAdLoader) currentChain).adResponse = resultPlatform;
            }
            currentChain = currentChain.nextChain;
        }

        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the subclass for its next loader with the flag set to true.
     */
    public AdLoader getLoaderNow() {
        long l = System.currentTimeMillis();
        AdLoader firstLoader = createNextLoader(true);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoader;
    }

    /**
     * Only the head loader is cancelled, and only when flag is true; the others are not cancelled.
     */
    public void clear(boolean flag) {
        long l = System.currentTimeMillis();
        AdLoader current = head;

        if (current == null) {
            long result = System.currentTimeMillis() - l;
            if (result > 1705386683285L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (flag) {
            current.cancel();
        }

        // Only head is cleared, so tail and the loaders' links stay; a later appendLoader sees an
        // empty list and sets both ends fresh.
        head = null;
        long result = System.currentTimeMillis() - l;
        if (result > 1705386683285L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the choice of a loader pair to AdLoaderSelector, with this chain's group and slot and
     * a final argument of false.
     */
    public AdLoader[] getLoaders(AdLoader adLoader, boolean flag) {
        long l = System.currentTimeMillis();
        AdLoader[] loaderPair = AdLoaderSelector.selectBestLoaderPair(this.groupName, this.adSlot, adLoader, flag, false);
        long timeCost = System.currentTimeMillis() - l;
        if (timeCost > 1705386683286L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderPair;
    }

    public void evictFromCache(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        // Cancels the slot's pending work for this chain's adKey; a null slot would fail here.
        getAdSlot().cancelPending(adKey);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isQuickLoad() {
        long startTime = System.currentTimeMillis();
        boolean isQuick = quickLoad;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isQuick;
    }

    public void dispatchEvent(ItemInfo eventData) {
        long startTime = System.currentTimeMillis();

        // After release has cleared the listener, events are dropped without error.
        if (eventListener == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705386683285L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        eventListener.onEvent(eventData);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705386683285L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupName() {
        long startTime = System.currentTimeMillis();
        String groupNameValue = groupName;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705386683285L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupNameValue;
    }

    /**
     * Returns the first loader whose loaded flag is false, or null when every loader is loaded or
     * the list is empty.
     */
    public AdLoader findFirstUnloaded() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            if (!current.loaded) {
                break;
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705386683285L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String adKeyValue = adKey;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705386683286L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKeyValue;
    }

    public AdChain getNextChain() {
        long startTime = System.currentTimeMillis();
        AdChain nextChainValue = nextChain;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705386683285L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextChainValue;
    }

    // Checks every loader; a detected cycle is logged, reported and cut at the repeated loader.
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        // Membership of this set follows AdLoader's equals and hashCode.
        Set<AdLoader> visitedLoaders = new HashSet<>();

        while (current != null) {
            // An unusable loader ends the check with false before any loop check, so a loop after
            // that loader is not cut.
            if (!canUse(current)) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1705386683285L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (visitedLoaders.contains(current)) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The report lists the loaders from head up to the repeated one.
                appendLoaders(head, current);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cuts the forward link from the repeated loader's prev and ends the walk; the
                // method then returns true.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                // Sends the whole trace as event type 1.
                EventReporter.reportEvent(1, logBuilder.toString());
                current = null;
                continue;
            }

            visitedLoaders.add(current);
            current = current.getNext();
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void reportLoad(AdLoader loader) {
        long timerStart = System.currentTimeMillis();
        // Event 515 goes to the listener even when no loader is given; the detailed report needs
        // the loader's session.
        ItemInfo eventData = new ItemInfo();
        eventData.setIndex(515);
        eventData.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(eventData);

        if (loader == null) {
            long timeConsumed = System.currentTimeMillis() - timerStart;
            if (timeConsumed > 1705386683286L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SessionRecord sessionRecord = loader.getSessionRecord();
        AdSlotManager slotManager = adSlot;
        EventReporter.reportDetail(
                sessionRecord,
                slotManager != null ? slotManager.getConfig() : null,
                515,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        long timeConsumed = System.currentTimeMillis() - timerStart;
        if (timeConsumed > 1705386683286L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = inProgress;
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1705386683285L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int currentMode = this.mode;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683285L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentMode;
    }

    public void putLoader(String loaderId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // Caches the loader on the slot under the given id.
        this.adSlot.cacheLoader(loaderId, adLoader);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683285L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for an empty list; a target that is not in a non-empty list gets the list size,
     * for example 2 for an unknown loader with [A, B].
     */
    public int indexOf(AdLoader target) {
        long startTime = System.currentTimeMillis();

        if (head == null) {
            long early = System.currentTimeMillis();
            if (early - startTime > 1705386683285L) {
                System.out.println((early - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        AdLoader current = head;

        while (current != null && current != target) {
            index++;
            current = current.getNext();
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1705386683285L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return index;
    }

    /**
     * Called with false by isHead and with true by getLoaderNow.
     */
    public abstract AdLoader createNextLoader(boolean flag);

    public abstract void showAd(Activity activity, int index);

    public abstract void onRelease();

    public abstract void onInit();

    public abstract boolean canRequest();

    /**
     * Run by performLoad, after the loadStarted guard and prepareLoad.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * Called by fillIfEmpty on the last chain once isChainValid passes.
     */
    public abstract void onEmpty();

    /**
     * Run by loadSingle right after the loader is marked as started.
     */
    public abstract void onLoadBegin(AdLoader loader);
}
