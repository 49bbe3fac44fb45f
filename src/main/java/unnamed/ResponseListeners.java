/*
 * Both interfaces add nothing to those in Callbacks; they only give them these names.
 */
package unnamed;

/** The request layer's listeners as the ad-config requests name them (see {@link Callbacks}). */
public final class ResponseListeners {

    private ResponseListeners() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
    }
}
