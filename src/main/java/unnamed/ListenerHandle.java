/*
 * A callback that takes one value of type T per event.
 */
package unnamed;

/** A listener registered with the position pool; it is told each event of the pool. */
public interface ListenerHandle<T> {
    void onEvent(T event);
}
