// A stand-in for the maker's app-info module, which serves IAppInfoProvider (ComponentManager.getAppInfoProvider())
// in the maker's app; not rebuilt: it has no app id to give (null).
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAppInfoProvider;

@Route(path = "/standin/app_info_provider")
public class AppInfoProviderStandIn implements IAppInfoProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getAppId() {
        return null;
    }
}
