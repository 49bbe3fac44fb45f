/*
 * Base for modules that keep the Application passed at construction and do their setup in init.
 */
package unnamed;

import android.app.Application;

public abstract class BaseApplicationModule {

    public Application application;

    public BaseApplicationModule(Application app) {
        this.application = app;
    }

    public abstract void init();
}
