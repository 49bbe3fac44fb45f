/*
 * Single shared object that, when handed a JSON payload, records two analytics events and ignores
 * the payload's contents. The instance is held by the nested holder class, so it is built when
 * that class is first used, normally through getInstance. Class initialization ensures only one
 * instance exists across threads.
 */
package unnamed;

import org.json.JSONObject;

public class ModuleProvider implements JsonCallback2 {

    private ModuleProvider() {
        // Prevents outside from using the constructor.
    }

    public static ModuleProvider getInstance() {
        return ModuleProvider.InstanceHolder.get();
    }

    public static class InstanceHolder {
        private static final ModuleProvider instance = new ModuleProvider();
        private InstanceHolder() {
            // Prevents outside from using the constructor.
        }

        public static ModuleProvider get() {
            return instance;
        }
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        AnalyticsTracker.trackDesktopLaunch();
        AnalyticsTracker.trackHomePage();
    }
}
