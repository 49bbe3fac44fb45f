package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdManager2 {

    void onAdResult(AdLoader loader, boolean requestResult);

    void loadAdList(List<AdCandidate> candidates);

    String getAdId(AdLoader loader);

    boolean hasAd();

    void destroy();

    void onAdStart();

    void onAdFinish(AdLoader bestLoader, boolean is_reward);

    boolean isSameAd(AdLoader otherLoader, AdLoader bestLoader);

    void reportError(String error_msg);

    boolean isAdReady(AdLoader loader);

    void onAdReload();

    void onAdCache();

    void showAd(AdLoader mAdLoader, int index);

    void reportEvent(String eventName, String adId, String errorMessage);
}
