/*
 * Holds one lazily created ApplicationHolder per process through double-checked locking.
 * getApplication hands back the running Application from AppHelper without touching that instance.
 * Every method also times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ApplicationHolder {

    /**
     * Volatile so that a thread seeing it non-null in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile ApplicationHolder instance;

    private ApplicationHolder(Context context) {
    }

    public static ApplicationHolder getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        ApplicationHolder result;
        // The first check avoids locking once the instance exists. The second, under the lock,
        // stops two racing threads from each building one. The context matters only on the first
        // call.
        if (instance == null) {
            synchronized (ApplicationHolder.class) {
                try {
                    if (instance == null) {
                        instance = new ApplicationHolder(context);
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1705386683157L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                result = instance;
            }
        } else {
            result = instance;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683157L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordEvent(String str) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683157L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportElapsed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683157L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // the form a caller uses: the running application
    public static android.app.Application getApplication() {
        return AppHelper.getApplication();
    }
}
