// A stand-in for the maker's info module, which serves IInfoProvider (ComponentManager.getInfoProvider()) in the
// maker's app; not rebuilt: it has no value to give (null).
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IInfoProvider;

@Route(path = "/standin/info_provider")
public class InfoProviderStandIn implements IInfoProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getInfoValue() {
        return null;
    }
}
