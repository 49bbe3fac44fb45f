// A stand-in for the maker's data module, which serves IDataProvider (ComponentManager.getDataProvider()) in the
// maker's app; not rebuilt: refresh fetches nothing.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IDataProvider;

@Route(path = "/standin/data_provider")
public class DataProviderStandIn implements IDataProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void refresh() {
    }
}
