// A stand-in for the maker's activity module, which serves IActivityProvider (ComponentManager.getActivityProvider())
// in the maker's app; not rebuilt: it keeps the config it is given and does nothing with it.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IActivityProvider;

import unnamed.ActivityConfig;

@Route(path = "/standin/activity_provider")
public class ActivityProviderStandIn implements IActivityProvider {
    public ActivityConfig config;

    @Override
    public void init(Context context) {
    }

    @Override
    public void updateConfig(ActivityConfig config) {
        this.config = config;
    }
}
