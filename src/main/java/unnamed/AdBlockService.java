/*
 * Looked up by its route path. Every call reads SessionGuard again, so the answer follows the
 * session state at that moment.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAdBlockService;

/**
 * Whether an ad position may load or show ({@link com.syvetor.basis.componentprovider.ComponentManager}'s ad block
 * service, asked by AdSlotController): no position does while SessionGuard keeps the app unusable or logged out.
 */
@Route(path = "/ad/block")
public class AdBlockService implements IAdBlockService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isBlocked(String adKey) {
        // adKey is ignored, so every position gets the same answer at any given moment.
        return SessionGuard.getInstance().isBlocked();
    }
}
