/*
 * Base class for loader factories. A subclass registers one LoaderConstructor per ad type with
 * put, and createLoader looks up the position item's ad type and calls the matching constructor
 * with every argument unchanged. When no constructor matches, createLoader returns null, and
 * callers must handle that.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * A network's loader factory by ad type: each ad type the network serves names the adapter that loads it
 * ({@link #put}); a type it does not serve, or no position item, gives no loader.
 * Ad types as Kuaishou's (AdLoaderFactory5): 1 native self-rendered, 2 splash, 3 Draw video, 4 interstitial,
 * 5 full-screen video, 6 banner, 7 express feed, 9 reward video, 10 full-screen video (the other kind), 11 native
 * interstitial.
 */
public abstract class AdTypeLoaderFactory implements AdLoaderFactory {

    /** A network adapter's constructor. */
    protected interface LoaderConstructor {
        AdLoader create(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionItem,
                        AdListener listener, NativeAdState nativeAdState, String tag);
    }

    /**
     * Keyed by ad type. Calling put again with the same type replaces the earlier constructor.
     */
    private final Map<Integer, LoaderConstructor> loaders = new HashMap<>();

    protected void put(int adType, LoaderConstructor constructor) {
        loaders.put(adType, constructor);
    }

    @Override
    public AdLoader createLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem positionItem,
                                 AdListener listener, NativeAdState nativeAdState, String tag) {
        // A null item maps to -1, so the lookup finds nothing unless a subclass registered a
        // constructor under -1.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        LoaderConstructor constructor = loaders.get(adType);
        return constructor != null ? constructor.create(context, initializer, positionItem, listener, nativeAdState, tag) : null;
    }
}
