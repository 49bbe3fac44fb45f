/*
 * A single-method generic callback, so it can be supplied as a lambda.
 */
package unnamed;

/** Receives the result of an asynchronous step (a product list, cached strategy sections, ...). */
public interface AdCallback<T> {

    void onResult(T result);
}
