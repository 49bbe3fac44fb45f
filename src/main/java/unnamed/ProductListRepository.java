package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface ProductListRepository {

    void saveValue(String key, String value);

    void fetchProducts(AdCallback<List<AdCandidate>> callback);

    List<AdCandidate> applyFilter(List<AdCandidate> products);

    List<AdCandidate> removeDuplicates(List<AdCandidate> products);

    List<AdCandidate> sortProducts(List<AdCandidate> products, Comparator<AdCandidate> comparator);

    List<AdCandidate> getProducts();

    void setPositionConfig(PositionConfigBean positionConfigBean);

}
