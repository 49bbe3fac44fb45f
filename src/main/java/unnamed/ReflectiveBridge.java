/*
 * Calls into classes and methods found by name at runtime through reflection, with each name
 * returned by StringDecoder.decode. Each public method times itself with System.currentTimeMillis
 * and prints the duration plus a decoded suffix only when it is larger than the fixed threshold.
 * Exceptions are caught and their stack traces printed, and the caller gets null, -1 or no result
 * instead. fetchConfigString and fetchIntConfig both go through callStringMethod, which gets an
 * instance from a static accessor and calls a method that takes two Strings on it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectiveBridge {

    /**
     * Gets an instance from the looked-up class's static no-argument method, then passes the
     * Application to a second method on it. Because any exception is swallowed, the caller cannot
     * tell whether this setup ran.
     */
    public static void initWithApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> managerClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method getInstanceMethod = managerClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);
            Method initMethod = managerClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The catch falls through to here, so the elapsed time is checked even when a reflective
        // call threw.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683409L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String fetchConfigString() {
        long startTime = System.currentTimeMillis();
        // Returns whatever callStringMethod gives, including null when the reflective lookup
        // fails.
        String result = callStringMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683409L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static int fetchIntConfig() {
        long startTime = System.currentTimeMillis();
        try {
            String configStr = callStringMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (configStr != null) {
                // A NumberFormatException from parseInt is caught by the same catch, so "42" gives
                // 42 while "4x", a null string or a failed lookup all give -1.
                int result = Integer.parseInt(configStr);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs before either return, so the timing check happens on every
            // path.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683409L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return -1;
    }

    public static LogConfigE[] loadLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method fetchLogsMethod = serviceClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            fetchLogsMethod.setAccessible(true);
            // invoke with a null receiver requires a static method, and a result of another type
            // throws ClassCastException, which is caught so the method returns null.
            LogConfigE[] result = (LogConfigE[]) fetchLogsMethod.invoke(null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683409L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }

    public static void launchWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> pickerClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Constructor<?> constructor = pickerClass.getDeclaredConstructor(Activity.class);
            // The constructor must take exactly one Activity parameter, and the method invoked
            // next takes no arguments.
            Object pickerInstance = constructor.newInstance(activity);
            Method triggerMethod = pickerClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            triggerMethod.setAccessible(true);
            triggerMethod.invoke(pickerInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683409L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * methodName is never used to find a method; it is passed as the first String argument of the
     * looked-up method, with defaultValue as the second.
     */
    private static String callStringMethod(String methodName, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> configClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // static accessor that returns the instance used for the lookup below
            Method constructor = configClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Object instance = constructor.invoke(null);
            Method method = configClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class, String.class);
            method.setAccessible(true);
            // A non-String result throws ClassCastException, which is caught so the method returns
            // null.
            String result = (String) method.invoke(instance, methodName, defaultValue);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705386683409L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }
}
