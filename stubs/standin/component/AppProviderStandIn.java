// A stand-in for the maker's app module, which serves IAppProvider (ComponentManager.getAppProvider()) in the maker's
// app; not rebuilt: it gives no channel of its own (null), so the callers use ChannelManager's.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAppProvider;

@Route(path = "/standin/app_provider")
public class AppProviderStandIn implements IAppProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getChannel() {
        return null;
    }
}
