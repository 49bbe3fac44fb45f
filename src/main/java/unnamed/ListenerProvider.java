/*
 * An ad event listener that also hands out an AdListener.
 */
package unnamed;

public interface ListenerProvider extends AdEventListener2 {

    AdListener getListener();
}
