package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

/**
 * This class consists of {@code static} utility methods for operating
 * on objects.  These utilities include {@code null}-safe or {@code null}-tolerant
 * methods for computing the hash code of an object, returning a string for an
 * object, and comparing two objects.
 *
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * Returns {@code true} if the arguments are deeply equal to each other
     * and {@code false} otherwise.
     * Consequently, if both arguments are {@code null}, {@code true}
     * is returned and if exactly one argument is {@code null}, {@code
     * false} is returned.  Otherwise, equality is determined by
     * {@link Arrays#deepEquals(Object[], Object[])}.
     *
     * @param a an object
     * @param b an object to be compared with {@code a} for equality
     * @return {@code true} if the arguments are equal to each other
     */
    public static boolean deepEquals(Object a, Object b) {
        boolean result;
        if (a == b)
            result = true;
        else if (a == null || b == null)
            result = false;
        else
            result = Arrays.deepEquals(new Object[]{a}, new Object[]{b});

        return result;
    }


    /**
     * Returns the result of calling {@code toString} for a non-{@code
     * null} argument and {@code nullDefault} for a {@code null} argument.
     *
     * @param o an object
     * @param nullDefault string to return if the first argument is {@code null}
     * @return the result of calling {@code toString} for a non-{@code
     * null} argument and {@code nullDefault} for a {@code null} argument
     * @see Object#toString
     */
    public static String toStringOrDefault(Object o, String nullDefault) {
        return (o != null) ? o.toString() : nullDefault;
    }

    /**
     * Returns the first argument if it is non-{@code null} and otherwise
     * returns the non-{@code null} second argument.
     *
     * @param obj        an object
     * @param defaultObj a non-{@code null} object to return if the first argument
     *                   is {@code null}
     * @param <T>        the type of the reference
     * @return the first argument if it is non-{@code null} and
     * otherwise the second argument if it is non-{@code null}
     * @throws NullPointerException if both arguments are
     *                              {@code null}
     */
    public static <T> T orDefault(T obj, T defaultObj) {
        if (obj != null) {
            return obj;
        } else {
            return requireNonNullWithMessage(defaultObj, "defaultObj");
        }
    }

    /**
     * Checks that the specified object reference is not {@code null} and
     * throws a {@link NullPointerException} with the supplied message if it is.
     *
     * @param obj             the object reference to check for nullity
     * @param messageSupplier supplier of the detail message to be
     *                        used in the event that a {@code NullPointerException} is thrown
     * @param <T>             the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNullSupplied(T obj, Supplier<String> messageSupplier) {
        if (obj == null) {
            throw new NullPointerException(messageSupplier.get());
        }
        return obj;
    }

    /**
     * Checks that the specified object reference is not {@code null} and
     * throws a customized {@link NullPointerException} if it is.
     *
     * @param obj     the object reference to check for nullity
     * @param message detail message to be used in the event that a {@code
     *                NullPointerException} is thrown
     * @param <T>     the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNullWithMessage(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    /**
     * Returns zero if the arguments are identical and
     * {@code c.compare(a, b)} otherwise.
     * Consequently, if both arguments are {@code null}
     * zero is returned.
     *
     * <p>Note that if one of the arguments is {@code null}, a {@code
     * NullPointerException} may or may not be thrown depending on
     * what ordering policy, if any, the {@link Comparator Comparator}
     * chooses to have for {@code null} values.
     *
     * @param <T> the type of the objects being compared
     * @param a   an object
     * @param b   an object to be compared with {@code a}
     * @param c   the {@code Comparator} to compare the first two arguments
     * @return zero if the arguments are identical and
     * {@code c.compare(a, b)} otherwise.
     * @see Comparable
     * @see Comparator
     */
    public static <T> int compareNullable(T a, T b, Comparator<? super T> c) {
        return (a == b) ? 0 : c.compare(a, b);
    }

    /**
     * Returns {@code true} if the arguments are equal to each other
     * and {@code false} otherwise.
     * Consequently, if both arguments are {@code null}, {@code true}
     * is returned and if exactly one argument is {@code null}, {@code
     * false} is returned.  Otherwise, equality is determined by using
     * the {@link Object#equals equals} method of the first
     * argument.
     *
     * @param a an object
     * @param b an object to be compared with {@code a} for equality
     * @return {@code true} if the arguments are equal to each other
     * @see Object#equals(Object)
     */
    public static boolean equalsNullable(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Returns the first argument if it is non-{@code null} and
     * otherwise returns the non-{@code null} result from the
     * supplier.
     *
     * @param obj      an object
     * @param supplier of a non-{@code null} object to return if the
     *                 first argument is {@code null}
     * @param <T>      the type of the reference
     * @return the first argument if it is non-{@code null} and
     * otherwise the non-{@code null} result from the
     * supplier.
     * @throws NullPointerException if both arguments are
     *                              {@code null}
     */
    public static <T> T orElseSupply(T obj, Supplier<? extends T> supplier) {
        return (obj != null) ? obj : requireNonNullWithMessage(requireNonNullWithMessage(supplier, "supplier").get(),
                "supplier.get()");
    }

    /**
     * Returns the hash code of a non-{@code null} argument and 0 for
     * a {@code null} argument.
     *
     * @param o an object
     * @return the hash code of a non-{@code null} argument and 0 for
     * a {@code null} argument
     * @see Object#hashCode
     */
    public static int hashCodeNullable(Object o) {
        return o != null ? o.hashCode() : 0;
    }

    /**
     * Checks that the given collection and all its elements
     * are not null. Throws a NullPointerException if any are.
     *
     * @param elements the collection to check
     * @param <T> element type
     * @return the collection of elements
     */
    public static <T> Collection<T> requireNonNullElements(Collection<T> elements) {
        requireNonNull(elements);
        for (T e: elements) {
            requireNonNull(e);
        }
        return elements;
    }

    /**
     * Generates a hash code for a sequence of input values. The hash
     * code is generated as if all the input values were placed into an
     * array, and that array were hashed by calling {@link
     * Arrays#hashCode(Object[])}. Returns 0 for a {@code null} array.
     *
     * <b>Warning: When a single object reference is supplied, the returned
     * value does not equal the hash code of that object reference.</b> This
     * value can be computed by calling {@link #hashCodeNullable(Object)}.
     *
     * @param values the values to be hashed
     * @return a hash value of the sequence of input values
     * @see #hashCodeNullable(Object)
     * @see java.util.List#hashCode
     */
    public static int hashCodeOf(Object... values) {
        if (values == null) {
            return 0;
        }

        int result = 1;
        for (Object e : values) {
            result = 31 * result + hashCodeNullable(e);
        }
        return result;
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @param <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * Compares two {@code long} values numerically.
     *
     * @param x the first {@code long} to compare
     * @param y the second {@code long} to compare
     * @return the value {@code  0} if {@code x == y};
     * {@code -1} if {@code x < y}; and
     * {@code 1} if {@code x > y}
     */
    public static int compareLong(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Returns {@code true} if the provided reference is {@code null} otherwise
     * returns {@code false}.
     *
     * @param obj a reference to be checked against {@code null}
     * @return {@code true} if the provided reference is {@code null}
     * otherwise {@code false}
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Compares two {@code int} values numerically.
     *
     * @param x the first {@code int} to compare
     * @param y the second {@code int} to compare
     * @return the value {@code  0} if {@code x == y};
     * {@code -1} if {@code x < y}; and
     * {@code 1} if {@code x > y}
     */
    public static int compareInt(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }


    /**
     * Returns {@code true} if the provided reference is non-{@code null}
     * otherwise returns {@code false}.
     *
     * @param obj a reference to be checked against {@code null}
     * @return {@code true} if the provided reference is non-{@code null}
     * otherwise {@code false}
     */
    public static boolean nonNull(Object obj) {
        return obj != null;
    }


}
