// A stand-in for the maker's event module, which serves IEventProvider (ComponentManager.getEventProvider()) in the
// maker's app; not rebuilt: prefetch fetches nothing.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IEventProvider;

@Route(path = "/standin/event_provider")
public class EventProviderStandIn implements IEventProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void prefetch() {
    }
}
