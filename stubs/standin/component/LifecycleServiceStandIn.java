// A stand-in for the maker's lifecycle module, which serves ILifecycleService
// (ComponentManager.getLifecycleService()) in the maker's app; not rebuilt: it does not turn the return page off, and
// does nothing when the app comes to the front or goes to the back.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.ILifecycleService;

@Route(path = "/standin/lifecycle_service")
public class LifecycleServiceStandIn implements ILifecycleService {
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isReturnPageDisabled() {
        return false;
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }
}
