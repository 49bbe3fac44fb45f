// A stand-in for the maker's config module, which serves IConfigProvider (ComponentManager.getConfigProvider()) in
// the maker's app; not rebuilt: it overrides no flag (null: SettingsStore decides from its own store), has no channel
// or ad channel of its own (null: the callers use ChannelManager's, and no ad prompt), syncs nothing.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IConfigProvider;

@Route(path = "/standin/config_provider")
public class ConfigProviderStandIn implements IConfigProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Boolean getFlagOverride() {
        return null;
    }

    @Override
    public void notifyConfigChanged() {
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getAdChannel() {
        return null;
    }

    @Override
    public void syncData() {
    }
}
