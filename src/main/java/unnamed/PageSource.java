package unnamed;

import java.util.List;

public interface PageSource<K, A> {

    AbstractListSource<K, A> getSource();

    List<Keyframe<K>> getItems();

    boolean isReady();
}
