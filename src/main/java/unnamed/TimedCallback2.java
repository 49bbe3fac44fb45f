/*
 * Callback receiving a result together with a duration value.
 */
package unnamed;

public interface TimedCallback2<T> {
    void onComplete(T result, long duration);
}
