/*
 * Holds one process-wide Application in a static field: init stores it and getAppContext hands out
 * its application context, so init must run before any getAppContext call. Each method also times
 * its own body in milliseconds and prints the elapsed value with a decoded suffix only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static Application application;

    public static Context getAppContext() {
        long startTime = System.currentTimeMillis();
        // Before init, or after init(null), this throws IllegalStateException instead of returning
        // null.
        if (application == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683569L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        Context applicationContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683569L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static void init(Application app) {
        long startTime = System.currentTimeMillis();
        // Assigned before the later steps of init, so the field is already set by the time they
        // run.
        application = app;
        StoragePaths.StorageDirs storageDirs = null;
        storageDirs.refreshRoots(app);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683569L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
