/*
 * A static shortcut that forwards to AppHelper.getApplication, with no caching or checks of its
 * own.
 */
package unnamed;

import android.app.Application;

/**
 * The running application, as {@link AppHelper} holds it.
 */
public class AppContext {
    public static Application getApplication() {
        return AppHelper.getApplication();
    }
}
