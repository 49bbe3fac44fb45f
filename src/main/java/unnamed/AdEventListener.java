/*
 * Callback contract that reports whether an ad, passed as a StateListener, became ready or failed.
 */
package unnamed;

public interface AdEventListener {
  void onAdReady(StateListener ad);
  void onAdError(StateListener ad);
}
