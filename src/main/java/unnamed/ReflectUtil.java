/*
 * getField forwards to getFieldValue, which reads one declared field. getDeclaredField looks only
 * at declaringClass itself, not its superclasses, so naming the wrong class throws
 * NoSuchFieldException. setAccessible lifts the private-access check before the read.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field of an object by name through reflection, from the class given (the class that declares it, which
 * may be a superclass of the object's own class). The network adapters walk an SDK ad object's private fields with
 * it to reach the raw response they report.
 */
public class ReflectUtil {

    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) throws ReflectiveOperationException {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object getField(Object target, Class<?> declaringClass, String fieldName) throws ReflectiveOperationException {
        return getFieldValue(target, declaringClass, fieldName);
    }
}
