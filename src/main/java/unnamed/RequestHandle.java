/*
 * Wraps a Volley request so callers can cancel it, alone or as part of a list, without writing
 * their own null checks.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestHandle {

    private final Request request;

    public RequestHandle(Request request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request request) {
        return new RequestHandle(request);
    }

    /**
     * The list itself must be non-null. Null entries are skipped, and a failure on one entry does
     * not stop the rest, because cancel(RequestHandle) catches and prints it.
     */
    public static void cancelAll(List<RequestHandle> list) {
        for (RequestHandle requestHandle : list) {
            cancel(requestHandle);
        }
    }

    public static void cancel(RequestHandle requestHandle) {
        if (requestHandle != null) {
            try {
                requestHandle.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A handle built around a null request does nothing on cancel.
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
