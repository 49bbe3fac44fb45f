// A stand-in for the maker's push module (IPushService, which AccountManager2 looks up and keeps): the interface
// has no members and nothing here pushes.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.push.IPushService;

@Route(path = "/standin/push_service")
public class PushServiceStandIn implements IPushService {

    @Override
    public void init(Context context) {
    }
}
