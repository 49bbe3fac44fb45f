package unnamed;

/** The request layer's listeners as the OkHttp JSON client names them (see {@link Callbacks}). */
public final class HttpCallbacks {

    private HttpCallbacks() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
    }
}
