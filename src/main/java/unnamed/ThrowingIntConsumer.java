/*
 * Callback that takes an int code and may throw an exception of the chosen type T.
 */
package unnamed;

public interface ThrowingIntConsumer<T extends Throwable> {
  void onCodeReceived(int code) throws T;
}
