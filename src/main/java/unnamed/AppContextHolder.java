package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static Application application;

    public static Context getAppContext() {
        long currentTimeMillis = System.currentTimeMillis();
        if (application == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1705386683569L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        Context applicationContext = application.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683569L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static void init(Application app) {
        long currentTimeMillis = System.currentTimeMillis();
        application = app;
        StoragePaths.StorageDirs storageDirs = null;
        storageDirs.refreshRoots(app);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683569L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
