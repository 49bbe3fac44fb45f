// A stand-in for the maker's component module, which serves IModuleProvider (ComponentManager.getProvider()) in the
// maker's app; not rebuilt: initialize starts nothing, the component is not supported here, and it has no debug panel
// page (null).
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IModuleProvider;
import com.talratra.guang.debugtools.model.DebugModel;

@Route(path = "/standin/module_provider")
public class ModuleProviderStandIn implements IModuleProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public DebugModel getDebugModel() {
        return null;
    }
}
