/*
 * Chooses which ad loader in a waterfall chain shows an ad and falls back when the chosen one
 * cannot be used. showAd hands off to the static showWithFallback, which takes the chain's head
 * loader and tests it. A disabled or expired head is replaced by the best pending loader or the
 * next queued one. Otherwise the head may be swapped for an alternative, depending on cache state
 * and cacheEnabled, and then either a copy of it is shown or its load is reported. canRequest runs
 * a lighter version of the same head check. All state lives in inherited fields (pendingLoaders,
 * filled, logBuilder, nextChain) that are changed in place, so the order of the removeLoader,
 * prependLoader and putLoader calls decides what the chain holds next.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class WaterfallAdShower extends AdWaterfallLoader {

  public WaterfallAdShower(CacheConfig2 config2) {
    // adKey and groupName are read after super(config2), so slotId is built from whatever the
    // superclass constructor left in them.
    super(config2);
    slotId = StringDecoder.decode(new byte[]{}, new byte[]{})
        + adKey
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + config2.getPath()
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + groupName
        + StringDecoder.decode(new byte[]{}, new byte[]{})
    ;
  }

  /**
   * A swap that succeeds can call loader.showAd again, which comes back here with the replacement
   * at the head, so one call may run this method more than once.
   */
  public static void showWithFallback(AdWaterfallLoader loader, Activity activity, int serialNum) {
    long startTime = System.currentTimeMillis();
    AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

    // best is computed from pendingLoaders before anything is removed, so it can be a loader other
    // than poll.
    AdLoader poll = loader.pollLoader(true);
    AdLoader best = pickBestLoader(loader.pendingLoaders);

    if (loader.pendingLoaders.size() > 0) {
      // The pool dispatch happens whenever pending loaders exist, before the head is even checked.
      loader.getAdSlot().dispatchToPool(loader.channelName);
    }

    if (poll == null) {
      // Only the first element of the selected pair is used. On success filled is set and the
      // loader is prepended, so later removeLoader and detachLoader calls find it at the head.
      AdLoader[] selected = AdLoaderSelector.selectBestLoaderPair(loader.groupName, loader.adSlot,null, true, false);
      if (selected.length > 0) {
        poll = selected[0];
      }
      if (poll != null) {
        loader.filled = true;
        loader.prependLoader(poll);
      } else {
        AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    if (poll != null) {
      poll.setChain(loader);
      AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

      boolean disable = poll.isDisabled();
      boolean expired = CachedAd.checkExpired(poll);
      if (disable || expired) {
        String code;
        // When a loader is both disabled and expired, the disabled code is the one reported.
        if (disable) {
          code = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
          code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfoSimple(loader.logTag, loader.slotId + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + poll.getLoaderName());

        if (best != null) {
          // The pending candidate leaves pendingLoaders before it is prepended, so it cannot be
          // chosen a second time.
          loader.pendingLoaders.remove(best);
          AppLogger.logInfo(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName(), loader.hasPriority);
        } else {
          loader.removeLoader(poll);
          // Without a pending candidate, poll is removed first and the queue is asked again using
          // poll's persistence. Getting poll itself back counts as having no replacement.
          best = loader.pollLoader(poll.isPersistent(), true);
          if (best == poll) {
            best = null;
          }
          if (best != null) {
            AppLogger.logInfo(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName(), loader.hasPriority);
          }
        }

        if (best != null) {
          AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName());
          loader.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          loader.detachLoader(poll, false);
          loader.prependLoader(best);
          // The recursive showAd re-runs every check on best, so a replacement that is itself
          // disabled or expired is replaced in turn.
          loader.showAd(activity, serialNum);
        } else {
          AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
          // With no replacement the head is marked failed and the listener gets error 503 carrying
          // the same disabled or expired code.
          poll.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
          if (loader.eventListener != null) {
            loader.eventListener.onError(new ItemInfo(503, code));
          }
        }
        // The elapsed time since startTime is printed only when it exceeds the fixed constant. The
        // same check is repeated before each return below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683305L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning here means poll is never shown once it was found disabled or expired.
        return;

      } else {
        AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + poll.getLoaderName());
        // cacheValid is computed once and passed to both findLoader and getLoaders.
        boolean cacheValid = AdCacheManager3.isCached(poll);
        if (!loader.cacheEnabled) {
          // With caching off, at most one alternative loader is looked up to take poll's place.
          AdLoader two = loader.findLoader(poll, cacheValid);
          if (two != null) {
            loader.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            loader.removeLoader(poll);
            loader.prependLoader(two);
            // A non-cached poll that has been displaced is put back into the channel pool and
            // dispatched instead of being dropped.
            if (!poll.isCached()) {
              loader.putLoader(loader.channelName, poll);
              loader.getAdSlot().dispatchToPool(loader.channelName);
            }
            AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + two.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poll.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            poll = two;
          } else if (AdCacheManager3.isCacheValid(poll)) {
            // No alternative exists but poll's cache is valid: the show is aborted with error
            // -500, event code 1 is reported and filled is cleared. A non-cached poll goes back to
            // the pool, while a cached one is released.
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logWarn(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter.reportEventWithCode(poll.getPositionId(), 1);

            if (!poll.isCached()) {
              loader.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
              loader.removeLoader(poll);
              loader.putLoader(loader.channelName, poll);
              loader.getAdSlot().dispatchToPool(loader.channelName);
            } else {
              AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
              poll.release();
            }
            loader.filled = false;
            if (loader.eventListener != null) {
              loader.eventListener.onError(new ItemInfo(-500, reason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683305L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
          }
          else {
            // Neither condition held, so poll itself goes on to be shown below.
            AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
        else {
          // original keeps the head because poll may be reassigned. getLoaders returns a pair:
          // index 0 is the replacement and index 1 is later passed to the merge.
          AdLoader original = poll;
          AdLoader[] two = loader.getLoaders(poll, cacheValid);
          AdLoader one = two[0];
          AdLoader three = two[1];

          if (one != null) {
            // Unlike the caching-off branch, a cached poll is released before the swap, and event
            // code 1 is reported even when the swap succeeds.
            if (poll.isCached()) {
              poll.release();
            }
            loader.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.removeLoader(poll);
            loader.prependLoader(one);
            if (!poll.isCached()) {
              loader.putLoader(loader.channelName, poll);
              loader.getAdSlot().dispatchToPool(loader.channelName);
            }
            if (AdCacheManager3.isCacheValid(poll)) {
              EventReporter.reportEventWithCode(poll.getPositionId(), 1);
            }
            AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + one.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poll.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            poll = one;
          } else if (AdCacheManager3.isCacheValid(poll)) {
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logWarn(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter.reportEventWithCode(poll.getPositionId(), 1);
            if (!poll.isCached()) {
              loader.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
              loader.removeLoader(poll);
              loader.putLoader(loader.channelName, poll);
              loader.getAdSlot().dispatchToPool(loader.channelName);
            } else {
              AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
              poll.release();
            }
            loader.filled = false;
            if (loader.eventListener != null) {
              loader.eventListener.onError(new ItemInfo(-500, reason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683306L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
          } else {
            AppLogger.logDebug(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          if (loader.getAdSlot() != null) {
            // The merge of the new head, the original head and the second loader runs only when
            // the slot does not intercept. Interception is then checked again below before
            // showing.
            boolean hasNo = loader.getAdSlot().shouldIntercept(null, poll);
            if (!hasNo) {
              AdLoaderMerger.merge(poll, original, three);
            }
          }
        }

        if (loader.getAdSlot() != null) {
          boolean hasNo = loader.getAdSlot().shouldIntercept(null, poll);
          if (!hasNo) {
            // A copy bound to this loader's context, slot, reporter, adKey and listener is what
            // gets shown, not poll itself. The copy is attached to this chain before show.
            AdLoader mly = poll.copyWith(loader.context, loader.getAdSlot(), loader.reporter, loader.adKey, loader.eventListener);
            mly.setChain(loader);
            mly.show(activity, serialNum);
          } else {
            // When the slot intercepts, or there is no slot, the head is only reported as loaded
            // and nothing is shown.
            loader.reportLoad(poll);
          }
        } else {
          loader.reportLoad(poll);
        }
      }

    } else {
      // With no head at all, the next chain gets the request. When there is no next chain, the
      // error is 500, or 509 when the slot reports ready for adKey.
      if (loader.nextChain != null) {
        AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.nextChain.showAd(activity, serialNum);
      } else {
        AppLogger.logInfoSimple(loader.logTag, loader.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.filled = false;
        int code = 500;
        String err = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (loader.getAdSlot().isSlotReady(loader.adKey)) {
          code = 509;
          err = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (loader.eventListener != null) loader.eventListener.onError(new ItemInfo(code, err));
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683306L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  // Highest priority wins; ties go to the higher price, then to the later timestamp.
  private static AdLoader pickBestLoader(List<AdLoader> list) {
    long startTime = System.currentTimeMillis();
    AdLoader loader = null;
    // Example: priorities 2, 3, 3 with prices 5, 1, 4 give the third entry, since priority 3 beats
    // 2 and then price 4 beats 1. Equal timestamps keep the earlier entry because the comparison
    // is strict, and an empty list returns null.
    for (AdLoader l : list) {
      boolean flag = false;
      if (loader == null) {
        flag = true;
      } else if (loader.getPriority() == l.getPriority()) {
        if (loader.getPrice() == l.getPrice()) {
          flag = loader.getTimestamp() < l.getTimestamp();
        } else {
          flag = loader.getPrice() < l.getPrice();
        }
      } else {
        flag = loader.getPriority() < l.getPriority();
      }

      if (flag) loader = l;
    }


    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683306L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }

  /**
   * All selection work is delegated, and showWithFallback may call back into this method after a
   * swap.
   */
  @Override
  public void showAd(Activity activity, int serialNum) {
    long startTime = System.currentTimeMillis();

    showWithFallback(this, activity, serialNum);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683306L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean canRequest() {
    long startTime = System.currentTimeMillis();

    // The result is true when a usable head exists. A disabled head that is not cached, closed or
    // persistent still yields true here.
    AdLoader poll = pollLoader(true);
    if (poll != null) {
      // A cached, closed or persistent loader that is disabled or expired is replaced by the next one.
      if ((poll.isCached() || poll.isClosed() || poll.isPersistent()) &&(
          poll.isDisabled() || CachedAd.checkExpired(poll)
      )) {
        // The replacement is fetched using the old head's persistence. When none exists the answer
        // is false, and nextChain is not consulted.
        AdLoader two = getFirstLoader(poll.isPersistent());
        if (two != null) {
          AppLogger.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + two.getLoaderName(), hasPriority);
          logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          removeLoader(poll);
          prependLoader(two);
          // The recursion re-checks with the replacement at the head. It stops when a head passes
          // the check or getFirstLoader returns null.
          boolean value = canRequest();
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1705386683305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return value;
        } else {
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1705386683305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return false;
        }
      } else {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683305L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
      }
    } else if (nextChain != null) {
      // With an empty chain, the answer comes from the next chain, or is false when there is none.
      boolean value = nextChain.canRequest();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683305L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return value;
    } else {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683305L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }

  }

}
