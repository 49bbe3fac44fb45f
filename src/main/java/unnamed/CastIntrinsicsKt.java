/*
 * Runtime type checks and casts for collection, iterator, map-entry and function values. Each is*
 * method pairs an instanceof test with a marker rule: a value that implements PlatformMarker
 * passes only if it also implements the matching marker interface, while any other value needs
 * only the Java type. Most as* methods apply the same rule and then cast through a cast* helper.
 * Every ClassCastException, whether caught or newly built, leaves through rethrowCast and
 * wrapException. Checked variants throw with the caller's message, and the others build "X cannot
 * be cast to Y" text.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class CastIntrinsicsKt {
    /**
     * null is not an instance of PlatformMarker, so it reaches castIterable and comes back as
     * null; the same holds for every marker-guarded as* method here.
     */
    public static Iterable asIterable(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof IterableMarker)) {
            return castIterable(value);
        }
        // throwCastError always throws, so the return below is never reached.
        throwCastError(message);
        return null;
    }

    /**
     * Always throws the wrapped exception; the ClassCastException return type only lets callers
     * write throw rethrowCast(e) so that the branch ends without a value.
     */
    public static ClassCastException rethrowCast(ClassCastException classCastException) {
        throw wrapException(classCastException);
    }

    /**
     * A Map that implements PlatformMarker must also implement MapMarker; null gives false because
     * instanceof is false for null.
     */
    public static boolean isMap(Object value) {
        return (value instanceof Map) && (!(value instanceof PlatformMarker) || (value instanceof MapMarker));
    }

    public static Set asSetChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof SetMarker)) {
            return castSet(value);
        }
        throwCastError(message);
        return null;
    }

    public static Map.Entry asMapEntryChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof MapMarker.MapEntryMarker)) {
            return castMapEntry(value);
        }
        throwCastError(message);
        return null;
    }

    /**
     * Plain cast with no marker check: null returns null, and a failing cast is rethrown through
     * rethrowCast. asCollection and every cast* method have the same shape.
     */
    public static ListIterator asListIterator(Object value) {
        try {
            return (ListIterator) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    /**
     * Accepts null, or a Task whose functionArity equals arity; anything else fails with a
     * generated type name, e.g. arity 2 gives "kotlin.jvm.functions.Function2".
     */
    public static Object asFunction(Object value, int arity) {
        if (value == null || isFunctionArity(value, arity)) {
            return value;
        }
        throwCannotCast(value, "kotlin.jvm.functions.Function" + arity);
        return value;
    }

    public static boolean isCollection(Object value) {
        return (value instanceof Collection) && (!(value instanceof PlatformMarker) || (value instanceof CollectionMarker));
    }

    /**
     * Uses the same MapMarker guard as asMapChecked, but on failure it reports the value's runtime
     * class against kotlin.collections.MutableMap instead of a caller-given message.
     */
    public static Map asMutableMap(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof MapMarker)) {
            return castMap(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableMap");
        return null;
    }

    public static Collection asCollection(Object value) {
        try {
            return (Collection) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    /**
     * FunctionBase is checked first, so its getArity() wins over any ArityNMarker the same object
     * implements. The markers are then tried from 0 to 22 and the first match decides, e.g. an
     * object implementing both Arity1Marker and Arity2Marker reports 1. Values that match nothing,
     * null included, give -1.
     */
    public static int functionArity(Object value) {
        if (value instanceof FunctionBase) {
            return ((FunctionBase) value).getArity();
        }
        if (value instanceof Arity0Marker) {
            return 0;
        }
        if (value instanceof Arity1Marker) {
            return 1;
        }
        if (value instanceof Arity2Marker) {
            return 2;
        }
        if (value instanceof Arity3Marker) {
            return 3;
        }
        if (value instanceof Arity4Marker) {
            return 4;
        }
        if (value instanceof Arity5Marker) {
            return 5;
        }
        if (value instanceof Arity6Marker) {
            return 6;
        }
        if (value instanceof Arity7Marker) {
            return 7;
        }
        if (value instanceof Arity8Marker) {
            return 8;
        }
        if (value instanceof Arity9Marker) {
            return 9;
        }
        if (value instanceof Arity10Marker) {
            return 10;
        }
        if (value instanceof Arity11Marker) {
            return 11;
        }
        if (value instanceof Arity12Marker) {
            return 12;
        }
        if (value instanceof Arity13Marker) {
            return 13;
        }
        if (value instanceof Arity14Marker) {
            return 14;
        }
        if (value instanceof Arity15Marker) {
            return 15;
        }
        if (value instanceof Arity16Marker) {
            return 16;
        }
        if (value instanceof Arity17Marker) {
            return 17;
        }
        if (value instanceof Arity18Marker) {
            return 18;
        }
        if (value instanceof Arity19Marker) {
            return 19;
        }
        if (value instanceof Arity20Marker) {
            return 20;
        }
        if (value instanceof Arity21Marker) {
            return 21;
        }
        return value instanceof Arity22Marker ? 22 : -1;
    }

    /**
     * Builds the message from the runtime class name, or "null" for a null value, e.g. an instance
     * of p.Q with fqName kotlin.collections.MutableList gives "p.Q cannot be cast to
     * kotlin.collections.MutableList", then throws it through throwCastError.
     */
    public static void throwCannotCast(Object value, String fqName) {
        String className;
        if (value == null) {
            className = "null";
        } else {
            className = value.getClass().getName();
        }
        throwCastError(className + " cannot be cast to " + fqName);
    }

    public static Map asMapChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof MapMarker)) {
            return castMap(value);
        }
        throwCastError(message);
        return null;
    }

    /**
     * Hands the throwable and this class's name to Preconditions.withOrigin and casts the result
     * back to T; every ClassCastException thrown from this class passes through here.
     */
    private static <T extends Throwable> T wrapException(T throwable) {
        return (T) Preconditions.withOrigin(throwable, CastIntrinsicsKt.class.getName());
    }

    /**
     * Entries that implement PlatformMarker need the nested MapMarker.MapEntryMarker, not
     * MapMarker itself.
     */
    public static boolean isMapEntry(Object value) {
        return (value instanceof Map.Entry) && (!(value instanceof PlatformMarker) || (value instanceof MapMarker.MapEntryMarker));
    }

    public static Iterable asMutableIterable(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof IterableMarker)) {
            return castIterable(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableIterable");
        return null;
    }

    public static List asListChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof ListMarker)) {
            return castList(value);
        }
        throwCastError(message);
        return null;
    }

    /**
     * Wraps the given text in a new ClassCastException and throws it through rethrowCast; it never
     * returns.
     */
    public static void throwCastError(String message) {
        throw rethrowCast(new ClassCastException(message));
    }

    /**
     * The cast is checked at runtime, so a non-Iterable value throws here and is rethrown through
     * rethrowCast; null passes through unchanged.
     */
    public static Iterable castIterable(Object value) {
        try {
            return (Iterable) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static Set castSet(Object value) {
        try {
            return (Set) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    /**
     * Same acceptance rule as asFunction, but failure uses the caller's message.
     */
    public static Object asFunctionChecked(Object value, int arity, String message) {
        if (value == null || isFunctionArity(value, arity)) {
            return value;
        }
        throwCastError(message);
        return value;
    }

    /**
     * asCollection does no marker check of its own, so the CollectionMarker guard here is the only
     * one applied.
     */
    public static Collection asMutableCollection(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof CollectionMarker)) {
            return asCollection(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableCollection");
        return null;
    }

    public static Iterator asMutableIterator(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof IteratorMarker)) {
            return castIterator(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableIterator");
        return null;
    }

    public static boolean isIterator(Object value) {
        return (value instanceof Iterator) && (!(value instanceof PlatformMarker) || (value instanceof IteratorMarker));
    }

    public static Set asMutableSet(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof SetMarker)) {
            return castSet(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableSet");
        return null;
    }

    public static List asMutableList(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof ListMarker)) {
            return castList(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableList");
        return null;
    }

    public static Iterator castIterator(Object value) {
        try {
            return (Iterator) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static boolean isListIterator(Object value) {
        return (value instanceof ListIterator) && (!(value instanceof PlatformMarker) || (value instanceof ListIteratorMarker));
    }

    public static Map.Entry asMutableMapEntry(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof MapMarker.MapEntryMarker)) {
            return castMapEntry(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableMap.MutableEntry");
        return null;
    }

    public static boolean isSet(Object value) {
        return (value instanceof Set) && (!(value instanceof PlatformMarker) || (value instanceof SetMarker));
    }

    public static Collection asCollectionChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof CollectionMarker)) {
            return asCollection(value);
        }
        throwCastError(message);
        return null;
    }

    public static Map castMap(Object value) {
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    /**
     * Requires Task as well as a matching arity, so a FunctionBase or marker-bearing object that
     * is not a Task is rejected; null is rejected here, although both asFunction variants admit
     * null before calling this.
     */
    public static boolean isFunctionArity(Object value, int arity) {
        return (value instanceof Task) && functionArity(value) == arity;
    }

    public static boolean isList(Object value) {
        return (value instanceof List) && (!(value instanceof PlatformMarker) || (value instanceof ListMarker));
    }

    public static Iterator asIteratorChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof IteratorMarker)) {
            return castIterator(value);
        }
        throwCastError(message);
        return null;
    }

    public static ListIterator asListIteratorChecked(Object value, String message) {
        if (!(value instanceof PlatformMarker) || (value instanceof ListIteratorMarker)) {
            return asListIterator(value);
        }
        throwCastError(message);
        return null;
    }

    public static boolean isIterable(Object value) {
        return (value instanceof Iterable) && (!(value instanceof PlatformMarker) || (value instanceof IterableMarker));
    }

    public static Map.Entry castMapEntry(Object value) {
        try {
            return (Map.Entry) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static ListIterator asMutableListIterator(Object value) {
        if (!(value instanceof PlatformMarker) || (value instanceof ListIteratorMarker)) {
            return asListIterator(value);
        }
        throwCannotCast(value, "kotlin.collections.MutableListIterator");
        return null;
    }

    public static List castList(Object value) {
        try {
            return (List) value;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }
}
