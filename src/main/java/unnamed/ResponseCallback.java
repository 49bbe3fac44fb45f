package unnamed;

/**
 * Single-method callback for a successful result of type T; no failure path is defined.
 */
public interface ResponseCallback<T> {
    void onSuccess(T resp);
}
