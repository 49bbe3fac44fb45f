/*
 * Declares the operations for driving a set of ad loaders: queuing loaders or candidates, starting
 * and cancelling a load, judging which loader ranks higher, reporting the chosen result and
 * status, and resetting or destroying the manager.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdManager2 {

    void enqueue(AdLoader loader, boolean requestResult);

    void setLoadQueue(List<AdCandidate> candidates);

    String getStatusText(AdLoader loader);

    boolean isCancelled();

    void destroy();

    void startLoad();

    void onLoadFinished(AdLoader bestLoader, boolean is_reward);

    boolean isHigherPriority(AdLoader otherLoader, AdLoader bestLoader);

    void setAdPlaceId(String error_msg);

    boolean tryLoad(AdLoader loader);

    void reset();

    void cancel();

    void onLoaderEvent(AdLoader mAdLoader, int index);

    void init(String eventName, String adId, String errorMessage);
}
