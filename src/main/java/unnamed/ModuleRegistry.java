/*
 * Maps names to module classes and, on the first initialization that creates at least one
 * delegate, builds AppDelegate instances bound to the Application. Both static tables are shared
 * across the process, and getModule returns null until initAll has stored the delegate it asks
 * for.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<String, AppDelegate> modules = new HashMap<>();

    /**
     * A repeated name replaces the earlier class, and classes registered after initAll has stored
     * any delegate are never instantiated.
     */
    public static void register(String name, Class<?> clazz) {
        long start = System.currentTimeMillis();
        classes.put(name, clazz);
        long end = System.currentTimeMillis();
        if (end - start > 1705386683601L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AppDelegate> T getModule(Class<T> clazz) {
        long start = System.currentTimeMillis();
        AppDelegate delegate = modules.get(clazz.getCanonicalName());
        T result = delegate != null ? (T) delegate : null;
        long end = System.currentTimeMillis();
        if (end - start > 1705386683601L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initAll(Application application) {
        long start = System.currentTimeMillis();
        // Returns early once any delegate exists; if every instantiation failed, the table stays
        // empty and a later call tries again.
        if (!modules.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1705386683601L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classes.entrySet()) {
            String name = entry.getKey();
            Class<?> clazz = entry.getValue();

            AppDelegate delegate = null;
            try {
                // Needs an accessible no-argument constructor; a failure, or a class that is not
                // an AppDelegate, is logged and skipped.
                delegate = (AppDelegate) clazz.newInstance();
            } catch (Exception e) {
                AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (delegate != null) {
                // The application is attached before the delegate becomes visible to getModule.
                delegate.setApplication(application);
                modules.put(name, delegate);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705386683601L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
