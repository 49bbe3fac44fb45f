// A stand-in for the maker's launch module, which serves ILaunchProvider (ComponentManager.getLaunchProvider()) in
// the maker's app; not rebuilt: the launch prompt is never shown and opening the app does nothing more than the app's
// own code does.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.ILaunchProvider;

@Route(path = "/standin/launch_provider")
public class LaunchProviderStandIn implements ILaunchProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void showPrompt() {
    }

    @Override
    public void openApp() {
    }
}
