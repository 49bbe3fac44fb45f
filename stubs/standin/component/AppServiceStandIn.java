// A stand-in for the maker's app module, which serves IAppService (ComponentManager.getAppService()) in the maker's
// app; not rebuilt: it has no ids and no launch activity name of its own (null).
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAppService;

@Route(path = "/standin/app_service")
public class AppServiceStandIn implements IAppService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getProviderId() {
        return null;
    }

    @Override
    public String getPrimaryId() {
        return null;
    }

    @Override
    public String getLaunchActivityName() {
        return null;
    }
}
