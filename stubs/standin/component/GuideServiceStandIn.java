// A stand-in for the maker's guide module (IGuideService: StepMainBusinessService asks it for the guide shown over
// the system's overlay-permission page before sending the user there); not rebuilt: it shows nothing.
package standin.component;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IGuideService;

@Route(path = "/standin/guide")
public class GuideServiceStandIn implements IGuideService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void showOverlayGuide(Activity activity) {
    }
}
