/*
 * Converts one value of type T into a primitive long.
 */
package unnamed;

public interface LongMapper<T> {
    long mapToLong(T value);
}
