/*
 * Callback contract for an AdEvent flow: start, data, update, error, completion and cancellation.
 */
package unnamed;

public interface Listener2 {
  void onStart();

  void onError(Throwable err);

  void onData(AdEvent data);

  void onComplete();

  void onUpdate(AdEvent data);

  void onCancel();
}
