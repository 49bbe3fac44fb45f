/*
 * ARouter-registered component that forwards two app-level calls to SDK singletons: preload goes
 * to AdPreLoader and flush to AdConfigManager2, while init does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAdLoaderProvider;

/**
 * The ad loading as the app's components see it ({@link com.syvetor.basis.componentprovider.ComponentManager}'s ad
 * loader provider): preload starts the preloading of the configured positions, flush sends the remote config fetch
 * the SDK's config manager held back at launch.
 */
@Route(path = "/ad/loader_provider")
public class AdLoaderProvider implements IAdLoaderProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void preload(Application application) {
        // The application argument is not passed on.
        AdPreLoader.getInstance().requestPreLoad();
    }

    @Override
    public void flush() {
        AdConfigManager2.getInstance().flushPendingLoad();
    }
}
