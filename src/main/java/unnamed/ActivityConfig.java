/*
 * Plain mutable holder with public fields and no logic: an Activity subclass, a NavigationMode and
 * two boolean flags.
 */
package unnamed;

import android.app.Activity;

public class ActivityConfig {

    public boolean active;
    public NavigationMode settings;
    public Class<? extends Activity> activityClass;

    public boolean enabled;
}
