// A stand-in for the maker's push module, which serves IPushProvider (ComponentManager.getPushProvider()) in the
// maker's app; not rebuilt: init registers for no push.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IPushProvider;
import android.app.Application;

@Route(path = "/standin/push_provider")
public class PushProviderStandIn implements IPushProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
    }
}
