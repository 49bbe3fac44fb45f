/*
 * Declares an ad candidate pipeline. loadAds delivers candidates through a callback, while the
 * other list methods take and return candidate lists, so implementations can chain loading, eCPM
 * ranking and sorting.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface ProductListRepository {

    void setLogTags(String tag, String prefix);

    void loadAds(AdCallback<List<AdCandidate>> callback);

    List<AdCandidate> loadAdList(List<AdCandidate> products);

    List<AdCandidate> assignEcpmRanks(List<AdCandidate> products);

    List<AdCandidate> sortAds(List<AdCandidate> products, Comparator<AdCandidate> comparator);

    List<AdCandidate> buildAdItems();

    void setPositionConfig(PositionConfigBean positionConfigBean);

}
