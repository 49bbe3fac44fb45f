/*
 * Delivers either a success value or an error message to a ResultCallback4 by wrapping the
 * callback call in a Runnable and handing it to ThreadHelper.postToMainThread. When the callback
 * is null nothing is posted and the method only returns. The Runnable captures the callback and
 * payload as they were at the time of the call.
 */
package unnamed;

/**
 * 回调分发器，在主线程分发结果
 */
public class CallbackDispatcher {
    /**
     * The message goes to onError exactly as given, null included; only the callback itself is
     * checked for null.
     */
    public static void dispatchError(ResultCallback4 callback, String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onError(message);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1705386683587L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The shared type parameter T ties the value to the callback, so onSuccess receives this exact
     * object without any cast.
     */
    public static <T> void dispatchSuccess(ResultCallback4<T> callback, T value) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onSuccess(value);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1705386683587L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
