/*
 * A single-method callback that receives one value of type T and returns nothing.
 */
package unnamed;

/** Takes one value (a consumer). */
public interface Sink<T> {
    void accept(T t);
}
