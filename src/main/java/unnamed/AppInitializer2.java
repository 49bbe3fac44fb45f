package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer2 extends ComponentInitializer {
    public AppInitializer2(Application application) {
        super(application);
    }
    @Override
    public void init() {
        new RestartOnCrash().installHandler();
        super.init();
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.enabled = false;
        activityConfig.active = FeatureFlags.getToastShown();
        ComponentManager.Companion.getInstance().getActivityProvider().updateConfig(activityConfig);
    }

}
