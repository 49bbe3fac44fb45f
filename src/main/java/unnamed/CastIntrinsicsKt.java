package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class CastIntrinsicsKt {
    public static Iterable asIterable(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof IterableMarker)) {
            return castIterable(obj);
        }
        throwCastError(str);
        return null;
    }

    public static ClassCastException rethrowCast(ClassCastException classCastException) {
        throw wrapException(classCastException);
    }

    public static boolean isMap(Object obj) {
        return (obj instanceof Map) && (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker));
    }

    public static Set asSetChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof SetMarker)) {
            return castSet(obj);
        }
        throwCastError(str);
        return null;
    }

    public static Map.Entry asMapEntryChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker.MapEntryMarker)) {
            return castMapEntry(obj);
        }
        throwCastError(str);
        return null;
    }

    public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static Object asFunction(Object obj, int i) {
        if (obj == null || isFunctionArity(obj, i)) {
            return obj;
        }
        throwCannotCast(obj, "kotlin.jvm.functions.Function" + i);
        return obj;
    }

    public static boolean isCollection(Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof PlatformMarker) || (obj instanceof CollectionMarker));
    }

    public static Map asMutableMap(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker)) {
            return castMap(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableMap");
        return null;
    }

    public static Collection asCollection(Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static int functionArity(Object obj) {
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        }
        if (obj instanceof Arity0Marker) {
            return 0;
        }
        if (obj instanceof Arity1Marker) {
            return 1;
        }
        if (obj instanceof Arity2Marker) {
            return 2;
        }
        if (obj instanceof Arity3Marker) {
            return 3;
        }
        if (obj instanceof Arity4Marker) {
            return 4;
        }
        if (obj instanceof Arity5Marker) {
            return 5;
        }
        if (obj instanceof Arity6Marker) {
            return 6;
        }
        if (obj instanceof Arity7Marker) {
            return 7;
        }
        if (obj instanceof Arity8Marker) {
            return 8;
        }
        if (obj instanceof Arity9Marker) {
            return 9;
        }
        if (obj instanceof Arity10Marker) {
            return 10;
        }
        if (obj instanceof Arity11Marker) {
            return 11;
        }
        if (obj instanceof Arity12Marker) {
            return 12;
        }
        if (obj instanceof Arity13Marker) {
            return 13;
        }
        if (obj instanceof Arity14Marker) {
            return 14;
        }
        if (obj instanceof Arity15Marker) {
            return 15;
        }
        if (obj instanceof Arity16Marker) {
            return 16;
        }
        if (obj instanceof Arity17Marker) {
            return 17;
        }
        if (obj instanceof Arity18Marker) {
            return 18;
        }
        if (obj instanceof Arity19Marker) {
            return 19;
        }
        if (obj instanceof Arity20Marker) {
            return 20;
        }
        if (obj instanceof Arity21Marker) {
            return 21;
        }
        return obj instanceof Arity22Marker ? 22 : -1;
    }

    public static void throwCannotCast(Object obj, String str) {
        String decode;
        if (obj == null) {
            decode = "null";
        } else {
            decode = obj.getClass().getName();
        }
        throwCastError(decode + " cannot be cast to " + str);
    }

    public static Map asMapChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker)) {
            return castMap(obj);
        }
        throwCastError(str);
        return null;
    }

    private static <T extends Throwable> T wrapException(T t) {
        return (T) Preconditions.withOrigin(t, CastIntrinsicsKt.class.getName());
    }

    public static boolean isMapEntry(Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker.MapEntryMarker));
    }

    public static Iterable asMutableIterable(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof IterableMarker)) {
            return castIterable(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableIterable");
        return null;
    }

    public static List asListChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof ListMarker)) {
            return castList(obj);
        }
        throwCastError(str);
        return null;
    }

    public static void throwCastError(String str) {
        throw rethrowCast(new ClassCastException(str));
    }

    public static Iterable castIterable(Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static Set castSet(Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static Object asFunctionChecked(Object obj, int i, String str) {
        if (obj == null || isFunctionArity(obj, i)) {
            return obj;
        }
        throwCastError(str);
        return obj;
    }

    public static Collection asMutableCollection(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof CollectionMarker)) {
            return asCollection(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableCollection");
        return null;
    }

    public static Iterator asMutableIterator(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof IteratorMarker)) {
            return castIterator(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableIterator");
        return null;
    }

    public static boolean isIterator(Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof PlatformMarker) || (obj instanceof IteratorMarker));
    }

    public static Set asMutableSet(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof SetMarker)) {
            return castSet(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableSet");
        return null;
    }

    public static List asMutableList(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof ListMarker)) {
            return castList(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableList");
        return null;
    }

    public static Iterator castIterator(Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static boolean isListIterator(Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof PlatformMarker) || (obj instanceof ListIteratorMarker));
    }

    public static Map.Entry asMutableMapEntry(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof MapMarker.MapEntryMarker)) {
            return castMapEntry(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableMap.MutableEntry");
        return null;
    }

    public static boolean isSet(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof PlatformMarker) || (obj instanceof SetMarker));
    }

    public static Collection asCollectionChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof CollectionMarker)) {
            return asCollection(obj);
        }
        throwCastError(str);
        return null;
    }

    public static Map castMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static boolean isFunctionArity(Object obj, int i) {
        return (obj instanceof Task) && functionArity(obj) == i;
    }

    public static boolean isList(Object obj) {
        return (obj instanceof List) && (!(obj instanceof PlatformMarker) || (obj instanceof ListMarker));
    }

    public static Iterator asIteratorChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof IteratorMarker)) {
            return castIterator(obj);
        }
        throwCastError(str);
        return null;
    }

    public static ListIterator asListIteratorChecked(Object obj, String str) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof ListIteratorMarker)) {
            return asListIterator(obj);
        }
        throwCastError(str);
        return null;
    }

    public static boolean isIterable(Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof PlatformMarker) || (obj instanceof IterableMarker));
    }

    public static Map.Entry castMapEntry(Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }

    public static ListIterator asMutableListIterator(Object obj) {
        if (!(obj instanceof PlatformMarker) || (obj instanceof ListIteratorMarker)) {
            return asListIterator(obj);
        }
        throwCannotCast(obj, "kotlin.collections.MutableListIterator");
        return null;
    }

    public static List castList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw rethrowCast(e);
        }
    }
}
