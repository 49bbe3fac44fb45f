/*
 * Runs one ad slot's waterfall of loaders, keeping the chosen loader at the head via removeLoader
 * and prependLoader and sending displaced, unused loaders back to the channel pool with putLoader.
 * showAd takes the head, or one from AdLoaderSelector when the chain is empty, and swaps out a
 * failed or expired head for the first pending loader or a polled one, then calls itself again. It
 * then picks what to show either with compareLoaders and findLoader or, when cacheEnabled, with
 * getLoaders and AdLoaderMerger, and shows a copy. canRequest walks past stale heads the same way,
 * and switchLoader lets another chain's loader take this chain's head. Each public method times
 * itself and prints when over a fixed limit.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Manages a chain of ad loaders using a waterfall strategy.
 */
public class WaterfallAdChain extends AbstractAdLoadManager {

    /**
     * slotId is built after super(config) from the inherited adKey and groupName fields and
     * config.getPath(), and it prefixes every log message in this class.
     */
    public WaterfallAdChain(CacheConfig2 config) {
        super(config);
        slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + groupName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader active, AdLoader obsolete) {
        long startTime = System.currentTimeMillis();
        // obsolete may be null, and then only active is handled; active has no null check, so
        // callers must pass a non-null loader.
        if (obsolete != null) {
            if (obsolete.getChain() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loader is taken out of whatever chain it was linked to, which may be this
                // one or another.
                obsolete.getChain().removeLoader(obsolete);
            }
            if (!obsolete.isUsed()) {
                putLoader(channelName, obsolete);
            }
        }
        if (!active.isUsed()) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removing before prepending keeps active in the chain only once, at the head; it is
            // also put in the channel pool.
            removeLoader(active);
            putLoader(channelName, active);
            prependLoader(active);
        }
        // The same elapsed-time check closes every exit path of the public methods.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683301L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{},
                new byte[]{}), hasPriority);
        // getLoaderNow gives the current head; only when it is null does the selector supply a
        // loader, which is then marked as filled and made head.
        AdLoader current = getLoaderNow();
        if (current == null) {
            AdLoader[] loaders = AdLoaderSelector.selectBestLoaderPair(groupName, adSlot, null, true, false);
            // The length check guards an empty array; loaders[0] can still be null, hence the
            // separate null test below.
            if (loaders.length > 0) {
                current = loaders[0];
            }
            if (current != null) {
                filled = true;
                prependLoader(current);
            } else {
                AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // nextLoader is the first pending loader, or null when the list is empty; it serves both
        // as replacement for a bad head and as the rival in compareLoaders.
        AdLoader nextLoader = pendingLoaders.size() > 0 ? pendingLoaders.get(0) : null;
        if (current != null) {
            current.setChain(this);
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            boolean loadFailed = current.isLoadFailed();
            boolean expired = CachedAd.checkExpired(current);
            // A head that failed to load or has expired is never shown; event records which case
            // it was for the log and the failure message.
            if (loadFailed || expired) {
                String event = loadFailed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.logInfo(logTag, slotId + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDescription(), hasPriority);
                AdLoader replacement = null;
                if (nextLoader != null) {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDescription(), hasPriority);
                    replacement = nextLoader;
                    pendingLoaders.remove(nextLoader);
                } else {
                    // current is removed before polling so pollLoader draws another loader; if it
                    // still hands back current, that counts as no replacement, which stops showAd
                    // recursing on the same loader.
                    removeLoader(current);
                    replacement = pollLoader(current.isPrimary(), true);
                    if (replacement == current) {
                        replacement = null;
                    }
                    if (replacement != null) {
                        AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getDescription(), hasPriority);
                    }
                }
                if (replacement != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The replacement becomes head and showAd runs again on it; the return below
                    // stops this call from going on with the stale current.
                    detachLoader(current, false);
                    prependLoader(replacement);
                    showAd(activity, index);
                } else {
                    AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
                    // No replacement: the head is marked failed and code 503 is dispatched with
                    // the same event text.
                    current.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + event);
                    dispatchEvent(new ItemInfo(503, event));
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683301L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDescription());
            // hasCache is read once and passed to whichever selection path runs.
            boolean hasCache = AdCacheManager3.isCached(current);
            AdLoader target = current;
            AdLoader found;
            if (!cacheEnabled) {
                // A negative score means nextLoader is preferred, so it moves to the head and
                // becomes the target that findLoader starts from.
                int score1 = compareLoaders(current, nextLoader);
                if (score1 < 0) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(nextLoader);
                    prependLoader(nextLoader);
                    target = nextLoader;
                }

                found = findLoader(target, hasCache);
                // When findLoader offers another loader, it takes target's place at the head;
                // target goes back to the pool only if unused, and dispatchToPool is told about
                // the channel.
                if (found != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(target);
                    prependLoader(found);
                    if (!target.isUsed()) {
                        putLoader(channelName, target);
                        getAdSlot().dispatchToPool(channelName);
                    }
                    AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + found.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no alternative and isCacheValid(target) true, the show is abandoned:
                    // filled is cleared, event code 1 is reported, target is pooled if unused or
                    // destroyed if used, and the listener gets code -500. Otherwise target itself
                    // is shown.
                    if (AdCacheManager3.isCacheValid(target)) {
                        // result is not used
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.logWarn(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        EventReporter.reportEventWithCode(target.getPositionId(), 1);
                        if (!target.isUsed()) {
                            putLoader(channelName, target);
                            getAdSlot().dispatchToPool(channelName);
                        } else {
                            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            target.destroy();
                        }
                        if (eventListener != null) {
                            eventListener.onAdFailed(new ItemInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1705386683301L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    found = target;
                }
            } else {
                // getLoaders returns a pair: index 0 is the loader to show and index 1 a fallback
                // that is passed to AdLoaderMerger.
                AdLoader[] both = getLoaders(current, hasCache);
                found = both[0];
                AdLoader fallback = both[1];
                if (found != null) {
                    // The destroy here and the putLoader below are exclusive, since one needs
                    // isUsed true and the other false.
                    if (current.isUsed()) {
                        current.destroy();
                    }
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(current);
                    prependLoader(found);
                    if (!current.isUsed()) {
                        putLoader(channelName, current);
                        getAdSlot().dispatchToPool(channelName);
                    }
                    // Code 1 is reported for the replaced head whenever its cache is valid, even
                    // though the show goes on with found.
                    if (AdCacheManager3.isCacheValid(current)) {
                        EventReporter.reportEventWithCode(current.getPositionId(), 1);
                    }
                    AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + found.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same abandonment as in the non-cache path, applied to current.
                    if (AdCacheManager3.isCacheValid(current)) {
                        // result is not used
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.logWarn(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        EventReporter.reportEventWithCode(current.getPositionId(), 1);
                        if (!current.isUsed()) {
                            putLoader(channelName, current);
                            getAdSlot().dispatchToPool(channelName);
                        } else {
                            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.destroy();
                        }
                        if (eventListener != null) {
                            eventListener.onAdFailed(new ItemInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1705386683301L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    found = current;
                }
                // Merging happens only when the slot will not intercept found, the same test that
                // decides showing below.
                if (adSlot != null && !adSlot.shouldIntercept(null, found)) {
                    AdLoaderMerger.merge(found, current, fallback);
                }
            }

            if (adSlot != null && !adSlot.shouldIntercept(null, found)) {
                // A copy carrying this chain's context, slot, reporter, adKey and listener is
                // shown, not found itself, and the copy is linked to this chain.
                AdLoader loader = found.copyWith(context, getAdSlot(), reporter, adKey, eventListener);
                loader.setChain(this);
                loader.show(activity, index);
            } else {
                // An intercepted or slot-less load is only reported, not shown.
                reportLoad(found);
            }
        } else {
            AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), hasPriority);
            filled = false;
            ItemInfo failItem;
            // Nothing to show: code 509 when the slot reports ready for adKey, otherwise 500.
            if (getAdSlot().isSlotReady(adKey)) {
                failItem = new ItemInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                failItem = new ItemInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            dispatchEvent(failItem);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683301L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        AdLoader current = getLoaderNow();
        if (current != null) {
            // True when the head is neither used, loaded nor primary, or when it has neither
            // failed nor expired. For example, a loaded head that has not failed or expired
            // returns true through the second clause; a used head that failed fails both clauses
            // and falls through to replacement.
            if (!(current.isUsed() || current.isLoaded() || current.isPrimary()) ||
                    !(current.isLoadFailed() || CachedAd.checkExpired(current))) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683301L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The stale head is swapped for the first loader of the same primary flag, and the
            // check repeats on the new head.
            AdLoader nextLoader = getFirstLoader(current.isPrimary());
            if (nextLoader != null) {
                AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDescription(), hasPriority);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(current);
                prependLoader(nextLoader);
                boolean result = canRequest();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683301L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // False when the head is stale and there is no loader to replace it.
            return false;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False when the chain has no head at all.
        return false;
    }
}
