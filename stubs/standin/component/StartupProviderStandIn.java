// A stand-in for the maker's startup module, which serves IStartupProvider (ComponentManager.getStartupProvider()) in
// the maker's app; not rebuilt: init starts nothing.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IStartupProvider;
import android.app.Application;

@Route(path = "/standin/startup_provider")
public class StartupProviderStandIn implements IStartupProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
    }
}
