// A stand-in for the maker's status module, which serves IStatusProvider (ComponentManager.getStatusProvider()) in
// the maker's app; not rebuilt: checkStatus checks nothing.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IStatusProvider;

@Route(path = "/standin/status_provider")
public class StatusProviderStandIn implements IStatusProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void checkStatus() {
    }
}
