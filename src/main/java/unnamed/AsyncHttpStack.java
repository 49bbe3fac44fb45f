/*
 * Defines a Volley HTTP stack whose subclasses implement only executeAsync, while the final
 * executeRequest turns that callback-based call into a blocking one. executeRequest passes
 * executeAsync a Callback that packs the outcome into an AsyncResult, stores it in an
 * AtomicReference and releases a one-count latch. The calling thread waits on that latch, then
 * returns the response or throws the stored exception. The network and callback executors are only
 * held here: the setters store them, the getters return them, and nothing in this class runs work
 * on them.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * volley异步http协议栈
 *
 */
public abstract class AsyncHttpStack extends HttpStackAdapter {

    /**
     * Outcome of one asynchronous call. executeRequest builds each instance with exactly one
     * non-null field and checks response first, then ioException, then authFailure.
     */
    public static class AsyncResult {
        public HttpResponse2 response;

        public IOException ioException;

        /**
         * 如果失败,就分配一个{@link AuthFailureError}实例
         */
        public AuthFailureError authFailure;

        /**
         * 其中一个参数不为null
         *
         * @param response1      响应
         * @param exception1     ioException
         * @param authFailure1   authFailure
         */
        private AsyncResult(@Nullable HttpResponse2 response1, @Nullable IOException exception1,
                            @Nullable AuthFailureError authFailure1) {
            response = response1;
            ioException = exception1;
            authFailure = authFailure1;
        }
    }

    public interface Callback {
        /**
         * http请求响应结果
         *
         * @param response       响应参数
         */
        void onResponse(HttpResponse2 response);

        void onAuthFailure(AuthFailureError e);

        void onError(IOException e);
    }

    /**
     * Both executors stay null until their setters are called.
     */
    private ExecutorService networkExecutor;
    private ExecutorService callbackExecutor;

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    public ExecutorService getCallbackExecutor() {
        return callbackExecutor;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCallbackExecutor(ExecutorService executorService) {
        callbackExecutor = executorService;
    }

    /**
     * 同步调用时只是简单地创建一个{@link CountDownLatch}，然后等待直到回调完成。
     */
    @Override
    public final HttpResponse2 executeRequest(Request<?> request, Map<String, String> headers) throws IOException, AuthFailureError {
        // The count is one, so the first callback to fire releases the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        // Carries the outcome across threads: whatever the callback sets before countDown is
        // visible once await returns.
        final AtomicReference<AsyncResult> result = new AtomicReference<>();
        executeAsync(request, headers, new Callback() {

            @Override
            public void onResponse(HttpResponse2 response) {
                final AsyncResult asyncResponse = new AsyncResult(response, null, null);
                result.set(asyncResponse);
                latch.countDown();
            }

            @Override
            public void onAuthFailure(AuthFailureError e) {
                final AsyncResult asyncResponse = new AsyncResult(null, null, e);
                result.set(asyncResponse);
                latch.countDown();
            }

            @Override
            public void onError(IOException e) {
                final AsyncResult asyncResponse = new AsyncResult(null, e, null);
                result.set(asyncResponse);
                latch.countDown();
            }
        });
        try {
            // Blocks with no timeout, so every executeAsync implementation must invoke a callback
            // method or the caller never returns.
            latch.await();
        } catch (InterruptedException e) {
            ErrorLogger.log(e, "while waiting for CountDownLatch");
            // The interrupt flag is cleared when InterruptedException is caught, so it is set
            // again here. The interruption is then reported as an InterruptedIOException, which
            // fits the IOException in the throws clause.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException(e.toString());
        }

        // Non-null here, because await only returns after a callback has set it.
        final AsyncResult asyncResponse = result.get();
        if (asyncResponse.response != null) {
            return asyncResponse.response;
        }
        if (asyncResponse.ioException != null) {
            throw asyncResponse.ioException;
        }
        throw asyncResponse.authFailure;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService executorService) {
        networkExecutor = executorService;
    }

    /**
     * 执行http请求回调方法.
     *
     * @param request 请求对象.
     * @param headers    HEADER
     * @param callback   http回调
     */
    public abstract void executeAsync(Request<?> request, Map<String, String> headers, Callback callback);
}
