/*
 * Callback for launch progress through three states, idle, running and done, reported by setStep,
 * plus a completion signal.
 */
package unnamed;

public interface LaunchConfig {
  int STATE_IDLE = 0;
  int STATE_RUNNING = 1;
  int STATE_DONE = 2;
  void setStep(int state);
  void complete();
}
