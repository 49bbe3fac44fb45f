/*
 * On API 21 and later, loads a class by a decoded name and calls a static no-argument method to
 * get an instance. It then calls a second no-argument method on that instance and returns its
 * result as a boolean.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionProbe {
    public static boolean isEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (instanceMethod != null) {
                    Object instance = instanceMethod.invoke(null);
                    if (instance != null) {
                        Method queryMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (queryMethod != null) {
                            Object res = queryMethod.invoke(instance);
                            // A null or non-Boolean result falls through to false.
                            if (res instanceof Boolean) {
                                return (boolean) res;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing class or method or a failed invocation, is swallowed
            // and gives false. The stack trace is printed only while FeatureFlags.getToastShown()
            // is true.
            if (FeatureFlags.getToastShown()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
