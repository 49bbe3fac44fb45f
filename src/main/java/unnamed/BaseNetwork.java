/*
 * Turns a subclass's asynchronous executeAsync into the blocking performRequest that NetworkStack
 * expects. The calling thread parks on a latch until the listener handed to executeAsync reports a
 * response or an error, then returns the response or throws the error. The class also holds three
 * executors through plain setters and getters; the shown methods never read them, so subclasses
 * and library code decide how they are used.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseNetwork implements NetworkStack {
    
    private ScheduledExecutorService scheduledExecutor;
    private ExecutorService networkExecutor;
    private ExecutorService callbackExecutor;

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    /**
     * Sets the scheduled executor.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setScheduledExecutor(ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }

    public interface ResponseListener {
        void onResponse(NetworkResponse response);

        void onErrorResponse(VolleyError error);
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Count 1 means the first listener callback, success or error, releases the waiting
        // thread.
        CountDownLatch latch = new CountDownLatch(1);
        // AtomicReference lets the callback thread publish its result so the waiting thread can
        // read it.
        AtomicReference<NetworkResponse> response = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();

        executeAsync(request, new ResponseListener() {
            @Override
            public void onResponse(NetworkResponse networkResponse) {
                response.set(networkResponse);
                latch.countDown();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                error.set(volleyError);
                latch.countDown();
            }
        });

        try {
            // There is no timeout, so the caller stays blocked until executeAsync's listener fires
            // one of its two callbacks.
            latch.await(); // wait for the response 'counter' to arrive
        } catch (InterruptedException e) {
            ErrorLogger.log(e, "while waiting for CountDownLatch");
            // Restores the interrupt flag that await cleared, so code further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new VolleyError(e);
        }

        // The response is checked first, so if both callbacks ran, the response wins and the error
        // is dropped.
        if (response.get() != null) {
            return response.get();
        } else if (error.get() != null) {
            throw error.get();
        }

        // should never happen
        throw new VolleyError("Neither response entry was set");
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCallbackExecutor(ExecutorService callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    /**
     * Implementations must eventually call onResponse or onErrorResponse on the listener, because
     * performRequest waits for that call.
     */
    public abstract void executeAsync(Request<?> request, ResponseListener listener);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService networkExecutor) {
        this.networkExecutor = networkExecutor;
    }
}
