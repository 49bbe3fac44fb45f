/*
 * Generic single-result callback; implementers supply accept, and onResult simply forwards to it.
 */
package unnamed;

/** Receives the one result of an asynchronous ad step (a strategy fetch, a cached-config wait). */
public interface AdLoadCallback2<T> {
    void accept(T result);

    /** The same delivery under the name the strategy manager calls. */
    default void onResult(T result) {
        accept(result);
    }
}
