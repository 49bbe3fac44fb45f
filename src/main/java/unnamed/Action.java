/*
 * A no-argument callback that callers run through perform for its side effects.
 */
package unnamed;

public interface Action {
   void perform();
}
