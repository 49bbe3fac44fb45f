/*
 * Runs app start-up: installs a restart-on-crash handler, runs the base initialisation, then fills
 * activityConfig and hands it to the component manager's activity provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer2 extends ComponentInitializer {
    /** The start's config, made in init; App starts AppInitializer with it. */
    public final ActivityConfig activityConfig = new ActivityConfig();

    public AppInitializer2(Application application) {
        super(application);
    }
    @Override
    public void init() {
        // Installed before super.init() so it is already in place while the base setup runs.
        new RestartOnCrash().installHandler();
        super.init();
        activityConfig.enabled = false;
        activityConfig.active = FeatureFlags.getToastShown();
        ComponentManager.Companion.getInstance().getActivityProvider().updateConfig(activityConfig);
    }

}
