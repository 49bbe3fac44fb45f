/*
 * Runs ad requests on one background thread and tracks in-flight requests per unit id, reporting
 * the outcome through the callback. A cacheable request becomes the lead for its id in adsByKey,
 * and later requests for that id get true. Non-cacheable requests are queued behind an existing
 * lead, or else tracked in pendingKeys until they finish. Listeners added to each request clear
 * this bookkeeping when it loads or fails.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoadManager3 {
  /**
   * Maps each unit id to a map whose key is the lead request and whose value lists the requests
   * queued behind it. The lead's listeners cancel that list.
   */
  private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adsByKey = new ConcurrentHashMap<>();
  /**
   * Unit ids of non-cacheable requests still loading; a cacheable request for one of these ids
   * gets true without being registered.
   */
  private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();
  /**
   * One thread runs every loadAd, so the check-then-register steps below never interleave with
   * each other.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static AdLoadManager3 getInstance() {
    return AdLoadManagerHolder.getInstance();
  }

  public void requestAd(AdManager4 adManager, AdCallbackWrapper<Boolean> callback) {
    // The task runs later on the executor thread, so the callback is never invoked on the caller's
    // thread during requestAd.
    Runnable task = () -> loadAd(adManager, callback);  // 创建lambda表达式
    executor.execute(task);  // 执行任务
  }

  private void loadAd(AdManager4 adManager, AdCallbackWrapper<Boolean> callback) {
    final String key = adManager.getUnitId();
    // A null or empty unit id gives false, and nothing is registered.
    if (TextUtils.isEmpty(key)) {
      callback.onResult(false);
      return;
    }
    AdKey adKey = new AdKey();
    adKey.setRequest(adManager);
    if (adManager.isCacheable()) {
      if (pendingKeys.contains(key)) {
        StringDecoder.decode(new byte[]{},
            new byte[]{});
        String message = adManager.getUnitId() + StringDecoder.decode(new byte[]{},
            new byte[]{});
        callback.onResult(true);
        return;
      }
      ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adList;
      if (adsByKey.containsKey(key)) {
        adList = adsByKey.get(key);
        if (adList == null) {
          adList = new ConcurrentHashMap<>();
        }
      } else {
        adList = new ConcurrentHashMap<>();
        adsByKey.put(key, adList);
      }
      // An existing entry means a lead for this id is in flight, so this caller gets true and its
      // own request is not tracked.
      if (!adList.isEmpty()) {
        callback.onResult(true);
        return;
      }
      adList.put(adKey, new CopyOnWriteArrayList<>());
      // Whether the lead loads or fails, every request queued under it is cancelled and the id's
      // entry is removed, so the next cacheable request can become the lead.
      adKey.getRequest().addListener(new AdCallback(adManager) {

        @Override
        public void onAdFailed(String message) {
          StringDecoder.decode(new byte[]{},
              new byte[]{});
          String key = adManager.getUnitId() + StringDecoder.decode(new byte[]{},
              new byte[]{});
          List<AdKey> objects = findAdsFor(adManager);
          if (objects == null) return;
          for (AdKey result : objects) {
            result.getRequest().cancel();
          }
          adsByKey.remove(adManager.getUnitId());
        }

        @Override
        public void onAdLoaded() {
          StringDecoder.decode(new byte[]{},
              new byte[]{});
          String key = adManager.getUnitId() + StringDecoder.decode(new byte[]{},
              new byte[]{});
          List<AdKey> objects = findAdsFor(adManager);
          if (objects == null) return;
          for (AdKey result : objects) {
            result.getRequest().cancel();
          }
          adsByKey.remove(adManager.getUnitId());
        }
      });
      // False is reported once this request has become the lead for its id.
      callback.onResult(false);
      return;
    }
    if (adsByKey.containsKey(key)) {
      ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adList = adsByKey.get(key);
      if (adList != null && !adList.isEmpty()) {
        // Only the first lead found is used: the new request is appended to its queue and the
        // callback gets true.
        for (AdKey mercuryAdKey : adList.keySet()) {
          CopyOnWriteArrayList<AdKey> adKeys = adList.get(mercuryAdKey);
          if (adKeys == null) {
            adKeys = new CopyOnWriteArrayList<>();
            adList.put(mercuryAdKey, adKeys);
          }
          adKeys.add(adKey);
          callback.onResult(true);
          return;
        }
      }
    }
    // With no lead to join, the id stays in pendingKeys until this request loads or fails.
    // remove(Object) drops only one occurrence, so an id added twice needs two finishes to
    // disappear.
    adKey.getRequest().addListener(new AdCallback(adManager) {

      @Override
      public void onAdLoaded() {
        pendingKeys.remove(key);
      }

      @Override
      public void onAdFailed(String message) {
        pendingKeys.remove(key);
      }
    });
    pendingKeys.add(key);
    callback.onResult(false);
  }

  /**
   * Returns the queue of the first lead under the unit id. Returns null if the id is null, absent
   * or has no entry with a list.
   */
  private List<AdKey> findAdsFor(AdManager4 adManager) {
    String key = adManager.getUnitId();
    if (key == null) {
      return null;
    } else if (adsByKey.containsKey(key)) {
      ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adList = adsByKey.get(key);
      if (adList != null && !adList.isEmpty()) {
        for (AdKey mercuryAdKey : adList.keySet()) {
          CopyOnWriteArrayList<AdKey> adKeys = adList.get(mercuryAdKey);
          if (adKeys != null) {
            return adKeys;
          }
        }
      }
    }
    return null;
  }

  public static class AdCallback extends TimingAdListener {
    public final AdManager4 request;

    public AdCallback(AdManager4 request) {
      this.request = request;
    }
  }

  /**
   * Equality and hash come from the wrapped request, so two keys for the same request are one map
   * key. The request must be set before a key is hashed, because hashCode dereferences it.
   */
  public static class AdKey {
    private AdManager4 request;

    private AdKey() {}

    public AdManager4 getRequest() {
      return request;
    }

    public AdManager4 setRequest(AdManager4 request) {
      this.request = request;
      return request;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AdKey)) return false;
      AdKey adKey = (AdKey) o;
      return request.equals(adKey.request);
    }

    @Override
    public int hashCode() {
      return request.hashCode();
    }
  }

  /**
   * Builds the single manager eagerly when the holder class loads.
   */
  public static class AdLoadManagerHolder {
    private static final AdLoadManager3 instance = new AdLoadManager3();

    private AdLoadManagerHolder() {}

    public static AdLoadManager3 getInstance() {
      return instance;
    }
  }
}
