/*
 * Stores the Application handed to setApplication and returns that same object both as the
 * application and as the Context; a subclass overriding setApplication must call super, or both
 * getters return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseAppDelegate implements AppDelegate {

    public Application application;

    @Override
    public final Application getApplication() {
        return application;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        this.application = application;
    }


    @Override
    public final Context getContext() {
        return application;
    }
}
