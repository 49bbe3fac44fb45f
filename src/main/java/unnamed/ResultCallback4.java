/*
 * Receives either a result of type T on success or an error message.
 */
package unnamed;

public interface ResultCallback4<T> {

    void onSuccess(T result);

    void onError(String message);

}
