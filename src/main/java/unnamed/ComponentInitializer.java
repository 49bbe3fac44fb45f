/*
 * Application module whose init step fetches the shared ComponentManager instance and initializes
 * its provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentInitializer extends BaseApplicationModule {
    public ComponentInitializer(Application context) {
        super(context);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance().getProvider().initialize();
    }
}
