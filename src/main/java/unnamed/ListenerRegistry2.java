/*
 * Singleton front that passes listener registration and removal to PositionPoolManager's shared
 * instance and item lookups to AdLoaderSelector's cached items for an ad place and position index.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry2 {

    public static ListenerRegistry2 getInstance() {
        return Holder.getInstance();
    }

    public boolean unregister(ListenerHandle<AdLoaderInfo> handle) {
        return PositionPoolManager.getShared().removeListener(handle);
    }

    public List<AdLoaderInfo> queryItems(@NonNull String __adPlaceDesc, int __positionIndex) {
        return AdLoaderSelector.getCachedAdItems(__adPlaceDesc, __positionIndex);
    }

    public void register(ListenerHandle<AdLoaderInfo> handle) {
        PositionPoolManager.getShared().addListener(handle);
    }

    /**
     * The instance is built when Holder is first loaded, which the JVM performs once and
     * thread-safely, so no locking is needed.
     */
    public static final class Holder {

        private static final ListenerRegistry2 instance = new ListenerRegistry2();

        private Holder() {
        }

        public static ListenerRegistry2 getInstance() {
            return instance;
        }
    }

    private final List<ListenerHandle<AdLoaderInfo>> listeners = new ArrayList<>();

}
